/*
 * Immutable envelope repeating BaseBeanKt's code and message fields around InventoryInfo data.
 */
package com.melderio.cyvonex.engine.book.data.bean

import androidx.annotation.Keep

@Keep
data class ClassInfoResp(
    val code: Int,
    val msg: String?,
    val localMsg: String?,
    val data: InventoryInfo?
)
