package com.melderio.cyvonex.engine.login.forget

import android.view.View
import android.widget.CheckBox
import backendstub.BackendServer
import com.melderio.cyvonex.engine.login.AccountAppActivity
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.widget.PhoneNumberInputLayout
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout
import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.international.study.BaseApplication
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

/** A phone's forgotten password: code, new password twice, then the login screen takes the new password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ResetPasswordActivityTest {

    @After
    fun stop() {
        BackendServer.stop()
        // SharePreUtil keeps this test's Application's preferences in a static; the next test has a new one.
        SharePreUtil::class.java.getDeclaredField("sp").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aResetByPhoneCodeLetsTheNewPasswordLogIn() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        DeviceUtil.setSupportPhoneClient(app, true)
        FreshRouter.init(app)
        val find = Robolectric.buildActivity(FindPassWordActivity::class.java).setup().get()
        val phone = find.findViewById<PhoneNumberInputLayout>(R.id.layout_phone_number)
        phone.setCountryCode("1")
        phone.inputEdit.setText("2025550123")
        val code = LoginBackend.codeSentBy("2025550123") { find.findViewById<View>(R.id.b_code).performClick() }
        find.findViewById<SingleLineInputLayout>(R.id.et_validate).inputEdit.setText(code)
        find.findViewById<View>(R.id.b_forget).performClick()

        val toReset = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(ResetPasswordActivity::class.java.name, toReset.component!!.className)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, toReset).setup().get()
        reset.findViewById<SingleLineInputLayout>(R.id.pw_first).inputEdit.setText("newpass99")
        reset.findViewById<SingleLineInputLayout>(R.id.pw_again).inputEdit.setText("newpass99")
        reset.findViewById<View>(R.id.confirm).performClick()

        val toLogin = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertTrue(reset.isFinishing)
        // /user/login on a phone: the phone login host, as DeviceAdapterInterceptor picks it
        assertEquals(AccountAppActivity::class.java.name, toLogin.component!!.className)
        val login = Robolectric.buildActivity(AccountAppActivity::class.java, toLogin).setup().get()
        login.findViewById<CheckBox>(R.id.check_to_code).isChecked = false
        login.findViewById<PhoneNumberInputLayout>(R.id.phone_num_layout).apply { setCountryCode("1"); inputEdit.setText("2025550123") }
        login.findViewById<SingleLineInputLayout>(R.id.pwd_layout).inputEdit.setText("newpass99")
        login.findViewById<View>(R.id.b_login).performClick()

        val home = LoginBackend.await { shadowOf(app).nextStartedActivity }
        assertTrue(home.component!!.className.endsWith("HomeActivity"))
    }
}
