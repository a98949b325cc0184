/*
 * Supplies the base URLs for the playback API. The pre, online and stage addresses are fixed, and
 * test addresses are built from the environment name. The two path constants are relative
 * templates with placeholders in braces. No multi-domain getter is overridden, so the base class
 * falls back to getOnline for the online and default environments.
 */
package com.cyvonex.playback.net.helper;

import com.cyvonex.playback.net.vkhostutil.HostAdapter;

public class PlaybackHost extends HostAdapter {

    public static final String getstarUrl = "api/learning/class/{classId}/stars/info";
    public static final String roomInfoUrl = "api/noncore/class/{classId}/student/{studentId}/room/info";
    public static final String model = "playback_Middle_demo";
    public String testprefix = "-learning.playback.example/rest/classroomgw/";
    public String pre = "https://pre-learning.playback.example/rest/classroomgw/";
    public String online = "https://learning.playback.example/rest/classroomgw/";
    public String stage = "https://stage-learning.playback-qa.example/rest/classroomgw/";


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

        return "https://" + env + testprefix;
    }
}
