/*
 * Holds the context for the base_core_share preferences; prefs opens that file on first access, so
 * context must be assigned before then.
 */
package com.quavolio.firebuild.basecore.kt.ext

import android.content.Context
import android.content.SharedPreferences

class PrefsContextHolder<T>{
    /**
     * 用于获取SharedPreferences的Context
     */
    lateinit var context:Context

    /**
     * SharedPreferences
     */
    private val prefs:SharedPreferences by lazy(PreferencePrefsInitializer(this))
}
