// Stand-in for the RTC SDK's stream play type (proprietary, not served).
package com.velmeren.room.entity;

public enum PlayType {
    VIDEO,
    AUDIO
}
