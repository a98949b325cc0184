/*
 * Callback that receives the result of the room-info request as a success flag plus the parsed
 * VKMiddleRoomInfoResp.
 */
package com.cyvonex.middleware.playbackcontrol.interfaces;

import com.cyvonex.middleware.playbackcontrol.net.bean.VKMiddleRoomInfoResp;

/**
 * Description: 老师与学生流以及课件的信息
 */
public interface IAltarInfoListener {

    void onPlaybackUrl(boolean isSuccess, VKMiddleRoomInfoResp roomInfoResp);
}
