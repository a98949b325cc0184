package com.melderio.cyvonex.engine.login.interceptor

import com.melderio.cyvonex.engine.base.manager.CustomActivityManager
import com.melderio.cyvonex.engine.login.gt.CaptchaCheckCallback
import com.melderio.cyvonex.engine.login.gt.Geetest4
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource
import com.melderio.cyvonex.engine.network.exception.CaptchaCancelException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * Puts a captcha in front of sending a verification code when the server asks for one: the
 * captcha settings are fetched first; with verifySwitch on, the geetest captcha runs on the
 * current screen and its three values are added to the form. Closing the captcha fails the
 * request with CaptchaCancelException.
 */
class CaptchaNetInterceptor : Interceptor {

    private val codePaths = listOf("/verifyCode/sendSms", "/verifyCode/sendEmail", "/verifyCode/send")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body()
        if (body !is FormBody || codePaths.none { request.url().encodedPath().endsWith(it) }) {
            return chain.proceed(request)
        }
        val captcha = AccountRemoteSource.verifyCodeCaptcha().execute().body()?.data
        if (captcha == null || !captcha.verifySwitch) {
            return chain.proceed(request)
        }
        val activity = CustomActivityManager.getInstance().currentActivity
            ?: throw IOException("No screen to show the captcha on")
        var result: Map<String, String>? = null
        var cancelled = false
        val done = CountDownLatch(1)
        val geetest = Geetest4(activity)
        geetest.setCheckCallback(object : CaptchaCheckCallback {
            override fun onCaptchaOperateSuccess(result: Map<String, String>) {
                geetest.showSuccessDialog()
                geetest.dismiss()
                setResult(result)
            }

            override fun onCaptchaCheckError() {
                geetest.showFailedDialog()
                done.countDown()
            }

            override fun onCaptchaCheckCancel() {
                cancelled = true
                done.countDown()
            }

            private fun setResult(values: Map<String, String>) {
                result = values
                done.countDown()
            }
        })
        geetest.setRegisterResultJson(
            JSONObject().put("success", if (captcha.init_success) 1 else 0).put("challenge", captcha.challenge)
                .put("gt", captcha.gt).put("new_captcha", captcha.new_captcha)
        )
        geetest.startCustomFlow()
        done.await()
        val values = result ?: throw if (cancelled) CaptchaCancelException("Captcha cancel") else IOException("Captcha failed")
        val form = FormBody.Builder()
        for (i in 0 until body.size()) {
            form.addEncoded(body.encodedName(i), body.encodedValue(i))
        }
        values.forEach { (key, value) -> form.add(key, value) }
        return chain.proceed(request.newBuilder().method(request.method(), form.build()).build())
    }
}
