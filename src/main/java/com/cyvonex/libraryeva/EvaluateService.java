/*
 * Singleton facade that forwards each evaluation call to the EvaluateEngine instance. init stores
 * the application context and the debug flag, start hands the engine the parameters, callback and
 * optional options, feedAudio passes sample arrays, and stop and reset act on the current run.
 * Exceptions thrown by start, stop and feedAudio are turned into a false return, while getStatus
 * and reset let them propagate to the caller.
 */
package com.cyvonex.libraryeva;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyvonex.libraryeva.listener.EvaluateCallback;
import com.cyvonex.libraryeva.model.EvaluateParam;

import d8.EvaluateEngine;
import d8.TrackListener;
import d8.TrackListenerHolder;
import f8.EvaluateOptions;
import u7.LogConfig;
import u7.Logger;

@Keep
public class EvaluateService {
    private static EvaluateService mInstance;

    /**
     * appContext
     */
    public static Context mAppContext;

    private boolean mDebug;

    public static EvaluateService getService() {
        // Creates the single instance on first use and checks again inside the class lock, so two
        // threads racing here build only one instance.
        if (mInstance == null) {
            synchronized (EvaluateService.class) {
                if (mInstance == null) {
                    mInstance = new EvaluateService();
                }
            }
        }
        return mInstance;
    }

    private EvaluateService() {
    }

    public static void setTrakListener(TrackListener trakListener) {
        // Stores the listener in a static holder rather than on this instance, so it is set
        // without calling getService first.
        TrackListenerHolder.listener = trakListener;
    }

    public boolean feedAudio(short[] audios) {
        try {
            return EvaluateEngine.getInstance().feedAudio(audios);
        } catch (Exception e) {
            return false;
        }
    }

    public int getStatus() {
        return EvaluateEngine.getInstance().getStatus();
    }

    public void init(Context appContext, boolean isDebug) {
        this.mDebug = isDebug;
        LogConfig.debug = isDebug;
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held by this static field.
        EvaluateService.mAppContext = appContext.getApplicationContext();
    }

    public void reset() {
        EvaluateEngine.getInstance().reset();
    }

    public boolean start(EvaluateParam param, EvaluateCallback callback) {
        // Delegates to the three-argument start with null options.
        return start(param, callback, null);
    }

    public boolean stop() {
        try {
            EvaluateEngine.getInstance().stop();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public boolean start(EvaluateParam param, EvaluateCallback callback, EvaluateOptions options) {
        try {
            EvaluateEngine.getInstance().start(param, callback, options);
            Logger.log("EvaluateService", "start");
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
