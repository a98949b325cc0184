/*
 * Opens the private SharedPreferences file named shareName through XMLParseInstrumentation, using
 * the context from its holder. PrefsHaoPingContextHolder passes it to lazy, so invoke runs on the
 * first prefs access. holder.context is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.quavolio.firebuild.basecore.kt.ext

import android.content.Context
import android.content.SharedPreferences
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation

/**
 * 懒加载时打开"shareName"的SharedPreferences
 */
@Instrumented
internal class PreferenceHaoPingPrefsInitializer<T>(private val holder:PrefsHaoPingContextHolder<T>) :Function0<SharedPreferences> {

    override fun invoke(): SharedPreferences {
        val c = holder.context
        val name = "shareName"
        val mode = Context.MODE_PRIVATE
        return XMLParseInstrumentation.getSharedPreferences(c,name,mode)
    }
}
