/*
 * Lists the login and sign-up modes: one smart-judge entry plus login or sign-up by phone or
 * email, with a code or a password. The description argument is a plain constructor parameter, not
 * a property.
 */
package com.melderio.cyvonex.engine.account.data.dto

enum class SmartLoginAction(description: String) {
    /**
     * 智能判断是登录还是注册等业务
     */
    SMART_JUDGE("智能判断是登录还是注册等业务"),

    /**
     * 手机号验证码登录
     */
    LOGIN_CODE_PHONE("手机号验证码登录"),

    /**
     * 邮箱验证码登录
     */
    LOGIN_CODE_EMAIL("邮箱验证码登录"),

    /**
     * 手机号密码登录
     */
    LOGIN_PWD_PHONE("手机号密码登录"),

    /**
     * 邮箱密码登录
     */
    LOGIN_PWD_EMAIL("邮箱密码登录"),

    /**
     * 手机号验证码注册
     */
    SIGNUP_CODE_PHONE("手机号验证码注册"),

    /**
     * 邮箱验证码注册
     */
    SIGNUP_CODE_EMAIL("邮箱验证码注册"),

    /**
     * 手机号密码注册
     */
    SIGNUP_PWD_PHONE("手机号密码注册"),

    /**
     * 邮箱密码注册
     */
    SIGNUP_PWD_EMAIL("邮箱密码注册"),
}
