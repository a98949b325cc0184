/*
 * Player contract: standard media controls plus room loading, retries, release and a start time.
 */
package com.cyvonex.middleware.playbacksdk.interfaces;

import android.widget.MediaController;

public interface IPlaybackPlayer extends MediaController.MediaPlayerControl {
    long getStartTime();
    void loadRoom(String vpsUrl);
    void retry();
    void release();

    void retryCourse();
}
