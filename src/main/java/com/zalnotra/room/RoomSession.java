package com.zalnotra.room;

import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the room session: whether class has begun, the members and who publishes.
 */
public class RoomSession {
    private static final RoomSession INSTANCE = new RoomSession();

    public static boolean isClassBegin;
    public static boolean isPublishMp3;
    public static boolean isOnliyAudioRoom;
    public static boolean isShareScreen;
    public static List<RoomUser> memberList = new ArrayList<>();
    public static List<String> publishState = new ArrayList<>();
    public static List<Object> chatDataCache = new ArrayList<>();

    public static RoomSession getInstance() {
        return INSTANCE;
    }

    /** Refreshes memberList from the room: the users other than this one. */
    public List<RoomUser> getMemberList() {
        memberList.clear();
        for (RoomUser user : TKRoomManager.getInstance().getUsers()) {
            if (!user.getPeerId().equals(TKRoomManager.getInstance().getMySelf().getPeerId())) {
                memberList.add(user);
            }
        }
        return memberList;
    }

    /** Refreshes publishState: the ids of the users that publish audio or video. */
    public List<String> getUserPublishStateList() {
        publishState.clear();
        for (RoomUser user : TKRoomManager.getInstance().getUsers()) {
            if (user.getPublishState() > 0) {
                publishState.add(user.getPeerId());
            }
        }
        return publishState;
    }

    public void onStop() {
        isPublishMp3 = false;
        isShareScreen = false;
    }

    public void resetRoomSession() {
        isClassBegin = false;
        isPublishMp3 = false;
        isOnliyAudioRoom = false;
        isShareScreen = false;
        memberList.clear();
        publishState.clear();
        chatDataCache.clear();
    }
}
