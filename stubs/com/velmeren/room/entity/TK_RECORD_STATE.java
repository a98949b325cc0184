// Stand-in for the RTC SDK's server-recording state enum (proprietary, not served).
package com.velmeren.room.entity;

public enum TK_RECORD_STATE {
    TK_RECORD_STATE_START,
    TK_RECORD_STATE_STOP
}
