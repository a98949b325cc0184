package com.zalnotra.room;

import android.content.Context;

import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;

/**
 * Sets values of room users.
 */
public class SetRoomInfor {
    private static final SetRoomInfor INSTANCE = new SetRoomInfor();
    private static final String[] PEN_COLORS = {"#5AC9FA", "#FFCC00", "#ED3E3A", "#09C62B", "#FF00FF", "#2E6DFF"};

    public static SetRoomInfor getInstance() {
        return INSTANCE;
    }

    /**
     * Gives a user without a pen colour one of the pen colours, chosen from the user id so that
     * each user keeps the same colour; the colour goes to the room as the user's "primaryColor".
     */
    public void setUserPenColor(Context context, RoomUser user) {
        if (user.getProperties().containsKey("primaryColor")) {
            return;
        }
        String color = PEN_COLORS[Math.abs(user.getPeerId().hashCode()) % PEN_COLORS.length];
        TKRoomManager.getInstance().changeUserProperty(user.getPeerId(), "__all", "primaryColor", color);
    }
}
