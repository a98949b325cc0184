/*
 * Process-wide holder for the app's UI language. init stores the context, gets the platform
 * LocaleManager on Android 13 and later, and fills the supported list with every Language value.
 * setSupportLanguages can later replace that list and, on Android 14 and later, override the
 * locale config. The chosen tag is saved through LanguageSp under a single key and applied with
 * AppCompatDelegate, and getAppLanguage reads it back with Language.system as the fallback. init
 * must run first: getSystemLocale throws without a context, and the support checks see an empty
 * list until then.
 */
package com.melderio.cyvonex.engine.language

import android.annotation.SuppressLint
import android.app.LocaleConfig
import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.LocaleListCompat
import com.melderio.cyvonex.engine.utils.VLog
import java.util.Locale

object LanguageManager {
    private const val TAG = "LanguageManager"
    private const val LANGUAGE_TAG_STORE_KEY = "language_tag_key"

    private var appContext: Context? = null
    private var localeManager: LocaleManager? = null
    private val supportLanguage = mutableListOf<Language>()

    @SuppressLint("NewApi")
    private fun overrideLocaleConfig(languageTags: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // overrideLocaleConfig exists only from API 34. localeManager stays null below API 33,
            // so the null-aware call does nothing there.
            localeManager?.overrideLocaleConfig = LocaleConfig(LocaleList.forLanguageTags(languageTags))
        }
    }

    private fun requireAppContext(): Context {
        return appContext ?: throw IllegalStateException("Application Context is null.")
    }

    fun getAppLanguage(): Language {
        val systemLanguage = Language.system
        // The system tag is passed as the default read value, and a stored tag that getByTag
        // cannot map also falls back to Language.system.
        return Language.getByTag(
            LanguageSp.getStringData(
                appContext,
                LANGUAGE_TAG_STORE_KEY,
                systemLanguage.tag
            )
        ) ?: systemLanguage
    }

    fun getAppLanguageAsServerTag(): String {
        val appLanguage = getAppLanguage()
        var tag = appLanguage.tag
        // Example: in system mode with device locale fr-CA, the result is "fr-ca" if "fr-CA" is in
        // the support list; otherwise it is the lowercased en_US tag.
        if (appLanguage == Language.system) {
            val systLocale = getSystemLocale()
            val systemLocale =
                Locale.Builder().setLanguage(systLocale.language).setRegion(systLocale.country)
                    .build()
            tag = if (hasSupportLanguage(systemLocale.toLanguageTag())) {
                systemLocale.toLanguageTag()
            } else {
                Language.en_US.tag
            }
        }
        return tag.lowercase(Locale.getDefault())
    }

    fun getSupportLanguages() = supportLanguage

    fun getSystemLocale(): Locale {
        // Index 0 is the top system preference. If the list is empty, the JVM default locale is
        // used instead.
        return LocaleManagerCompat.getSystemLocales(requireAppContext())[0] ?: Locale.getDefault()
    }

    fun hasSupportLanguage(languageTag: String) =
        supportLanguage.find { language -> language.tag == languageTag } != null

    fun init(appContext: Context) {
        LanguageManager.appContext = appContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            localeManager = appContext.getSystemService(LocaleManager::class.java)
        }
        // Every enum value counts as supported until setSupportLanguages replaces the list.
        this.supportLanguage.addAll(Language.values())
    }

    fun setAppLanguage(language: Language): Boolean {
        VLog.d(TAG, "setAppLanguage language: $language tag: ${language.tag}")
        // Calls the Language overload, which checks list membership instead of comparing tags.
        if (!hasSupportLanguage(language)) {
            VLog.e(TAG, "setAppLanguage not support ${language.tag}.")
            return false
        }
        // The tag is saved before setApplicationLocales runs, so getAppLanguage already reflects
        // the choice if activities are recreated.
        LanguageSp.saveStringData(appContext, LANGUAGE_TAG_STORE_KEY, language.tag)
        val locale = LocaleListCompat.forLanguageTags(language.tag)
        VLog.d(TAG, "setAppLanguage locale:$locale")
        AppCompatDelegate.setApplicationLocales(locale)
        return true
    }

    fun setSupportLanguages(languages: List<Language>) {
        this.supportLanguage.clear()
        this.supportLanguage.addAll(languages)
        val languageList = languages.joinToString(",") { item: Language ->
            item.tag
        }
        VLog.d(TAG, "setSupportLanguages languageTags: $languageList")
        // The comma-joined tags are passed to LocaleList.forLanguageTags, but only on API 34 and
        // later.
        overrideLocaleConfig(languageList)
    }

    fun syncAppLanguage(language: Language) {
        // Only saves the tag: unlike setAppLanguage, it skips the support check and does not call
        // setApplicationLocales.
        LanguageSp.saveStringData(appContext, LANGUAGE_TAG_STORE_KEY, language.tag)
    }

    fun hasSupportLanguage(language: Language) = supportLanguage.contains(language)

}
