/*
 * Listener through which a volume value is reported as an int.
 */
package com.cyvonex.playback.interfaces;

public interface VolumeSeekCallback {
    /**
     * 音量回调
     */
    void onSeekVolume(int value);
}
