package com.melderio.cyvonex.engine.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.login.theme.LoginCapacityConfig
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.international.study.BaseApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.FreshRouter
import testsupport.LoginBackend

/** The pad login host on a site whose default is e-mail and password: the parent signs in by e-mail and home opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StudyAccountActivityTest {

    @After
    fun stop() {
        BackendServer.stop()
        LoginModule.capacity = LoginCapacityConfig()
        SharePreUtil::class.java.getDeclaredField("sp").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun mailAndPasswordSignInOpensHome() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        LoginModule.capacity = LoginCapacityConfig(defaultLoginType = LoginCapacityConfig.SIGN_IN_EMAIL_PWD)

        val activity = Robolectric.buildActivity(StudyAccountActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_account).setText("demo@studyapp.example")
        activity.findViewById<EditText>(R.id.et_pass).setText("demo1234")
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        val login = activity.findViewById<View>(R.id.b_login)
        assertTrue(login.isEnabled)
        login.performClick()

        val next = LoginBackend.await { shadowOf(app).nextStartedActivity }
        val homes = listOf("com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity",
            "com.melderio.cyvonex.engine.study_home.activity.StudyHomeActivity")
        assertTrue(next.component!!.className in homes)
        assertTrue(AccountManager.getInstance(app).tokenPreference.isNotEmpty())
    }

    @Test
    fun aPhoneCodeRequestShowsTheCodeSentDialog() {
        LoginBackend.start()
        FreshRouter.init(RuntimeEnvironment.getApplication())
        LoginModule.capacity = LoginCapacityConfig(defaultLoginType = LoginCapacityConfig.SIGN_IN_PHONE_VERIFY)

        val activity = Robolectric.buildActivity(StudyAccountActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_account).setText("2025550123")
        activity.findViewById<View>(R.id.validate_code_send).performClick()

        // the answer comes on the main thread, as on a device, and the dialog says where the code went
        val dialog = LoginBackend.await { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(dialog!!.isShowing)
    }
}
