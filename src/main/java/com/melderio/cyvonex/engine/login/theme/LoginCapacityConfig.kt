/*
 * Holds the login screen's capability settings as a serializable value: which sign-in modes are
 * offered, which is preselected, and a few feature switches. Sign-in and sign-up modes are bit
 * flags packed into Int fields. The derived getters test single bits with the companion constants
 * and then OR those results into broader questions such as "any phone login" or "password by
 * default". Nothing is mutable, so every getter is a pure function of the constructor values.
 */
package com.melderio.cyvonex.engine.login.theme

import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization, properties that have defaults may be absent from the input and then
 * take those defaults. A missing defaultLoginType therefore becomes 1, which is SIGN_IN_PHONE_PWD,
 * so only the phone password mode reads as the default.
 */
@Serializable
data class LoginCapacityConfig(
    /**
     * 支持的登录方式
     *
     * @see [SIGN_IN_ALL]
     * @see [SIGN_IN_PHONE_PWD]
     * @see [SIGN_IN_PHONE_VERIFY]
     * @see [SIGN_IN_EMAIL_PWD]
     * @see [SIGN_IN_EMAIL_VERIFY]
     */
    val supportLoginType: Int = SIGN_IN_ALL,
    /**
     * 默认登录标签
     */
    val defaultLoginType: Int = 1,
    /**
     * 是否支持忘记密码
     */
    val supportResetPwd: Boolean = true,
    /**
     * 不使用此字段
     */
    @Deprecated("Non use")
    val supportSignUp: Boolean = false,
    /**
     * 是否支持游客登录
     */
    val supportTourist: Boolean = false,
    /**
     * 不使用此字段
     */
    @Deprecated("Non use")
    val supportSignUpFlag: Int = SIGN_UP_ALL,
    /**
     * 不使用此字段
     */
    @Deprecated("Non use")
    val defaultSignUpType: Int = SIGN_UP_PHONE_VERIFY,

    // 注册时所需要的配置
    val signUpChannelId: String = "",
    val privacyWebUrl: String? = null,

    /**
     * 是否支持一键登录
     */
    val supportOneKeyLogin: Boolean = false,

    /**
     * 一键登录秘钥
     */
    val oneKeyLoginSecretKey: String? = null,

    /**
     * 是否支持kakao登录
     */
    val supportKakaoLogin: Boolean = false
) {

    /**
     * 是否支持忘记密码
     */
    fun isSupportResetPwd(): Boolean = supportResetPwd

    /**
     * 不使用此字段
     */
    fun isSupportSignUp(): Boolean = supportSignUp

    /**
     * 是否支持游客登录
     */
    fun isSupportTourist(): Boolean = supportTourist

    //region ---------------- 登录方式相关 ----------------
    /**
     * 手机号 Verify Code 登录模式是否支持，此参数只代表是否支持
     */
    val isSupportPhoneVerifyCodeLogin: Boolean
        get() = supportLoginType and SIGN_IN_PHONE_VERIFY == SIGN_IN_PHONE_VERIFY

    /**
     * 邮箱 Verify Code 登录模式是否支持，此参数只代表是否支持
     */
    val isSupportEmailVerifyCodeLogin: Boolean
        get() = supportLoginType and SIGN_IN_EMAIL_VERIFY == SIGN_IN_EMAIL_VERIFY

    /**
     * 手机号 密码 登录模式是否支持，此参数只代表是否支持
     */
    val isSupportPhonePasswordLogin: Boolean
        get() = supportLoginType and SIGN_IN_PHONE_PWD == SIGN_IN_PHONE_PWD

    /**
     * 邮箱 密码 登录模式是否支持，此参数只代表是否支持
     */
    val isSupportEmailPasswordLogin: Boolean
        get() = supportLoginType and SIGN_IN_EMAIL_PWD == SIGN_IN_EMAIL_PWD

    /**
     * 手机号 注册模式是否支持
     */
    val isSupportPhoneSignUp: Boolean
        get() = supportSignUpFlag and SIGN_UP_PHONE_VERIFY == SIGN_UP_PHONE_VERIFY

    /**
     * 邮箱 注册模式是否支持
     */
    val isSupportEmailSignUp: Boolean
        get() = supportSignUpFlag and SIGN_UP_EMAIL_VERIFY == SIGN_UP_EMAIL_VERIFY

    /**
     * 手机号 登录是否支持
     */
    fun isSupportPhoneLogin(): Boolean =
        isSupportPhoneVerifyCodeLogin || isSupportPhonePasswordLogin

    /**
     * 邮箱 登录是否支持
     */
    fun isSupportEmailLogin(): Boolean =
        isSupportEmailVerifyCodeLogin || isSupportEmailPasswordLogin

    /**
     * 是否支持密码
     */
    fun isSupportPasswordLogin(): Boolean = isSupportPhonePasswordLogin || isSupportEmailPasswordLogin

    /**
     * VerifyCode 是否支持
     */
    fun isSupportVerifyCodeLogin(): Boolean =
        isSupportPhoneVerifyCodeLogin || isSupportEmailVerifyCodeLogin


    /**
     * 手机号 verify code 登录是否为默认
     */
    val isPhoneVerifySignInDefault: Boolean
        get() = defaultLoginType and SIGN_IN_PHONE_VERIFY == SIGN_IN_PHONE_VERIFY

    /**
     * 手机号 密码 登录是否为默认
     */
    val isPhonePasswordSignInDefault: Boolean
        get() = defaultLoginType and SIGN_IN_PHONE_PWD == SIGN_IN_PHONE_PWD

    /**
     * 邮箱 verify code 登录是否为默认
     */
    val isEmailVerifySignInDefault: Boolean
        get() = defaultLoginType and SIGN_IN_EMAIL_VERIFY == SIGN_IN_EMAIL_VERIFY

    /**
     * 邮箱 密码 登录是否为默认
     */
    val isEmailPasswordSignInDefault: Boolean
        get() = defaultLoginType and SIGN_IN_EMAIL_PWD == SIGN_IN_EMAIL_PWD

    /**
     * 默认使用密码登录
     */
    val isPwdSignInDefault: Boolean
        get() = isPhonePasswordSignInDefault || isEmailPasswordSignInDefault

    /**
     * 默认使用verifyCode
     */
    val isVerifySignInDefault: Boolean
        get() = isPhoneVerifySignInDefault || isEmailVerifySignInDefault

    /**
     * 手机号 登录是否为默认
     */
    val isPhoneSignInDefault: Boolean
        get() = isPhoneVerifySignInDefault || isPhonePasswordSignInDefault

    /**
     * 邮箱 登录是否为默认
     */
    val isEmailSignInDefault: Boolean
        get() = isEmailVerifySignInDefault || isEmailPasswordSignInDefault
    //endregion


    //region ---------------- 注册方式相关 ----------------
    /**
     * 手机号 注册是否为默认
     */
    val isPhoneDefaultSignUp: Boolean
        get() = defaultSignUpType and SIGN_UP_PHONE_VERIFY == SIGN_UP_PHONE_VERIFY

    /**
     * 邮箱 注册是否为默认
     */
    val isEmailDefaultSignUp: Boolean
        get() = defaultSignUpType and SIGN_UP_EMAIL_VERIFY == SIGN_UP_EMAIL_VERIFY
    //endregion

    companion object {
        /**
         * Each sign-in mode owns one distinct bit, so one Int can carry any combination. Getters
         * check (flags and BIT) == BIT: infix and binds tighter than ==, so the mask is applied
         * before the comparison.
         */
        const val SIGN_IN_PHONE_PWD = 1

        /**
         * Values 2, 4 and 8 follow. For example, supportLoginType = 5 (1 or 4) enables phone and
         * email password login, while isSupportVerifyCodeLogin() returns false.
         */
        const val SIGN_IN_PHONE_VERIFY = 1 shl 1
        const val SIGN_IN_EMAIL_PWD = 1 shl 2
        const val SIGN_IN_EMAIL_VERIFY = 1 shl 3

        /**
         * 0xFF sets bits 0 through 7, which covers all four sign-in bits, so every isSupport…Login
         * getter is true. Bits above 8 are set but no getter reads them.
         */
        const val SIGN_IN_ALL = 0xFF

        /**
         * Sign-up flags form their own bit space and reuse the values 1 and 2. They only have
         * meaning when tested against supportSignUpFlag and defaultSignUpType, never against the
         * sign-in fields.
         */
        const val SIGN_UP_PHONE_VERIFY = 1

        /**
         * Equals 2. With defaultSignUpType at its default of 1, isPhoneDefaultSignUp is true and
         * isEmailDefaultSignUp is false.
         */
        const val SIGN_UP_EMAIL_VERIFY = 1 shl 1

        /**
         * Like SIGN_IN_ALL, 0xFF covers both sign-up bits, so isSupportPhoneSignUp and
         * isSupportEmailSignUp are both true under the default supportSignUpFlag.
         */
        const val SIGN_UP_ALL = 0xFF

        /**
         * Names the JSON file for this configuration. It is internal, so only code in the same
         * module can refer to it.
         */
        internal const val CONFIG_FILE_NAME = "LoginCapacityConfig.json"
    }

}
