package com.zalnotra.utils;

import com.zalnotra.room.RoomSession;

/**
 * How many groups the students of the room can be split into: at least two, and at most one
 * group per two students.
 */
public class GroupingNumsUtil {
    public static int getMinGroupNums() {
        return 2;
    }

    public static int getMaxGroupNums() {
        int students = 0;
        for (com.velmeren.room.entity.RoomUser user : RoomSession.memberList) {
            if (user.getRole() == 2) {
                students++;
            }
        }
        return Math.max(getMinGroupNums(), students / 2);
    }
}
