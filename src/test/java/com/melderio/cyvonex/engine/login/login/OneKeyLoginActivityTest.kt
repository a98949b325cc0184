package com.melderio.cyvonex.engine.login.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.melderio.cyvonex.engine.login.StudyAccountActivity
import com.melderio.cyvonex.engine.login.theme.LoginCapacityConfig
import com.melderio.cyvonex.engine.login.theme.LoginModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import backendstub.BackendServer
import testsupport.FreshRouter
import testsupport.LoginBackend

/** One-key login where the carrier check fails (no SIM card): the page gives way to the login page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneKeyLoginActivityTest {

    @After
    fun defaults() {
        BackendServer.stop()
        LoginModule.capacity = LoginCapacityConfig()
    }

    @Test
    fun unavailableCarrierAuthOpensTheLoginPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FreshRouter.init(app)
        LoginBackend.start()
        LoginModule.capacity = LoginCapacityConfig(supportOneKeyLogin = true, oneKeyLoginSecretKey = "one-key-secret")

        val controller = Robolectric.buildActivity(OneKeyLoginActivity::class.java).setup()
        val next = LoginBackend.await { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(StudyAccountActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("showClose", true))
        assertTrue(controller.get().isFinishing)
    }
}
