/*
 * Registers the playback host set with the shared HostManager and keeps its environment in step
 * with the middleware's host helper.
 */
package com.cyvonex.playback.net.helper;

import com.cyvonex.playback.net.vkhostutil.HostManager;

public class HostUtils {

    public static void init() {
        // The key equals PlaybackHost.model; until init runs, lookups by that key return null.
        HostManager.getInstance().registHosts("playback_Middle_demo", new PlaybackHost());
    }

    public static void setEnv(String env) {
        HostManager.getInstance().setEnv(env);
        com.cyvonex.middleware.playbackcontrol.net.helper.HostUtils.setEnv(env);
    }
}
