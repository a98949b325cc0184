/*
 * Opens the private SharedPreferences file named base_core_share through XMLParseInstrumentation,
 * using the context from its holder. PrefsContextHolder passes it to lazy, so invoke runs on the
 * first prefs access. holder.context is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.quavolio.firebuild.basecore.kt.ext

import android.content.Context
import android.content.SharedPreferences
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation

/**
 * 懒加载时打开"base_core_share"的SharedPreferences
 */
@Instrumented
internal class PreferencePrefsInitializer<T>(private val holder:PrefsContextHolder<T>):Function0<SharedPreferences>{
    override fun invoke(): SharedPreferences {
        val c = holder.context
        val name = "base_core_share"
        val mode = Context.MODE_PRIVATE
        return XMLParseInstrumentation.getSharedPreferences(c,name,mode)
    }
}
