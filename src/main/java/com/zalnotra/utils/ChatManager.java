package com.zalnotra.utils;

import com.velmeren.room.entity.RoomUser;

/**
 * The private-chat target; without one, the chat goes to everyone (an empty user).
 */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();
    private RoomUser chatUser = new RoomUser();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public RoomUser getChatUser() {
        return chatUser;
    }
}
