// Stand-in for the RTC SDK's video state enum (proprietary, not served).
package com.velmeren.media.entity;

public enum TK_VIDEO_STATE {
    TK_VIDEO_STATE_STOPPED,
    TK_VIDEO_STATE_PLAYING
}
