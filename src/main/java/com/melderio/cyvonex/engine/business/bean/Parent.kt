/*
 * Carries one flag, showModifyPhoneTip, which is false when not supplied.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class Parent(val showModifyPhoneTip: Boolean = false)
