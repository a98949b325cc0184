/*
 * Single-method callback that hands back image bytes, which may be null.
 */
package com.melderio.cyvonex.engine.share.callback

interface LoadImageDataCallback {
    fun onResult(data: ByteArray?)
}
