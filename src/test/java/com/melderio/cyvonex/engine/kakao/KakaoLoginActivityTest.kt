package com.melderio.cyvonex.engine.kakao

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.business.cms.CMSShardedPrefUtil
import com.melderio.cyvonex.engine.commonui.view.CodeInputView
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.kakao.KakaoBindTelActivity
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.international.study.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/**
 * /user/kakaoLogin: the Kakao button signs in this device's Kakao account. A new account binds a
 * phone by code on /user/kakaoBindTel and is signed up and sent home; once bound, it goes home as
 * that parent at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class KakaoLoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val homes = listOf("com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity",
        "com.melderio.cyvonex.engine.study_home.activity.StudyHomeActivity")

    /** A themed login (an earlier test may have loaded the site config) links the privacy policy the app keeps from the server. */
    @Before
    fun storePrivacyLink() {
        CMSShardedPrefUtil.saveStringData(app, "privacy_url", "https://h5.studyapp.example/en/privacy")
    }

    @After
    fun stop() {
        BackendServer.stop()
        // the account store is kept for the process: the next test starts signed out
        AccountManager.getInstance(app).clearAllAccountInfo()
        SharePreUtil::class.java.getDeclaredField("sp").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aNewKakaoAccountBindsAPhoneThenGoesHomeDirectly() {
        val bindTel = bindTelAfterKakaoSignIn()

        val activity = Robolectric.buildActivity(KakaoBindTelActivity::class.java, bindTel).setup().get()
        // the account is named from the token that the Kakao SDK issued
        val token = app.getSharedPreferences("kakao_sdk_account", 0).getString("access_token", null)!!
        assertEquals("Kakao account: user-" + token.filter { it.isLetterOrDigit() }.take(6),
            activity.findViewById<TextView>(R.id.tv_kakao_account).text.toString())
        activity.findViewById<EditText>(R.id.et_phone_account).setText("2025550177")
        activity.findViewById<View>(R.id.btn_next).performClick()
        val agree = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_right_btn)
        val code = LoginBackend.codeSentBy("2025550177") {
            agree.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.findViewById<CodeInputView>(R.id.ci_input).setText(code)
        started(homes)
        val parent = AccountManager.getInstance(app).userIdPreference
        assertTrue(parent.isNotEmpty())

        // signed out (as logout clears the account), Kakao signs the same parent in
        AccountManager.getInstance(app).clearAllAccountInfo()
        signInWithKakao()
        started(homes)
        assertEquals(parent, AccountManager.getInstance(app).userIdPreference)
    }

    @Test
    fun theBackIconOnTheFirstBindStepClosesTheScreen() {
        val bindTel = bindTelAfterKakaoSignIn()

        val activity = Robolectric.buildActivity(KakaoBindTelActivity::class.java, bindTel).setup().get()
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePrivacyDialogShowsAgainAfterTheBindScreenIsRecreated() {
        val bindTel = bindTelAfterKakaoSignIn()

        val screen = Robolectric.buildActivity(KakaoBindTelActivity::class.java, bindTel).setup()
        screen.get().findViewById<EditText>(R.id.et_phone_account).setText("2025550177")
        screen.get().findViewById<View>(R.id.btn_next).performClick()
        val first = ShadowDialog.getLatestDialog()
        // turned while the dialog is up
        screen.recreate()
        screen.get().findViewById<View>(R.id.btn_next).performClick()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== first && again.isShowing)
        again.findViewById<View>(R.id.dialog_left_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signInWithKakao() {
        Robolectric.buildActivity(KakaoLoginActivity::class.java).setup().get()
            .findViewById<View>(R.id.layout_login_btn).performClick()
    }

    /** The router starts screens from a worker thread: a screen an earlier test asked for may come first. */
    private fun started(screens: List<String>): Intent =
        LoginBackend.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className in screens } }!!

    /** A new Kakao account signed in: the bind-phone screen it opens. */
    private fun bindTelAfterKakaoSignIn(): Intent {
        LoginBackend.start()
        FreshRouter.init(app)
        signInWithKakao()
        return started(listOf(KakaoBindTelActivity::class.java.name))
    }
}
