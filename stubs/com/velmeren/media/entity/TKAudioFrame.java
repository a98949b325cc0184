// Stand-in for the RTC SDK's raw audio frame (proprietary, not served): PCM bytes and their rate.
package com.velmeren.media.entity;

public class TKAudioFrame {
    public byte[] buffer;
    public int samplesPerSec;
}
