/*
 * Carries one audio command; readers use only the fields its type needs, and the rest keep their
 * defaults.
 */
package com.melderio.cyvonex.engine.web.bean

class AudioEventParams constructor(val type: AudioEvent) {

    var mediaUrl: String? = null

    var autoPlay = true

    var rate: Float = 1f

    override fun toString(): String {
        return "AudioEventParams(type=$type, mediaUrl=$mediaUrl, autoPlay=$autoPlay, rate=$rate)"
    }
}
