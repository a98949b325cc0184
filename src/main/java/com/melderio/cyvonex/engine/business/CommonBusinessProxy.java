/*
 * Runs the app's shared business setup during application start: onCreate writes one debug log
 * line, then registers a new StudyTimeLifecycleCallback with the Application, which delivers
 * activity lifecycle events to it from then on. Each call to onCreate adds another instance. The
 * memory and configuration hooks are required by ApplicationLifecycleCallbacks, as their @Override
 * marks show, and do nothing.
 */
package com.melderio.cyvonex.engine.business;

import android.app.Application;
import android.content.res.Configuration;

import com.melderio.cyvonex.engine.business.study.time.StudyTimeLifecycleCallback;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.utils.VLog;
import com.cyvonex.medusa.starter.ApplicationLifecycleCallbacks;

/**
 * 通用业务
 */
public class CommonBusinessProxy implements ApplicationLifecycleCallbacks {

    private static final String TAG = "CommonBusinessProxy";

    @Override
    public void onCreate(Application app) {
        VLog.d(TAG, "onCreate debug:false");

        app.registerActivityLifecycleCallbacks(new StudyTimeLifecycleCallback());
    }

    private static void navigateToDebug() {
        RouterProxy.navigation("/app/debug");
    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
