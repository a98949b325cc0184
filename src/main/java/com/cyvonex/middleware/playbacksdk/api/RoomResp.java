/*
 * Response envelope whose payload is parsed into a RoomInfo.
 */
package com.cyvonex.middleware.playbacksdk.api;

import com.cyvonex.middleware.playbacksdk.model.RoomInfo;

public class RoomResp extends BaseResp<RoomInfo> {
}
