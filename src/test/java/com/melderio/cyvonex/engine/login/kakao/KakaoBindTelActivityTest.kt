package com.melderio.cyvonex.engine.login.kakao

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backendstub.BackendServer
import com.google.gson.Gson
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.commonui.view.CodeInputView
import com.melderio.cyvonex.engine.kakao.presenter.KakaoLoginPresenter
import com.melderio.cyvonex.engine.kakao.presenter.KakaoLoginToView
import com.melderio.cyvonex.engine.login.R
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

/**
 * /user/kakaoBindTel: a Kakao user without a parent account enters a phone, agrees to the policy,
 * types the code the phone gets on the code page, and is signed up and sent home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class KakaoBindTelActivityTest {

    @After
    fun stop() {
        BackendServer.stop()
        SharePreUtil::class.java.getDeclaredField("sp").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aPhoneBoundByCodeSignsTheKakaoUserUpAndOpensHome() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        // the Kakao sign-in found no parent: its details wait to be bound to a phone
        var further: Map<String, Any?>? = null
        val kakao = KakaoLoginPresenter()
        kakao.attachView(object : KakaoLoginToView {
            override fun toFurtherInfo(quickLogon: Map<String, Any?>?) { further = quickLogon }
            override fun toHome() {}
            override fun showMsg(msg: String) = throw AssertionError(msg)
        })
        kakao.bindParentWithToken("kakao-access-token-9")
        val quickLogon = LoginBackend.await { further }

        val intent = Intent(app, KakaoBindTelActivity::class.java)
            .putExtra("account", "Mia").putExtra("quickLogon", Gson().toJson(quickLogon))
        val activity = Robolectric.buildActivity(KakaoBindTelActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_phone_account).setText("2025550177")
        activity.findViewById<View>(R.id.btn_next).performClick()
        val agree = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_right_btn)
        val code = LoginBackend.codeSentBy("2025550177") {
            agree.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.findViewById<CodeInputView>(R.id.ci_input).setText(code)

        val homes = listOf("com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity",
            "com.melderio.cyvonex.engine.study_home.activity.StudyHomeActivity")
        // the router starts screens from a worker thread: a screen an earlier test asked for may come first
        LoginBackend.await { shadowOf(app).nextStartedActivity?.component?.className?.takeIf { it in homes } }
        assertTrue(AccountManager.getInstance(app).tokenPreference.isNotEmpty())
    }
}
