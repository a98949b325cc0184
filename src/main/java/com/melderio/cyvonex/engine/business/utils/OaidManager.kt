/*
 * Holds process-wide, mutable OAID, VAID and AAID strings that stay null until something assigns
 * them.
 */
package com.melderio.cyvonex.engine.business.utils

/**
 * OAID、AAID、VAID管理
 */
object OaidManager {
    var oaid: String? = null
    var vaid: String? = null
    var aaid: String? = null
}
