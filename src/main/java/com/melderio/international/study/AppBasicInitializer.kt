/*
 * A Jetpack Startup initializer that sets up global UI and SDK state once at launch. It loads two
 * fonts into CommonUIConfig and styles Toasty with the normal one. It then turns off debug output
 * in several helpers, stores the Application, and starts tracking, language, push and the SDKs. It
 * declares no dependencies, and AppConfigInitializer lists it as one, so it runs before that
 * initializer.
 */
package com.melderio.international.study

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import androidx.startup.Initializer
import app.config.AppConfig
import com.melderio.cyvonex.engine.aiplayback.widget.utils.PBLog
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig
import com.melderio.cyvonex.engine.commonui.utils.Toasty
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.push.PushConfig
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog
import com.cyvonex.playback.R
import router.RouteNavigator
import tracking.Tracker

class AppBasicInitializer : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        Log.d(TAG, "create context: $context")
        // Fonts must load first, because configureToast reads CommonUIConfig.getNormalTypeface(),
        // which loadFonts stores.
        loadFonts(context)
        configureToast(context)
        // 设置相关开关
        VLog.setDebug(false)
        PBLog.setIsDebug(false)
        RouteNavigator.setDebugMode(false)
        AppHelper.setDebug(false)
        // The applicationContext is cast to Application here and passed on for later global use.
        AppHelper.setAppContext(context.applicationContext as Application)
        AppHelper.setSupportMultiBusiness(true)
        Tracker.init(context.applicationContext as Application?)
        LanguageManager.init(context)
        PushConfig.setIsOpenPush(true)
        AppConfig.initSdks(context)
        Log.i(TAG, "App basic initialization successful")
        // Always returns true, because font failures are caught inside loadFonts. An exception
        // thrown by any other step propagates out of create instead.
        return true
    }

    /**
     * 通用配置吐司样式
     */
    fun configureToast(context: Context) {
        Toasty.Config
            .getInstance()
            .setGravity(Gravity.CENTER)
            .setTextSize(16)
            .setToastTypeface(CommonUIConfig.getNormalTypeface())
            .apply()
    }

    /**
     * 全局字体
     */
    fun loadFonts(context: Context) {
        // Both start as null so that a failed load stores null typefaces instead of aborting
        // startup. If the first load succeeds and the second throws, the normal font keeps its
        // loaded value and the headline font stays null.
        var normalFont: Typeface? = null
        var headlineFont: Typeface? = null
        try {
            normalFont = ResourcesCompat.getFont(context, R.font.common_fonts_co_text)
            headlineFont = ResourcesCompat.getFont(context, R.font.common_font_co_headline)
        } catch (e: Exception) {
            VLog.d(TAG, "init font failed")
        }
        CommonUIConfig.setNormalTypeface(normalFont)
        CommonUIConfig.setHeadlineTypeface(headlineFont)
    }


    /**
     * An empty list lets Startup run this initializer without waiting on any other.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object {
        private const val TAG = "AppBasicInitializer"
    }
}
