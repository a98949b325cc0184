package com.cyvonex.medusa.starter;

import android.app.Application;
import android.content.res.Configuration;

/**
 * A module's hook into the Application's lifecycle, called by the starter with the Application's
 * own callbacks.
 */
public interface ApplicationLifecycleCallbacks {

    void onCreate(Application application);

    void onLowMemory();

    void onTrimMemory(int level);

    void onConfigurationChanged(Configuration configuration);
}
