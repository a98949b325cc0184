package com.melderio.cyvonex.engine.login

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import com.melderio.cyvonex.engine.setting.services.SettingService
import com.melderio.cyvonex.engine.utils.DeviceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backendstub.BackendServer
import testsupport.FreshRouter
import testsupport.LoginBackend

/** "/user/logout" forgets the signed-in account and opens the login page in a new task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun logoutClearsTheAccountAndOpensTheLoginPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DeviceUtil.setSupportPhoneClient(app, true) // the phone client is on, as AppConfig sets it at start
        FreshRouter.init(app)
        DeviceUtil.setSupportPhoneClient(app, true)
        LoginBackend.start()
        val parent = LoginBackend.signIn("2025550123", "1")
        val account = AccountManager.getInstance(app)
        account.setToken(parent.token)
        account.saveAccountPreference(parent.phone, "", parent.token)
        assertTrue(account.isLoggedIn)

        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        assertTrue(logout.isFinishing)
        assertFalse(account.isLoggedIn)
        assertEquals("", account.token)
        val next = LoginBackend.await { shadowOf(logout).nextStartedActivity }
        assertEquals(AccountAppActivity::class.java.name, next.component!!.className) // a phone: the device interceptor picks the phone host
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // The server was told: the old token no longer opens the account.
        account.setToken(parent.token)
        val settings = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(SettingService::class.java)
        LoginBackend.await { if (runCatching { settings.getUserCancelUrl().execute().body()?.data }.getOrNull() == null) true else null }
        account.setToken("")
    }
}
