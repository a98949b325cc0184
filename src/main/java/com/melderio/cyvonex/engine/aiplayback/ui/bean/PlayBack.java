/*
 * Exposes a "playback" module to H5 pages, in both Weex and WebView, turning JavaScript calls into
 * native events. Each media method parses its string arguments into a PlayBackData of the matching
 * PlayBackJsType, logs it and posts it on the default EventBus; the heartbeat call posts a
 * Heartbeat instead. Nothing is returned to the page, so any reply must travel back by another
 * route.
 */
package com.melderio.cyvonex.engine.aiplayback.ui.bean;

import androidx.annotation.Keep;

import com.melderio.cyvonex.engine.aiplayback.widget.utils.PBLog;
import com.melderio.cyvonex.engine.web.bean.Heartbeat;
import com.taobao.weex.annotation.JSMethod;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;
import com.cyvonex.libs.hyper.Param;

import org.greenrobot.eventbus.EventBus;

/**
 * 此类用于和H5进行交互
 */
@Keep
@Module(name = "playback", forWeex = true, forWebView = true)
public class PlayBack extends HyperModule {
    private static final String LOG = "PlayBack";


    /**
     * Every command arrives as the same PlayBackData class, so its type field is what tells them
     * apart; a malformed media string still posts, with media left null.
     */
    private void post(PlayBackData data) {
        PBLog.d(LOG, "收到消息:" + data.toString());
        EventBus.getDefault().post(data);
    }


    @JSMethod
    public void createMedias(@Param(value = "medias") String medias) {
        post(PlayBackData.Builder.obtain().withMedia(medias).withType(PlayBackJsType.createMedia).build());
    }

    @JSMethod
    public void prepareMedia(@Param(value = "medias") String medias) {
        post(PlayBackData.Builder.obtain().withMedia(medias).withType(PlayBackJsType.prepareMedia).build());
    }

    @JSMethod
    public void destroyAllMedias() {
        // Carries only the type; media stays null.
        post(PlayBackData.Builder.obtain().withType(PlayBackJsType.destroyAllMedias).build());
    }


    @JSMethod
    public void destroyMedias(@Param(value = "medias") String medias) {
        post(PlayBackData.Builder.obtain().withMedia(medias).withType(PlayBackJsType.destroyMedias).build());
    }

    @JSMethod
    public void playMedia(@Param(value = "medias") String medias) {
        post(PlayBackData.Builder.obtain().withMedia(medias).withType(PlayBackJsType.playMedia).build());
    }


    @JSMethod
    public void pause(@Param(value = "medias") String medias) {
        post(PlayBackData.Builder.obtain().withMedia(medias).withType(PlayBackJsType.pause).build());
    }

    @JSMethod
    public void resume(@Param(value = "medias") String medias) {
        post(PlayBackData.Builder.obtain().withMedia(medias).withType(PlayBackJsType.resume).build());
    }

    @JSMethod
    public void seek(@Param(value = "medias") String medias) {
        post(PlayBackData.Builder.obtain().withMedia(medias).withType(PlayBackJsType.seek).build());
    }

    @JSMethod
    public void config(@Param(value = "medias") String medias, @Param(value = "background") String background) {
        // Both strings are parsed independently, so a bad background leaves background null while
        // media may still parse.
        post(PlayBackData.Builder.obtain().withMedia(medias).withBackground(background).withType(PlayBackJsType.config).build());
    }

    @JSMethod
    public void pageBack() {
        // Like destroyAllMedias, carries no payload.
        post(PlayBackData.Builder.obtain().withType(PlayBackJsType.pageBack).build());
    }

    @JSMethod()
    public void getCurrentBuffer(@Param(value = "medias") String medias) {
        post(PlayBackData.Builder.obtain().withMedia(medias).withType(PlayBackJsType.getCurrentBuffer).build());
    }

    @JSMethod
    public void setCanplayBufferLength(@Param(value = "canplayBufferLength") String canPlayBufferLength) {
        // The JavaScript parameter is named canplayBufferLength; a non-numeric value such as "abc"
        // posts 0, while "2000" posts 2000.
        post(PlayBackData.Builder.obtain().withCanPlayBufferLength(canPlayBufferLength)
                .withType(PlayBackJsType.setCanPlayBufferLength).build());
    }

    @JSMethod
    public void postHeartbeat(@Param(value = "reftest") String mString) {
        // 通过事件总线发送心跳
        PBLog.d(LOG, "postHeartbeat reftest:" + mString);
        // The page's value is prefixed, so "abc" is posted as "from h5:abc".
        EventBus.getDefault().post(new Heartbeat("from h5:" + mString));
    }
}
