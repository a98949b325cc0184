package com.zalnotra.utils;

import com.velmeren.room.entity.RoomUser;
import com.zalnotra.room.RoomSession;

import java.util.ArrayList;
import java.util.List;

/**
 * How many groups the students of the room can be split into: at least two, and at most one
 * group per two students. Which members can take part: students whose app is new enough for
 * groups (version 9 and up) and not in a phone browser, as the manual grouping list tells them.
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

    /** The auditors among the members (role 3): they are in the room but take no part. */
    public static List<RoomUser> auditStudentList() {
        List<RoomUser> auditors = new ArrayList<>();
        for (RoomUser user : RoomSession.memberList) {
            if (user.getRole() == 3) {
                auditors.add(user);
            }
        }
        return auditors;
    }

    /** The students who cannot join a group: an app older than version 9 (or none said) or a phone browser. */
    public static List<RoomUser> getLowVersionList() {
        List<RoomUser> students = new ArrayList<>();
        for (RoomUser user : RoomSession.memberList) {
            if (user.getRole() == 2 && !canJoinGroup(user)) {
                students.add(user);
            }
        }
        return students;
    }

    public static boolean canJoinGroup(RoomUser user) {
        String version = user.getTkVersion();
        if (version == null || !version.matches("\\d{1,9}") || Integer.parseInt(version) < 9) {
            return false;
        }
        return !"MobileBrowser".equals(user.getProperties().get("devicetype"));
    }

    /** Grouping needs at least one student who can take part for each of the fewest groups. */
    public static boolean isCanGroup() {
        int students = 0;
        for (RoomUser user : RoomSession.memberList) {
            if (user.getRole() == 2 && canJoinGroup(user)) {
                students++;
            }
        }
        return students >= getMinGroupNums();
    }
}
