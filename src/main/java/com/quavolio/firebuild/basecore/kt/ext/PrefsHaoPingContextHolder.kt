/*
 * Holds the context for the shareName preferences; prefs opens that file lazily on first access,
 * so context must be assigned before then.
 */
package com.quavolio.firebuild.basecore.kt.ext

import android.content.Context
import android.content.SharedPreferences

class PrefsHaoPingContextHolder<T>{
    /**
     * 用于获取SharedPreferences的Context
     */
    lateinit var context:Context

    /**
     * SharedPreferences
     */
    private val prefs:SharedPreferences by lazy(PreferenceHaoPingPrefsInitializer(this))

}
