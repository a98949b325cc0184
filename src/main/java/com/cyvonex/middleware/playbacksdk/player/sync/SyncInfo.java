/*
 * Describes one sync request: a type (seek or pause), a target time, and for pauses the players
 * with their own times. It is built through the static factories. The type and the model list are
 * package-private and read by the sync manager.
 */
package com.cyvonex.middleware.playbacksdk.player.sync;

import android.widget.MediaController;

import java.util.ArrayList;
import java.util.List;

public class SyncInfo {
    int type;

    List<SyncModel> syncModels;
    public static final int SYNC_SEEK = 0;
    public static final int SYNC_PAUSE = 1;
    public int time;

    private SyncInfo(int type, int time) {
        this.type = type;
        this.time = time;
    }

    public static SyncInfo createSyncInfo(int type, int time) {
        return new SyncInfo(type, time);
    }


    public void addControllers(SyncModel syncModel) {
        // The list is created on the first add, so a request without models keeps it null.
        if (syncModels == null) {
            syncModels = new ArrayList<SyncModel>();
        }
        syncModels.add(syncModel);
    }

    public static class SyncModel {
        public MediaController.MediaPlayerControl playerControl;
        /**
         * This per-player time is separate from the request's time.
         */
        public int time;

        public SyncModel(MediaController.MediaPlayerControl controller, int time) {
            this.playerControl = controller;
            this.time = time;
        }

        public static SyncModel createSyncModel(MediaController.MediaPlayerControl controller, int time) {
            return new SyncModel(controller, time);
        }
    }

}
