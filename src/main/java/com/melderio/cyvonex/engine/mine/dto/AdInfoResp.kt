/*
 * Wraps a status code, an optional AdInfo list and two optional messages.
 */
package com.melderio.cyvonex.engine.mine.dto

data class AdInfoResp(
    val code: Int,
    val data: List<AdInfo>?,
    val localMsg: String?,
    val msg: String?
)
