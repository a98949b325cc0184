/*
 * Registers the two playback host definitions with HostManager under their model keys and passes
 * the environment choice on to it.
 */
package com.cyvonex.middleware.playbackcontrol.net.helper;

import com.cyvonex.middleware.playbackcontrol.net.vkhostutil.HostManager;

/**
 * Description:host定位相关
 */

public class HostUtils {
    /**
     * PlaybackRequest looks up its base URLs by these same model keys, so the two lists of keys
     * have to stay in step.
     */
    public static void init(){
        //注册多贝回放接口
        HostManager.getInstance().registHosts(PlaybackInvokerHost.model,new PlaybackInvokerHost());
        //注册回放接口
        HostManager.getInstance().registHosts(PlaybackAltarHost.model,new PlaybackAltarHost());
    }

    /**
     * Passes the environment name straight to HostManager; which URL getter it selects is decided
     * there.
     */
    public static void setEnv(String env){
        HostManager.getInstance().setEnv(env);
    }
}
