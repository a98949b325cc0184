/*
 * Clears the GSYVideoManager cache once and then records that it did, using a boolean under
 * ai_playback_clear_cache in the private SharedPreferences file ai_playback. clearCacheWhenUpdate
 * reads the flag on the calling thread. When the flag is unset, it clears the cache on a new
 * thread and sets the flag afterwards. Both helpers share one static SharedPreferences handle,
 * loaded from whichever context reaches them first.
 */
package com.melderio.cyvonex.engine.aiplayback.widget.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoManager;

@Instrumented
public class GSYCacheUtils {

    private static final String CONFIG = "ai_playback";
    private static final String KEY = "ai_playback_clear_cache";
    private static SharedPreferences sp;

    public static void clearCacheWhenUpdate(Context context){
        if (getBooleanData(context, KEY, false)){
            return;
        }
        // The flag is written only after clearCache returns, so calls made while the clear is
        // still running see it unset and start another thread.
        AsynchronousInstrumentation.threadStart (new Thread(() -> {
            GSYVideoManager.instance().clearCache(context, null, null);
            saveBooleanDataAsyn(context, KEY, true);
        }));
    }

    private static boolean getBooleanData(Context mContext, String key, boolean defaultData) {
        if (sp == null) {
            sp = !(mContext instanceof Context) ?
                    mContext.getSharedPreferences(CONFIG, Context.MODE_PRIVATE) : XMLParseInstrumentation.getSharedPreferences(mContext,CONFIG,Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defaultData);
    }

    private static void saveBooleanDataAsyn(Context mContext, String key, boolean data) {
        if (sp == null) {
            sp = !(mContext instanceof Context) ?
                    mContext.getSharedPreferences(CONFIG, Context.MODE_PRIVATE) : XMLParseInstrumentation.getSharedPreferences(mContext,CONFIG,Context.MODE_PRIVATE);
        }
        // apply makes the value visible in memory at once and writes it to disk in the background.
        sp.edit().putBoolean(key, data).apply();
    }

}
