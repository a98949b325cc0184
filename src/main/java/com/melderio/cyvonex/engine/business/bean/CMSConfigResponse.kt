/*
 * Groups a title, subtitle and subtitle URL with an optional list of CMSConfigNodeData children.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class CMSConfigResponse(
        val title: String?,
        val subTitle: String?,
        val subUrl: String?,
        val childData: List<CMSConfigNodeData>?
)
