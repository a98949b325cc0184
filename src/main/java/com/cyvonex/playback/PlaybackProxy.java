/*
 * Hooks playback setup into application startup: onCreate passes the Application to PlaybackInit.
 * The memory and configuration callbacks are empty, so nothing is released or updated later.
 */
package com.cyvonex.playback;

import android.app.Application;
import android.content.res.Configuration;

import com.cyvonex.medusa.starter.ApplicationLifecycleCallbacks;

public class PlaybackProxy implements ApplicationLifecycleCallbacks {
    private void initPlayback(Application context){
        PlaybackInit.init(context);
    };

    @Override
    public void onCreate(Application application) {
        initPlayback(application);
    }
    @Override
    public void onLowMemory() {

    }
    @Override
    public void onTrimMemory(int level) {

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
