// Stand-in for the RTC SDK's audio state enum (proprietary, not served).
package com.velmeren.media.entity;

public enum TK_AUDIO_STATE {
    TK_AUDIO_STATE_STOPPED,
    TK_AUDIO_STATE_PLAYING
}
