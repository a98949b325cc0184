package com.melderio.cyvonex.engine.login.register

import android.content.Intent
import android.view.View
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.account.data.dto.RegisterBean
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.FreshRouter
import testsupport.LoginBackend
import java.util.TreeMap

/** /user/setpw after an e-mail sign-up: two different passwords are refused; the same one twice finishes the sign-up and signs the parent in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetRegisterPWActivityTest {

    @After
    fun stop() {
        BackendServer.stop()
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).saveAccountPreference("", "", "")
    }

    @Test
    fun theSamePasswordTwiceFinishesTheSignUp() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        // the e-mail step of the sign-up gives the token this page carries
        var token: String? = null
        val register = RegisterPresenter()
        register.attachView(object : RegisterContract.ToView {
            override fun businessSuccess(t: String) { token = t }
            override fun businessSuccess(data: RegisterBean.Data) {}
            override fun businessFail(msg: String) = throw AssertionError(msg)
            override fun getCodeFail(msg: String) = throw AssertionError(msg)
        })
        val code = LoginBackend.codeSentBy("sign.up@mail.example") { register.sendMailCode("sign.up@mail.example") }
        register.doMailRegister(TreeMap(mapOf("email" to "sign.up@mail.example", "code" to code)))
        val signUp = LoginBackend.await { token }

        val intent = Intent(app, SetRegisterPWActivity::class.java).putExtra("token", signUp).putExtra("name", "sign.up@mail.example")
        val page = Robolectric.buildActivity(SetRegisterPWActivity::class.java, intent).setup().get()
        val first = page.findViewById<SingleLineInputLayout>(R.id.pw_first).inputEdit
        val again = page.findViewById<SingleLineInputLayout>(R.id.pw_again).inputEdit
        first.setText("abc12345")
        again.setText("abc12346")
        page.findViewById<View>(R.id.confirm).performClick()
        assertEquals(page.getString(R.string.secret_not_same), ShadowToast.getTextOfLatestToast())

        again.setText("abc12345")
        page.findViewById<View>(R.id.confirm).performClick()
        val account = AccountManager.getInstance(app)
        assertTrue(LoginBackend.await { account.tokenPreference.takeIf { it.isNotEmpty() } }!!.isNotEmpty())
        assertEquals("sign.up@mail.example", account.accountPreference)
    }
}
