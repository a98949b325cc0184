// Stand-in for the classroom SDK's client-version check (proprietary, not served): whether the
// user's client version is at least the given major version.
package com.classroomsdk.tools;

import com.velmeren.room.entity.RoomUser;

public class VersionJudgeUtil {
    public static boolean versionTip(RoomUser user, String minMajor) {
        String version = user.getTkVersion();
        int end = 0;
        while (end < version.length() && Character.isDigit(version.charAt(end))) {
            end++;
        }
        if (end == 0) {
            return false;
        }
        return Integer.parseInt(version.substring(0, end)) >= Integer.parseInt(minMajor);
    }
}
