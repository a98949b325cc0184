/*
 * Tracker type registered with TrackManager, with event codes to pass to TrackInfo.create.
 */
package com.cyvonex.middleware.playbacksdk.track;

public interface IPlaybackTracker extends IBaseTracker {
    int EVENT_SWITCH_LINE = 100;
    int EVENT_PLAY_ERROR = 102;
    int EVENT_PLAY_SYNC_CONTROL = 103;
    int EVENT_PLAY_USE_CACHE = 104;
    int EVENT_COURSE_LOAD = 105;
}
