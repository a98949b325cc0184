package com.melderio.cyvonex.engine.login

import android.widget.CheckBox
import android.widget.EditText
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.international.study.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.FreshRouter
import testsupport.LoginBackend

/** The phone login host under the app's Application: a code sign-in stores the token, opens home and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AccountAppActivityTest {

    @After
    fun stop() {
        BackendServer.stop()
        // SharePreUtil keeps the preferences of this test's Application (with the site it chose) in a
        // static; the next test has a new Application, as a new process does.
        SharePreUtil::class.java.getDeclaredField("sp").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun codeSignInOpensHome() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        val activity = Robolectric.buildActivity(AccountAppActivity::class.java).setup().get()

        activity.findViewById<CheckBox>(R.id.check_to_code).isChecked = true
        activity.findViewById<SingleLineInputLayout>(R.id.phone_num_layout).inputEdit.setText("2025550123")
        val code = LoginBackend.codeSentBy("2025550123") { activity.findViewById<android.view.View>(R.id.b_code).performClick() }
        activity.findViewById<SingleLineInputLayout>(R.id.et_validate).inputEdit.setText(code)
        activity.findViewById<android.view.View>(R.id.b_login).performClick()

        val next = LoginBackend.await { shadowOf(app).nextStartedActivity }
        // /app/home: the phone or the pad home screen, as DeviceAdapterInterceptor picks it
        val homes = listOf("com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity",
            "com.melderio.cyvonex.engine.study_home.activity.StudyHomeActivity")
        assertTrue(next.component!!.className in homes)
        assertTrue(AccountManager.getInstance(app).token.isNotEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongCodeShowsTheServersRefusal() {
        LoginBackend.start()
        FreshRouter.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AccountAppActivity::class.java).setup().get()

        activity.findViewById<CheckBox>(R.id.check_to_code).isChecked = true
        activity.findViewById<SingleLineInputLayout>(R.id.phone_num_layout).inputEdit.setText("2025550123")
        val code = LoginBackend.codeSentBy("2025550123") { activity.findViewById<android.view.View>(R.id.b_code).performClick() }
        activity.findViewById<SingleLineInputLayout>(R.id.et_validate).inputEdit.setText(if (code == "000000") "111111" else "000000")
        ShadowToast.reset()
        activity.findViewById<android.view.View>(R.id.b_login).performClick()

        val shown = LoginBackend.await { ShadowToast.getTextOfLatestToast() }
        assertEquals("The verification code is wrong or has expired", shown)
        assertFalse(activity.isFinishing)
    }
}
