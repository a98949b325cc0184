/*
 * Process-wide static holder for the current session's ParamsConfig.
 */
package com.cyvonex.middleware.playbackcontrol.manager;

import com.cyvonex.middleware.playbackcontrol.module.ParamsConfig;

public class RoomInfoManager {

    private static ParamsConfig params;

    public static ParamsConfig getRoomInfo() {
        return params;
    }

    public static void setRoomInfo(ParamsConfig roomInfo) {
        // A null argument is ignored, so the previous config stays in place; getRoomInfo returns
        // null until a non-null config has been set.
        if (roomInfo != null) {
            params = roomInfo;
        }
    }
}
