package com.zalnotra.utils;

import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;

/**
 * This machine's user in the room and its role. Roles: 0 teacher, 1 assistant, 2 student,
 * 3 live audience (auditor), 4 patrol, 6 playback, -1 spectator.
 */
public class TKUserUtil {
    public static RoomUser mySelf() {
        return TKRoomManager.getInstance().getMySelf();
    }

    public static int mySelf_role() {
        return mySelf().getRole();
    }

    public static boolean mySelf_isTeacher() {
        return mySelf_role() == 0;
    }

    public static boolean mySelf_isAssistant() {
        return mySelf_role() == 1;
    }

    public static boolean mySelf_isStudent() {
        return mySelf_role() == 2;
    }

    public static boolean mySelf_isAuditors() {
        return mySelf_role() == 3;
    }

    public static boolean mySelf_isPatrol() {
        return mySelf_role() == 4;
    }

    public static boolean mySelf_isPlayback() {
        return mySelf_role() == 6;
    }

    public static boolean mySelf_isSpectator() {
        return mySelf_role() == -1;
    }
}
