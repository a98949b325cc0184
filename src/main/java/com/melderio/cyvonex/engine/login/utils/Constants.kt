/*
 * Holds the string codes the login code uses to recognise specific login and sign-up error cases.
 */
package com.melderio.cyvonex.engine.login.utils

object Constants {

    /**
     * 已废弃：不支持手机号+密码直接注册
     */
    @Deprecated("Brightlearn no longer supports direct registration with a mobile number and password")
    const val USER_NOT_EXIST_IF_SIGNUP = "USER_NOT_EXIST_IF_SIGNUP"
    /**
     * 登录验证码错误码
     */
    const val IMAGE_CODE_INVALID = "IMAGE_CODE_INVALID"

    /**
     * 登录错误包含锁定次数
     */
    const val EXCEED_LOGIN_MAX_NUM = "EXCEED_LOGIN_MAX_NUM"
}
