package com.zalnotra.utils;

import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The users with a raised hand, in the order they raised it.
 */
public class MemberRaiseHandutil {
    private static final MemberRaiseHandutil INSTANCE = new MemberRaiseHandutil();
    private final List<RoomUser> raised = new ArrayList<>();

    public static MemberRaiseHandutil getInstance() {
        return INSTANCE;
    }

    /** The list, brought up to date with the room: new raised hands join its end. */
    public List<RoomUser> getAllRaseHandList() {
        List<RoomUser> users = TKRoomManager.getInstance().getUsers();
        for (RoomUser user : new ArrayList<>(raised)) {
            if (!user.isRaiseHand()) {
                raised.remove(user);
            }
        }
        for (RoomUser user : users) {
            if (user.isRaiseHand() && !raised.contains(user)) {
                raised.add(user);
            }
        }
        return raised;
    }

    public List<RoomUser> getRoomUsers() {
        return getAllRaseHandList();
    }

    public void removeUser(RoomUser user) {
        raised.remove(user);
    }
}
