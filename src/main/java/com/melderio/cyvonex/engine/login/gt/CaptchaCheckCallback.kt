package com.melderio.cyvonex.engine.login.gt

/**
 * Outcome of one captcha run: the three geetest values on success, or an error, or the user
 * closing the captcha.
 */
interface CaptchaCheckCallback {
    fun onCaptchaOperateSuccess(result: Map<String, String>)
    fun onCaptchaCheckError()
    fun onCaptchaCheckCancel()
}
