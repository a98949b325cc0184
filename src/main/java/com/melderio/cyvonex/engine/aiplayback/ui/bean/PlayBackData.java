/*
 * Carries one H5 playback command to native code: its type, an optional media list, an optional
 * background and a buffer length. The Builder turns the raw strings from JavaScript into these
 * fields, swallowing every parse error so a bad argument yields null or 0 rather than an
 * exception.
 */
package com.melderio.cyvonex.engine.aiplayback.ui.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBBackground;
import com.melderio.cyvonex.engine.aiplayback.webmedia.bean.PBMedia;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayBackData implements Serializable {
    public ArrayList<PBMedia> media;
    public PBBackground background;
    public long canPlayBufferLength;
    public PlayBackJsType type;


    @Override
    public String toString() {
        return "PlayBackData{" +
                "media=" + media +
                ", background=" + background +
                ", canPlayBufferLength=" + canPlayBufferLength +
                ", type=" + type +
                '}';
    }

    public static final class Builder {
        private ArrayList<PBMedia> media;
        private PBBackground background;
        private PlayBackJsType type;
        private long canPlayBufferLength;

        private Builder() {
            // -1 marks the length as not supplied, distinct from the 0 a failed parse gives.
            canPlayBufferLength = -1;
        }

        /**
         * Returns a fresh builder on each call; nothing is shared between commands.
         */
        public static Builder obtain() {
            return new Builder();
        }

        public PlayBackData build() {
            PlayBackData playBackData = new PlayBackData();
            playBackData.type = type;
            playBackData.media = media;
            playBackData.canPlayBufferLength = canPlayBufferLength;
            playBackData.background = background;
            return playBackData;
        }

        public Builder withMedia(String media) {
            // Null or empty input, invalid JSON, and any parse or cast failure all leave media
            // null.
            ArrayList<PBMedia> medias = null;
            try {
                if (!TextUtils.isEmpty(media)) {
                    medias = (ArrayList<PBMedia>) JSON.parseArray(media, PBMedia.class);
                }
            } catch (Exception e) {
                // 解析失败时不设置media
                medias = null;
            }
            this.media = medias;
            return this;
        }

        public Builder withBackground(String background) {
            PBBackground pBButton;
            try {
                // Null input gives null; malformed JSON is caught and also gives null.
                pBButton = background != null ? JSON.parseObject(background, PBBackground.class) : null;
            } catch (Exception e) {
                pBButton = null;
            }
            this.background = pBButton;
            return this;
        }

        public Builder withCanPlayBufferLength(String canPlayBufferLength) {
            long length;
            try {
                // Null, blank, decimal or out-of-range text throws here and becomes 0; for example
                // "1.5" and "99999999999999999999" both give 0.
                length = Long.parseLong(canPlayBufferLength);
            } catch (Exception e) {
                length = 0;
            }
            this.canPlayBufferLength = length;
            return this;
        }

        public Builder withType(PlayBackJsType type) {
            this.type = type;
            return this;
        }
    }
}
