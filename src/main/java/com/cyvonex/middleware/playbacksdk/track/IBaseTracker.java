/*
 * Receives each tracking event as a TrackInfo; TrackManager forwards events to a registered
 * tracker.
 */
package com.cyvonex.middleware.playbacksdk.track;

import com.cyvonex.middleware.playbacksdk.proguard.IKeep;

public interface IBaseTracker extends IKeep {
    void track(TrackInfo trackInfo);
}
