/*
 * Host definition for the gateway backend. Through HostAdapter's getters it supplies one base URL
 * per environment, each ending in /rest/classroomgw/, and it holds the gateway endpoint path.
 */
package com.cyvonex.middleware.playbackcontrol.net.helper;

import com.cyvonex.middleware.playbackcontrol.net.vkhostutil.HostAdapter;

/**
 * Description: 中间网管回放器接口，多贝等回放使用
 */
public class PlaybackInvokerHost extends HostAdapter {

    public static final String model = "playback_middle_invoker";
    public String testprefix = "learning.playback.example/rest/classroomgw/";
    public String pre = "https://pre-learning.playback.example/rest/classroomgw/";
    public String online = "https://learning.playback.example/rest/classroomgw/";
    public String stage = "https://stage-learning-classplant-685.playback-qa.example/rest/classroomgw/";
    public static final String gatewayUrl = "api/noncore/class/{classId}/replay/ipad";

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
