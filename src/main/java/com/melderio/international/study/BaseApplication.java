/*
 * Application class that brackets its own startup with AppStateInfo begin and end calls and logs
 * the app, system and supported locales where the platform API exists. In the main process only,
 * it also sets up the Adjust SDK and starts the playback and business proxies. Configuration and
 * memory callbacks are passed to the playback proxy after the superclass has handled them.
 */
package com.melderio.international.study;

import android.app.LocaleConfig;
import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import androidx.core.app.LocaleManagerCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.melderio.cyvonex.engine.business.CommonBusinessProxy;
import com.melderio.cyvonex.engine.business.adjust.AdjustAttrsCollector;
import com.melderio.cyvonex.engine.utils.AppInfoUtil;
import com.openrum.sdk.agent.engine.external.AppStateInfo;
import com.cyvonex.playback.PlaybackProxy;

import dagger.hilt.android.HiltAndroidApp;

import app.di.BaseHiltApplication;

@HiltAndroidApp
public class BaseApplication extends BaseHiltApplication {

    /**
     * Created with the application object in every process. Its onCreate runs only in the main
     * process, but the forwarding callbacks below reach it in any process.
     */
    public PlaybackProxy playbackProxy = new PlaybackProxy();
    public CommonBusinessProxy businessProxy = new CommonBusinessProxy();

    @Override
    public void attachBaseContext(Context base) {
        // The begin and end calls wrap only the superclass attachment, so that span covers nothing
        // else.
        AppStateInfo.attachBaseContextBegin(this, base);
        super.attachBaseContext(base);
        AppStateInfo.attachBaseContextEnd();
    }

    /**
     * Writes one debug line per entry, tagged with type; a null or empty list writes nothing.
     */
    public final void logLocales(LocaleList localeList, String type) {
        if (localeList != null) {
            for (int i = 0; i < localeList.size(); i++) {
                Log.d("BaseApplication", type + " locale:" + localeList.get(i));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        playbackProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        AppStateInfo.onCreateAppBegin(this.getClass().getName());
        super.onCreate();
        Log.d("BaseApplication", "onCreate pid:" + android.os.Process.myPid());
        // LocaleManager exists only from API 33 and the override LocaleConfig query only from API
        // 34, hence the nested checks. Below API 33, only the compat system-locale line further
        // down is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocaleManager localeManager = this.getSystemService(LocaleManager.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                LocaleConfig localeConfig = localeManager.getOverrideLocaleConfig();
                if (localeConfig != null) {
                    LocaleList localeList = localeConfig.getSupportedLocales();
                    Log.d("BaseApplication", "localConfig state:" + localeConfig.getStatus() + " localeList:" + localeList);
                    logLocales(localeList, "support");
                }
            }
            logLocales(localeManager.getApplicationLocales(), "app");
            logLocales(localeManager.getSystemLocales(), "system");
            Log.d("BaseApplication", "System Resource Locales: " + Resources.getSystem().getConfiguration().getLocales().toLanguageTags());
        }
        // LocaleManagerCompat is called outside the version checks, so this line is logged at
        // every API level.
        Log.d("BaseApplication", "System Manager Locales:" + LocaleManagerCompat.getSystemLocales(this).toLanguageTags());

        // Attribution and proxy setup run only in the main process, so any other process of the
        // app skips the Adjust SDK and both proxies' onCreate.
        if (AppInfoUtil.isMainProcess(this)) {
            Log.d("BaseApplication", "init Adjust SDK");
            // The app token comes from AdjustAttrsCollector and the environment is fixed to
            // production; WARN limits SDK logging to warnings and errors.
            AdjustConfig config = new AdjustConfig(this, AdjustAttrsCollector.INSTANCE.getAppToken(this), AdjustConfig.ENVIRONMENT_PRODUCTION);
            config.setLogLevel(LogLevel.WARN);
            Adjust.initSdk(config);

            playbackProxy.onCreate(this);
            businessProxy.onCreate(this);
        }
        // Closes the span opened at the start of onCreate, after all initialisation including the
        // main-process branch.
        AppStateInfo.onCreateAppEnd(this.getClass().getName());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        playbackProxy.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        playbackProxy.onTrimMemory(level);
    }
}
