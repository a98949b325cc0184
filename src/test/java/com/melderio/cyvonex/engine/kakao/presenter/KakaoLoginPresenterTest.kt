package com.melderio.cyvonex.engine.kakao.presenter

import android.app.Application
import com.google.gson.Gson
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean
import com.melderio.cyvonex.engine.account.data.dto.LoginBean
import com.melderio.cyvonex.engine.business.bean.StudentList
import com.melderio.cyvonex.engine.login.login.LoginContract
import com.melderio.cyvonex.engine.login.login.LoginPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.LoginBackend

/** Kakao sign-in: an unknown Kakao account first binds a phone, after which it signs in at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KakaoLoginPresenterTest {

    private var furtherInfo: Map<String, Any?>? = null
    private var home: Boolean? = null
    private var bound: LoginBean? = null

    @Test
    fun unknownKakaoAccountBindsAPhoneThenSignsInDirectly() {
        LoginBackend.start()
        val kakao = KakaoLoginPresenter()
        kakao.attachView(object : KakaoLoginToView {
            override fun toFurtherInfo(quickLogon: Map<String, Any?>?) { furtherInfo = quickLogon }
            override fun toHome() { home = true }
            override fun showMsg(msg: String) { throw AssertionError(msg) }
        })
        kakao.bindParentWithToken("kakao-access-token-7")
        val quickLogon = LoginBackend.await { furtherInfo }

        // The bind-phone step: a code to the phone, then the quick sign-up carrying the Kakao details.
        val login = LoginPresenter()
        login.attachView(object : LoginContract.ToView {
            override fun businessSuccess(jsonBean: LoginBean, loginByVerifyCode: Boolean) { bound = jsonBean }
            override fun businessFail(msg: String?, errCode: String?) { throw AssertionError(msg) }
            override fun getImageCodeSuccess(data: ImageCodeBean.Data?) {}
            override fun onGetChildrenInfoSuccess(info: StudentList?) {}
            override fun onGetChildrenInfoFailed(exception: String?) {}
        })
        val code = LoginBackend.codeSentBy("2025550177") { login.getSmsCode("1", "2025550177") }
        login.bindQuickSignup("1", "2025550177", code, Gson().toJson(quickLogon))
        val account = LoginBackend.await { bound }

        kakao.bindParentWithToken("kakao-access-token-7")
        assertEquals(true, LoginBackend.await { home })
        assertEquals(account!!.id, AccountManager.getInstance().userIdPreference)
    }
}
