/*
 * Polls the playback controller for pending SyncInfo and hands it to an ISyncControl. Seeks run at
 * once. Pauses set a syncing flag that blocks further checks until onSyncComplete or cancelSync
 * clears it. The manager registers itself as the pause listener and forwards completion to an
 * optional outside listener.
 */
package com.cyvonex.middleware.playbacksdk.player.sync;

import com.cyvonex.middleware.playbacksdk.interfaces.IVKPlaybackController;
import com.cyvonex.middleware.playbacksdk.utils.L;

import java.util.List;

public class PlaybackSyncManager implements ISyncControl.ISyncComplete {
    private ISyncControl syncControl;
    private boolean syncing =false;
    private List<SyncInfo.SyncModel> syncModels;
    ISyncControl.ISyncComplete syncCompleteListener;
    private IVKPlaybackController playbackController;
    public static final int SYNC_LEVEL_1 = 100;
    public static final int SYNC_LEVEL_2 = 2000;

    public PlaybackSyncManager(ISyncControl syncControl, IVKPlaybackController playbackController) {
        this.syncControl = syncControl;
        this.playbackController = playbackController;
    }

    public void checkSync() {
        // While a pause sync runs, new sync info is not even read.
        if(syncing)return;
        SyncInfo syncInfo = playbackController.getSyncInfo();
        if(syncInfo == null){
            syncModels = null;
            return;
        }
        switch (syncInfo.type) {
            case SyncInfo.SYNC_SEEK:
                // A seek passes a null controller and leaves syncing false, so the next check can
                // act again.
                syncControl.syncSeek(null, syncInfo.time);
                break;
            case SyncInfo.SYNC_PAUSE:
                L.e("checkSync","checkSync:");
                syncing = true;
                syncModels = syncInfo.syncModels;
                syncControl.syncPause(syncInfo.syncModels, this);
                break;
        }
    }

    @Override
    public void onSyncComplete() {
        // The ISyncControl calls this when the pause sync ends; the stored models are kept.
        syncing = false;
        if(syncCompleteListener !=null){
            syncCompleteListener.onSyncComplete();
        }
    }

    public void cancelSync() {
        L.d("onSyncComplete-----");
        // Restarts every stored model's player. The list is kept, so calling this again restarts
        // the players again.
        syncing = false;
        if(syncModels!=null){
            for (SyncInfo.SyncModel model : syncModels) {
                model.playerControl.start();
            }
        }
    }

    public void setOnSyncCompleteListener(ISyncControl.ISyncComplete syncCompleteListener){
        this.syncCompleteListener = syncCompleteListener;
    }

    public boolean isSyncing() {
        return syncing;
    }
}
