/*
 * Lists the five audio commands a page can send to native playback.
 */
package com.melderio.cyvonex.engine.web.bean

enum class AudioEvent {
    SET_MEDIA_URL,

    PLAY,

    PAUSE,

    CANCEL,

    SET_RATE
}
