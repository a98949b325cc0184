/*
 * Describes one media item both as the page asked for it and as native playback reports it. mid,
 * type, url, time and config come from the page side, while buffer, current position, status and
 * duration are filled in natively and read back by the callbacks that report to the page. It also
 * holds the player and views attached to the item. Fields are public and also have getters and
 * setters.
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.bean;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.aiplayback.webmedia.player.PBEmptyPlayer;

/**
 * 媒体文件
 */
public class PBMedia {

    //media id
    public int mid = -1;

    //media type
    public int type = -1;

    //media url
    public String url;

    /**
     * A float with no initializer, so 0 until set.
     */
    public float nativeMediaReadyTime;

    /**
     * Starts at -1 like mid and type.
     */
    public float time = -1;

    public boolean nativeIsNeedPlaying;

    /**
     * null on the no-argument constructor.
     */
    public PBBaseConfig config;

    /**
     * null on the no-argument constructor.
     */
    public PBEmptyPlayer player;

    //native buffer and current
    public double nativeBuffer;
    /**
     * Stored as double, but the constructor and setter take long, so whole values only arrive
     * through them.
     */
    public double nativeCurrent;
    //native player status
    public int nativeStatus;
    //native media duration
    public double nativeDuration;

    /**
     * A view attached to this media, null until assigned.
     */
    public ImageView skImg;

    /**
     * A view attached to this media, null until assigned.
     */
    public View glPlayerWrapper;

    /**
     * buffer, current and duration arrive as long and widen to double, e.g. 1500 is stored as
     * 1500.0.
     */
    public PBMedia(int mid, int type, String url, float time, PBBaseConfig config,
            PBEmptyPlayer player, long buffer, long current, int nativeStatus, long duration) {
        this.mid = mid;
        this.type = type;
        this.url = url;
        this.time = time;
        this.config = config;
        this.player = player;
        this.nativeBuffer = buffer;
        this.nativeCurrent = current;
        this.nativeStatus = nativeStatus;
        this.nativeDuration = duration;
    }

    public PBBaseConfig getConfig() {
        return config;
    }

    public int getMid() {
        return mid;
    }

    public double getNativeBuffer() {
        return nativeBuffer;
    }

    public double getNativeCurrent() {
        return nativeCurrent;
    }

    public double getNativeDuration() {
        return nativeDuration;
    }

    public int getNativeStatus() {
        return nativeStatus;
    }

    public PBEmptyPlayer getPlayer() {
        return player;
    }

    public float getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setConfig(PBBaseConfig config) {
        this.config = config;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    /**
     * Taking long means a fractional value such as 2.5 cannot be passed here; assigning the field
     * directly keeps fractions.
     */
    public void setNativeBuffer(long nativeBuffer) {
        this.nativeBuffer = nativeBuffer;
    }

    public void setNativeCurrent(long nativeCurrent) {
        this.nativeCurrent = nativeCurrent;
    }

    public void setNativeDuration(long nativeDuration) {
        this.nativeDuration = nativeDuration;
    }

    public void setNativeStatus(int nativeStatus) {
        this.nativeStatus = nativeStatus;
    }

    public void setPlayer(PBEmptyPlayer player) {
        this.player = player;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes only mid and url; type, timing, config and native state are left out.
        return "Media{" +
                "mid=" + mid +
                ", url:" + url;
    }

    public PBMedia() {
    }

    /**
     * Pairs a media id with a stream id, starting at -1 and "DEFAULT_STREAM_ID", the same values
     * PBBaseConfig uses.
     */
    public static class VideoInfo {
        public int mid = -1;
        public String streamId = "DEFAULT_STREAM_ID";

        @Override
        @NonNull
        public String toString() {
            return "VideoInfo{"
                    + "mid="
                    + mid
                    + ", streamId="
                    + streamId
                    + "}";
        }
    }
    /**
     * null until assigned; no constructor sets it.
     */
    public VideoInfo videoInfo;
}
