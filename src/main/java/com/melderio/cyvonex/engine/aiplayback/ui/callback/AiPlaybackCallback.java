/*
 * Forwards native playback events to the web page's JavaScript by asking the activity to invoke a
 * method on the page's "playback" object, ignoring any reply. canControl instead hands the control
 * interface to the activity. Most event payloads are JSON strings built by hand from PBMedia
 * getters; the buffer report is serialized whole with fastjson.
 */
package com.melderio.cyvonex.engine.aiplayback.ui.callback;

import com.alibaba.fastjson.JSON;
import com.melderio.cyvonex.engine.aiplayback.ui.AiPlayBackActivity;
import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBMedia;
import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.PBBaseCallBack;
import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.PBIClassControl;

import java.util.List;

public class AiPlaybackCallback extends PBBaseCallBack {
    /**
     * Every callback dereferences this, so it must be non-null for the callback's whole life.
     */
    private AiPlayBackActivity activity;

    public AiPlaybackCallback(AiPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void canControl(PBIClassControl classControl) {
        activity.setPBIClassControl(classControl);
    }

    @Override
    public void rpCanPlay(PBMedia pbMedia) {
        // Numbers are concatenated unquoted, e.g. mid 3, type 1, buffer 2.5, current 1.0 gives
        // {"mid":3,"type":1,"bufferd":2.5,"current":1.0}; the key is spelled "bufferd", so
        // renaming it changes what the page receives.
        activity.webViewInvokeJsMethod(
                "playback",
                "canPlay",
                "{\"mid\":" + pbMedia.getMid()
                        + ",\"type\":" + pbMedia.getType()
                        + ",\"bufferd\":" + pbMedia.getNativeBuffer()
                        + ",\"current\":" + pbMedia.getNativeCurrent()
                        + "}",
                object -> {});
    }

    @Override
    public void rpMediaProgress(PBMedia pbMedia) {
        activity.webViewInvokeJsMethod(
                "playback",
                "mediaProgress",
                "{\"mid\":" + pbMedia.getMid()
                        + ",\"time\":" + pbMedia.getNativeCurrent()
                        + ",\"duration\":" + pbMedia.getNativeDuration()
                        + ",\"url\":\"" + pbMedia.getUrl() + "\""
                        + ",\"type\":" + pbMedia.getType()
                        + "}",
                object -> {});
    }

    @Override
    public void rpMediaStatus(PBMedia pbMedia) {
        activity.webViewInvokeJsMethod(
                "playback",
                "mediaStatus",
                "{\"mid\":" + pbMedia.getMid()
                        + ",\"status\":" + pbMedia.getNativeStatus()
                        + ",\"duration\":" + pbMedia.getNativeDuration()
                        + "}",
                object -> {});
    }

    @Override
    public void rpReturnCurrentBuffers(List<PBMedia> pbMedias) {
        // The whole list is serialized with fastjson as a JSON array, rather than choosing fields
        // by hand.
        activity.webViewInvokeJsMethod("playback",
                "returnCurrentBuffer", JSON.toJSONString(pbMedias), object -> {});
    }

    @Override
    public void rpSeekOver(PBMedia pbMedia) {
        // The seek completion notice carries only mid and type.
        activity.webViewInvokeJsMethod("playback", "seekOver",
                "{\"mid\":" + pbMedia.getMid() + ",\"type\":" + pbMedia.getType() + "}", object -> {});
    }
}
