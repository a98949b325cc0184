// Stand-in for the classroom SDK's whiteboard session (proprietary, not served): the room host
// and whether class has begun; onRelease forgets both.
package com.classroomsdk.manage;

public class WBSession {
    private static final WBSession INSTANCE = new WBSession();
    public static String host = "";
    public static boolean isClassBegin;

    public static WBSession getInstance() {
        return INSTANCE;
    }

    public void onRelease() {
        host = "";
        isClassBegin = false;
    }
}
