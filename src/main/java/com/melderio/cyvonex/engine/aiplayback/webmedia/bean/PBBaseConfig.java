/*
 * Holds the layout and playback settings for one media item: corner, colours, background image,
 * z-order, an optional rectangle and animation, plus mute, hidden, image-visibility, play-mode and
 * stream flags. Most numeric fields start at -1, zIndex at -20000 and fillMode at 0, so code
 * reading a field that was never assigned sees those values. The nested Rect and Animation use the
 * same -1 starting values.
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.bean;

import androidx.annotation.NonNull;

public class PBBaseConfig {

    // 圆角
    public double corner = -1;
    // 背景颜色
    public String bgColor;
    // 背景图
    public String bgImage;
    //层级 , 默认  -20000
    public int zIndex = -20000;
    /**
     * null until assigned; toString then prints "rect=null".
     */
    public Rect rect;
    /**
     * null until assigned, like rect.
     */
    public Animation animation;
    /**
     * 位图填充方式
     */
    public int fillMode ;
    /**
     *  播放模式
     */
    public int playMode = -1;
    // 是否静音
    public int mute = -1;
    // 是否隐藏
    public int hidden = -1;
    // 图片是否可见
    public int imageVisible = -1;
    // 媒体id
    public int mid = -1;
    // 回调音量更新间隔
    public int volumeUpdatePeriod = -1;
    // 默认值 DEFAULT_STREAM_ID
    public String streamId = "DEFAULT_STREAM_ID";

    /**
     * Nested rect and animation print through their own toString, e.g. "rect=Rect{x=0, y=0, w=100,
     * h=50}".
     */
    @Override
    public String toString() {
        return "BaseConfig{"
                + "corner="
                + corner
                + ", bgColor="
                + bgColor
                + ", bgImage="
                + bgImage
                + ", zIndex="
                + zIndex
                + ", rect="
                + rect
                + ", animation="
                + animation
                + ", fillMode="
                + fillMode
                + ", playMode="
                + playMode
                + ", mute="
                + mute
                + ", hidden="
                + hidden
                + ", imageVisible="
                + imageVisible
                + ", mid="
                + mid
                + ", volumeUpdatePeriod="
                + volumeUpdatePeriod
                + ", streamId="
                + streamId
                + "}";
    }

    /**
     * enable is an int flag rather than a boolean and, like duration, starts at -1.
     */
    public static class Animation {

        public int enable = -1;

        // 持续时间
        public double duration = -1;

        @NonNull
        @Override
        public String toString() {
            return "Animation{" + "enable=" + enable + ", duration=" + duration + '}';
        }
    }

    /**
     * All four values start at -1.
     */
    public static class Rect {

        public int x = -1;
        public int y = -1;
        public int w = -1;
        public int h = -1;

        @NonNull
        @Override
        public String toString() {
            return "Rect{" + "x=" + x + ", y=" + y + ", w=" + w + ", h=" + h + '}';
        }
    }

}
