package com.zalnotra.utils;

import android.os.Handler;
import android.os.Looper;

import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;

/**
 * Changes a user's publish state (0 off stage, 1 audio, 2 video, 3 audio and video, 4 on stage
 * with both off) through the user's "publishstate" property.
 */
public class DoubleShotUtils {
    private static final DoubleShotUtils INSTANCE = new DoubleShotUtils();

    public static DoubleShotUtils getInstance() {
        return INSTANCE;
    }

    public void pushNewState(RoomUser user, String toId, int publishState) {
        TKRoomManager.getInstance().changeUserProperty(user.getPeerId(), toId, "publishstate", publishState);
    }

    /** The same, run on the main thread. */
    public void pushNewStateMain(final RoomUser user, final String toId, final int publishState) {
        new Handler(Looper.getMainLooper()).post(() -> pushNewState(user, toId, publishState));
    }
}
