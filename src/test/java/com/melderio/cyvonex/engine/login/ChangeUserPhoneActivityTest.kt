package com.melderio.cyvonex.engine.login

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/** "/user/changeUserPhoneNumber": a code sent to the new number moves the account to it, and the new number signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeUserPhoneActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun theNewNumberSignsInAfterTheChange() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FreshRouter.init(app)
        BackendServer.stop() // a new server, so the account services are made anew with the main-thread answers
        LoginBackend.start()
        val parent = LoginBackend.signIn("2025550123", "1")
        AccountManager.getInstance(app).setToken(parent.token)
        PhoneCountryUtil.saveCountryCodeToSp("US", "1")

        val screen = Robolectric.buildActivity(ChangeUserPhoneActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.et_account).setText("2025550188")
        val code = LoginBackend.codeSentBy("2025550188") { screen.findViewById<android.view.View>(R.id.validate_code_send).performClick() }
        screen.findViewById<EditText>(R.id.et_validate_code).setText(code)
        screen.binding.bConfirm.performClick()
        LoginBackend.await { if (screen.isFinishing) true else null }

        assertEquals(parent.id, LoginBackend.signIn("2025550188", "1").id)
    }
}
