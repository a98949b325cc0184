/*
 * Host definition for the room-info backend. Through HostAdapter's getters it supplies one base
 * URL per environment, and it holds the relative replay path that PlaybackService uses.
 */
package com.cyvonex.middleware.playbackcontrol.net.helper;

import com.cyvonex.middleware.playbackcontrol.net.vkhostutil.HostAdapter;

/**
 * Description: 非中间网关层回放器接口，如等王的推流地址，课件的地址等
 */

public class PlaybackAltarHost extends HostAdapter {
    public static final String model = "playback_middle_altar";
    public String testprefix = "api-vcp.playback-qa.example/";
    public String pre = "https://pre-api-vcp.playback.example/";
    public String online = "https://api-vcp.playback.example/";
    public String stage = "https://stage-api-vcp.playback-qa.example/";
    /**
     * The path has no leading slash, so Retrofit resolves it beneath the base URL rather than from
     * the host root.
     */
    public static final String getPlayBackUrl = "api/public/altar/v2/classroom/replay";

    @Override
    public String getOnline() {
        return online;
    }

    @Override
    public String getPre() {
        return pre;
    }

    @Override
    public String getStage() {
        return stage;
    }

    @Override
    public String getTest(String env) {
        return "https://" + env + "-" + testprefix;
    }
}
