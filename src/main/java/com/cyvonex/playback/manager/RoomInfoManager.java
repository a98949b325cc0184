/*
 * Static holder for one ParamsConfig shared across the process; getRoomInfo returns null until a
 * non-null value is set, and null input never clears it.
 */
package com.cyvonex.playback.manager;

import com.cyvonex.middleware.playbackcontrol.module.ParamsConfig;

public class RoomInfoManager {
    private static ParamsConfig paramsConfig;

    public static ParamsConfig getRoomInfo(){
        return paramsConfig;
    }

    public static void setRoomInfo(ParamsConfig params){
        if( null != params) {
            paramsConfig = params;
        }
    }
}
