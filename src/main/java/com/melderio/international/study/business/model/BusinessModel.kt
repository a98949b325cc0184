/*
 * Immutable description of one selectable business: code, label, image source, drawable resource.
 */
package com.melderio.international.study.business.model

import androidx.annotation.Keep

@Keep
data class BusinessModel(val code: String, val text: String, val image: String,
                         val imageRes: Int = 0
)
