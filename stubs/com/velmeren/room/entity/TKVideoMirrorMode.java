// Stand-in for the RTC SDK's local video mirror modes (proprietary, not served).
package com.velmeren.room.entity;

public enum TKVideoMirrorMode {
    TKVideoMirrorModeAuto,
    TKVideoMirrorModeEnable,
    TKVideoMirrorModeDisabled
}
