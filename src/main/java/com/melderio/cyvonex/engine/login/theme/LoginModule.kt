/*
 * Holds login configuration in one process-wide singleton: init swaps in the theme and capacity
 * configs, and the channel code and support checks read whichever capacity is current, a default
 * LoginCapacityConfig before init runs.
 */
package com.melderio.cyvonex.engine.login.theme

import android.annotation.SuppressLint
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object LoginModule {

    @SuppressLint("StaticFieldLeak")
    @JvmField
    var theme: LoginThemeConfig? = null

    @JvmField
    var capacity: LoginCapacityConfig = LoginCapacityConfig()

    @JvmStatic
    fun init(
        themeConfig: LoginThemeConfig,
        capacityConfig: LoginCapacityConfig
    ) {
        this.theme = themeConfig
        this.capacity = capacityConfig
    }

    val channelCode: String
        get() = capacity.signUpChannelId

    fun supportKakaoLogin(): Boolean {
        return capacity.supportKakaoLogin
    }

    fun supportTourist(): Boolean {
        return capacity.supportTourist
    }

}
