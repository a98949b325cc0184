/*
 * One entry button: id, optional text, link and icon, and a needLogin flag.
 */
package com.melderio.cyvonex.engine.home.model

import androidx.annotation.Keep

@Keep
data class DiamondBean(
    val id: Int,
    val btnText: String?,
    val link: String?,
    val iconLink: String?,
    val needLogin: Boolean
)
