/*
 * One entry of the site list; @Keep preserves its field names.
 */
package com.melderio.cyvonex.engine.business.site.model

import androidx.annotation.Keep

@Keep
data class BusinessModel(
    val code: String,  //站点code
    val text: String,  //站点简称
    val image: String  //站点logo
)
