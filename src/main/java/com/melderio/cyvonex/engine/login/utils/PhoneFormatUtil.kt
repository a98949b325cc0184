package com.melderio.cyvonex.engine.login.utils

/**
 * 手机号显示格式工具。
 *
 * 目标：无论当前 App 是 RTL 语言还是 LTR，都强制以 LTR 渲染。
 *
 * 说明：在开头加一个 LRM（U+200E）避免数字被 RTL 重排。
 */
object PhoneFormatUtil {

    fun formatPhoneLTR(countryCode: String?, phoneNumber: String?): String {
        val cc = countryCode.orEmpty()
        val pn = phoneNumber.orEmpty()
        // 保持 “+cc phone” 的结构，但强制 LTR
        return "\u200E+$cc $pn"
    }

    fun formatPhoneLTRWithBrackets(countryCode: String?, phoneNumber: String?): String {
        val cc = countryCode.orEmpty()
        val pn = phoneNumber.orEmpty()
        // 用于 (+xx phone) 这种带括号展示；强制 LTR
        return "\u200E(+$cc $pn)"
    }
}
