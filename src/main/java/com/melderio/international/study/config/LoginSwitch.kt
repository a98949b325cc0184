/*
 * Holds login and registration options: allowed types, their defaults, a channel and feature
 * flags.
 */
package com.melderio.international.study.config

import androidx.annotation.Keep

/**
 * Defaults are not checked against their type lists, so a default may be missing from them.
 */
@Keep
data class LoginSwitch(
        val defaultLoginType: String,
        val loginType: List<String>,
        val regist_channel: String,
        val supportForgetPassword: Boolean,
        val supportRegister: Boolean,
        val supportTourist: Boolean,
        val supportOneKeyLogin: Boolean,
        val defaultRegisterType: String,
        val registerType: List<String>,
        val supportKakaoLogin: Boolean
)
