package com.melderio.cyvonex.engine.business.cms

import android.app.Application
import backendstub.BackendServer
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.language.Language
import com.melderio.cyvonex.engine.language.LanguageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.LoginBackend

/** The CMS links: loaded from the backend stand-in for the current site, with the app language filled in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CMSContentHelperTest {

    @After
    fun stop() {
        BackendServer.stop()
        // LanguageManager keeps this test's Application, so a later test would read ko-KR from it
        LanguageManager.syncAppLanguage(Language.system)
    }

    @Test
    fun loadedLinksCarryTheAppLanguage() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        LanguageManager.init(app)
        LanguageManager.setAppLanguage(Language.ko_KR)
        BusinessSiteManager.saveSite(app, "k2")
        val cms = CMSContentHelper.getInstance()
        assertNull(cms.schedule)

        cms.load()

        assertEquals("https://h5.studyapp.example/ko-kr/schedule", LoginBackend.await { cms.schedule })
        assertEquals("https://h5.studyapp.example/ko-kr/trial-booking", cms.bookTrialClass)
    }
}
