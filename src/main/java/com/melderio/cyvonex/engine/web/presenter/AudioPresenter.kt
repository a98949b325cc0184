/*
 * Carries out audio commands from the web layer on a media control and reports playback status
 * back to the page. handleLogic maps each AudioEvent to one MediaControl call, and SET_MEDIA_URL
 * first switches the player of the H5 media view. The control starts as a DefaultMediaControl and
 * is replaced whenever canControl is called, so later commands reach the newest one. Status
 * updates go out as a JavaScript call on the audio module of the hyper web view.
 */
package com.melderio.cyvonex.engine.web.presenter

import com.melderio.cyvonex.engine.utils.VLog
import com.melderio.cyvonex.engine.web.bean.AudioEvent
import com.melderio.cyvonex.engine.web.bean.AudioEventParams
import com.melderio.cyvonex.h5media.fragment.H5MediaView
import com.cyvonex.libs.hyper.webview.HyperWebView
import org.json.JSONObject
import v1.BasePresenter
import v1.DefaultMediaControl
import v1.MediaControl

class AudioPresenter(private val hyperView: HyperWebView, private val mediaView: H5MediaView) : BasePresenter() {
    private var mediaControl: MediaControl = DefaultMediaControl()

    override fun canControl(classControl: MediaControl) {
        this.mediaControl = classControl
    }

    fun handleLogic(audioEventParams: AudioEventParams) {
        when (audioEventParams.type) {
            AudioEvent.SET_MEDIA_URL -> {
                // switchPlayer receives this presenter before the URL is set, so any control it
                // installs through canControl is already current when audioSetUrl runs; the switch
                // happens even when mediaUrl is null.
                mediaView.switchPlayer(0, this@AudioPresenter, null)
                VLog.d(TAG, "decode audio autoPlay:" + audioEventParams.autoPlay + " url: " + audioEventParams.mediaUrl)
                // A null URL skips audioSetUrl without any error, and autoPlay is passed as sent,
                // which is true unless the page set it.
                audioEventParams.mediaUrl?.let { url -> mediaControl.audioSetUrl(url, audioEventParams.autoPlay) }
            }
            AudioEvent.PLAY -> {
                mediaControl.audioPlay()
            }
            AudioEvent.PAUSE -> {
                mediaControl.pause()
            }
            AudioEvent.CANCEL -> {
                mediaControl.audioCancel()
            }
            AudioEvent.SET_RATE -> {
                mediaControl.setRate(audioEventParams.rate)
            }
        }
    }

    override fun updateAudioStatus(status: Int, url: String?) {
        super.updateAudioStatus(status, url)
        VLog.d(TAG, "updateAudioStatus status: $status url: $url")
        val params = JSONObject()
        params.put("status", status)
        params.put("type", "audio")
        // org.json removes the key when put gets null, so a null url with status 2 sends
        // {"status":2,"type":"audio"} with no url field.
        params.put("url", url)
        // The page's reply is only logged; nothing waits for it or acts on it.
        hyperView.invokeJsMethod("audio", "updateAudioStatus", params) { data ->
            VLog.d(TAG, "updateAudioStatus native callback data: $data")
        }
    }

    companion object {
        const val TAG = "AudioPresenter"
    }
}
