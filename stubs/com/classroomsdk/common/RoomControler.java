// Stand-in for the classroom SDK's room switches (proprietary, not served): whether the
// collaborative editor shows each writer's name. The room's config sets it; unset it is off.
package com.classroomsdk.common;

public class RoomControler {
    public static boolean showWriteUpTheName;

    public static boolean isShowWriteUpTheName() {
        return showWriteUpTheName;
    }
}
