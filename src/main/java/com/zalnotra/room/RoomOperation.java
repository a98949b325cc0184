package com.zalnotra.room;

import android.app.Activity;

import java.util.Timer;

/**
 * Room operations: the server time and the refresh of a big room's member count.
 */
public class RoomOperation {
    private static final RoomOperation INSTANCE = new RoomOperation();

    public static Timer numberTimer;
    public static long serviceTime;

    public static RoomOperation getInstance() {
        return INSTANCE;
    }

    /** Refreshes the member list; a big room keeps no user list on this machine beyond the room's. */
    public void getBigRoomUnmberAndUsers(Activity activity) {
        RoomSession.getInstance().getMemberList();
    }
}
