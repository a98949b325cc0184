package com.melderio.cyvonex.engine.login.register

import android.app.Application
import android.view.View
import android.widget.CheckBox
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.widget.PhoneNumberInputLayout
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/** Phone sign-up on the phone's screens: number and code, a password, then the finish screen, which goes home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aPhoneSignUpReachesTheFinishScreen() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val phone = register.findViewById<PhoneNumberInputLayout>(R.id.phone_num_layout)
        val page = phone.parent as View
        phone.setCountryCode("1")
        phone.inputEdit.setText("2025550199")
        page.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        val code = LoginBackend.codeSentBy("2025550199") { page.findViewById<View>(R.id.b_code).performClick() }
        page.findViewById<SingleLineInputLayout>(R.id.et_validate).inputEdit.setText(code)
        page.findViewById<View>(R.id.b_register).performClick()

        val toSetPassword = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(SetRegisterPWActivity::class.java.name, toSetPassword.component!!.className)
        val setPassword = Robolectric.buildActivity(SetRegisterPWActivity::class.java, toSetPassword).setup().get()
        setPassword.findViewById<SingleLineInputLayout>(R.id.pw_first).inputEdit.setText("abc12345")
        setPassword.findViewById<SingleLineInputLayout>(R.id.pw_again).inputEdit.setText("abc12345")
        setPassword.findViewById<View>(R.id.confirm).performClick()

        val toFinish = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(RegisterFinishActivity::class.java.name, toFinish.component!!.className)
        assertTrue(AccountManager.getInstance(app).token.isNotEmpty())
        val finish = Robolectric.buildActivity(RegisterFinishActivity::class.java, toFinish).setup().get()
        finish.findViewById<View>(R.id.next_time).performClick()
        val home = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertTrue(home.component!!.className.endsWith("HomeActivity"))
        assertTrue(finish.isFinishing)
    }
}
