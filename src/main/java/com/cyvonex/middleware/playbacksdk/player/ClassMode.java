/*
 * The two class sizes a playback config can choose: large or small.
 */
package com.cyvonex.middleware.playbacksdk.player;

import com.cyvonex.middleware.playbacksdk.proguard.IKeep;

public enum ClassMode implements IKeep {
    /**
     * 大班
     */
    OPEN_CLASS,
    /**
     * 小班
     */
    NORMAL_CLASS
}
