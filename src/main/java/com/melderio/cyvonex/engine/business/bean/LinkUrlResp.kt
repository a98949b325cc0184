/*
 * Wraps a single link string, which may be null.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class LinkUrlResp(val link: String?)
