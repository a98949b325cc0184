/*
 * Contract for syncing players: pause a list of models and report back through ISyncComplete, or
 * seek a controller to a time.
 */
package com.cyvonex.middleware.playbacksdk.player.sync;

import android.widget.MediaController;

import java.util.List;

public interface ISyncControl {

    void syncPause(List<SyncInfo.SyncModel> models, ISyncComplete listener);

    void syncSeek(MediaController.MediaPlayerControl controller, int time);

    interface ISyncComplete {
        void onSyncComplete();
    }
}
