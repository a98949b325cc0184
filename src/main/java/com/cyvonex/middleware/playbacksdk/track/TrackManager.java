/*
 * Holds one global tracker. Registering replaces the previous tracker, and events sent while none
 * is registered are dropped.
 */
package com.cyvonex.middleware.playbacksdk.track;

public class TrackManager {
    private static IPlaybackTracker playbackTracker;

    public static void regist(IPlaybackTracker tracker) {
        playbackTracker = tracker;
    }

    public static void track(TrackInfo trackInfo) {
        // The field is read once, so the null check and the call use the same reference.
        IBaseTracker tracker = playbackTracker;
        if (tracker != null) {
            tracker.track(trackInfo);
        }
    }

    public static void unRegist(){
        playbackTracker = null;
    }
}
