package com.melderio.cyvonex.engine.setting.activity

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.melderio.cyvonex.engine.setting.R
import com.melderio.cyvonex.engine.setting.theme.SettingsConfig
import com.melderio.cyvonex.engine.setting.theme.SettingsModule
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backendstub.BackendServer
import testsupport.FreshRouter
import testsupport.LoginBackend

/** The phone settings' account entry opens the account manager, whose delete row opens the server's delete page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountManagerActivityTest {

    @After
    fun resetTheme() {
        BackendServer.stop()
        SettingsModule.theme = SettingsConfig()
    }

    @Test
    fun settingsAccountEntryLeadsToTheDeletePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FreshRouter.init(app)
        LoginBackend.start()
        LoginBackend.signInAndStore(app, "2025550123", "1")
        // a site that lets parents remove their account
        SettingsModule.theme = SettingsConfig(supportAccountRemove = true)

        val settings = Robolectric.buildActivity(SettingPhoneActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.account_manager_layer).performClick()
        val opened: Intent = LoginBackend.await { shadowOf(settings).nextStartedActivity }
        assertEquals(AccountManagerActivity::class.java.name, opened.component!!.className)

        val manager = Robolectric.buildActivity(AccountManagerActivity::class.java, opened).setup().get()
        val delete = manager.findViewById<android.view.View>(R.id.account_delete_layer)
        val page: Intent = LoginBackend.await {
            delete.performClick()
            shadowOf(manager).nextStartedActivity
        }
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5.studyapp.example/en/account/delete", page.getStringExtra("url"))
        assertEquals("Delete account", page.getStringExtra("title"))
    }
}
