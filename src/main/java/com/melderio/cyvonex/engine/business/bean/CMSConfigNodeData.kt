/*
 * Holds one content node with nullable fields: title, text, image, video, tab label and colour,
 * and a button with its URL.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class CMSConfigNodeData(
    val title: String?,
    val content: String?,
    val image: String?,
    val video: String?,
    val tabTitle: String?,
    val tabColor: String?,
    val buttonTitle: String?,
    val buttonUrl: String?
)
