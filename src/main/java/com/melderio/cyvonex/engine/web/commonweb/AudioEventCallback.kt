/*
 * Receives audio commands; AudioModule delivers them only to a context that implements this
 * interface.
 */
package com.melderio.cyvonex.engine.web.commonweb

import com.melderio.cyvonex.engine.web.bean.AudioEventParams

interface AudioEventCallback {

    fun onReceiveAudioEvent(params: AudioEventParams)
}
