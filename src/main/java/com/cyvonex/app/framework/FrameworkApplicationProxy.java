/*
 * Application lifecycle hook annotated with the start name LFramework: creation passes the
 * Application to FrameworkInitializer.init, while low-memory, trim-memory and configuration-change
 * callbacks do nothing.
 */
package com.cyvonex.app.framework;

import android.app.Application;
import android.content.res.Configuration;

import cn.com.cyvonex.medusa.annotation.Start;

import com.cyvonex.medusa.starter.ApplicationLifecycleCallbacks;

import startup.FrameworkInitializer;

@Start(name = "LFramework")
public class FrameworkApplicationProxy implements ApplicationLifecycleCallbacks {

    @Override
    public void onCreate(Application application) {
        FrameworkInitializer.init(application);
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration config) {

    }
}
