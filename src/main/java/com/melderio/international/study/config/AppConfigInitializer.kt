/*
 * A Startup initializer that loads the site config and then initializes the platform. It runs
 * after AppBasicInitializer.
 */
package com.melderio.international.study.config

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.config.AppConfig
import com.melderio.international.study.AppBasicInitializer

class AppConfigInitializer : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        Log.d(TAG, "create context: $context")
        val entry = AppConfig.loadSiteConfig(context, false)
        AppConfig.initPlatform(context)
        Log.i(TAG, "AppConfig initialization successful")
        // initPlatform still runs when entry is null; only this return value reports whether
        // loadSiteConfig produced an entry.
        return entry != null
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(AppBasicInitializer::class.java)
    }

    companion object {
        private const val TAG = "AppConfigInitializer"
    }
}
