/*
 * Exposes audio controls to WebView and Weex pages under the module name audio. Each JS method
 * logs the call, packs its arguments into AudioEventParams and passes them to sendEvent, which
 * forwards them to the module's context. Nothing is returned to the page, and no state is kept
 * between calls.
 */
package com.melderio.cyvonex.engine.web.webmodule

import androidx.annotation.Keep
import com.melderio.cyvonex.engine.utils.VLog
import com.melderio.cyvonex.engine.web.bean.AudioEvent
import com.melderio.cyvonex.engine.web.bean.AudioEventParams
import com.melderio.cyvonex.engine.web.commonweb.AudioEventCallback
import com.taobao.weex.annotation.JSMethod
import com.cyvonex.libs.hyper.HyperModule
import com.cyvonex.libs.hyper.Module
import com.cyvonex.libs.hyper.Param

@Module(name = "audio", forWebView = true, forWeex = true)
@Keep
class AudioModule : HyperModule() {

    /**
     * Only a context that implements AudioEventCallback receives the command; any other context
     * gets an error log, and the command is dropped without telling the page.
     */
    private fun sendEvent(audioEventParams: AudioEventParams) {
        when (context) {
            is AudioEventCallback -> {
                (context as AudioEventCallback).onReceiveAudioEvent(audioEventParams)
            }
            else -> {
                VLog.e(TAG, "Context not support audio module.")
            }
        }
    }

    /**
     * cancel, pause and play carry only their type; the other fields keep their defaults.
     */
    @JSMethod
    fun cancel() {
        VLog.d(TAG, "cancel")
        sendEvent(AudioEventParams(AudioEvent.CANCEL))
    }

    @JSMethod
    fun pause() {
        VLog.d(TAG, "pause")
        sendEvent(AudioEventParams(AudioEvent.PAUSE))
    }

    @JSMethod
    fun play() {
        VLog.d(TAG, "play")
        sendEvent(AudioEventParams(AudioEvent.PLAY))
    }

    @JSMethod
    fun rate(@Param("rate") rate: Float) {
        VLog.d(TAG, "rate: $rate")
        // Only rate is set; mediaUrl stays null and autoPlay stays true, and the SET_RATE branch
        // ignores both.
        val audioEventParams = AudioEventParams(AudioEvent.SET_RATE)
        audioEventParams.rate = rate
        sendEvent(audioEventParams)
    }

    @JSMethod
    fun setUrl(@Param("url") url: String, @Param("autoPlay") autoPlay: Boolean) {
        VLog.d(TAG, "setUrl autoPlay: $autoPlay url: $url")
        val audioEventParams = AudioEventParams(AudioEvent.SET_MEDIA_URL).apply {
            this.mediaUrl = url
            this.autoPlay = autoPlay
        }
        sendEvent(audioEventParams)
    }

    companion object {
        const val TAG = "AudioModule"
    }
}
