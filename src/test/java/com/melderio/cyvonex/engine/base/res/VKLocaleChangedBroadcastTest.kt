package com.melderio.cyvonex.engine.base.res

import android.content.Intent
import android.os.LocaleList
import android.os.Looper
import com.melderio.cyvonex.engine.language.Language
import com.melderio.cyvonex.engine.language.LanguageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The manifest's locale receiver: the device's first new language becomes the app's language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VKLocaleChangedBroadcastTest {

    /** LanguageManager keeps this test's Application, so a later test would read ja-JP from it. */
    @After
    fun followTheSystemAgain() = LanguageManager.syncAppLanguage(Language.system)

    @Test
    fun theDevicesNewFirstLanguageBecomesTheAppLanguage() {
        val app = RuntimeEnvironment.getApplication()
        LanguageManager.init(app)
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED).setPackage(app.packageName)
            .putExtra(Intent.EXTRA_LOCALE_LIST, LocaleList.forLanguageTags("ja-JP,en-US")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Language.ja_JP, LanguageManager.getAppLanguage())
    }
}
