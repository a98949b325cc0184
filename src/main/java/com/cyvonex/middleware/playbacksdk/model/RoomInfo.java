/*
 * Lesson room details, itself a BaseResp of RoomInfo, so code, msg and data sit beside these
 * fields.
 */
package com.cyvonex.middleware.playbacksdk.model;

import com.google.gson.annotations.SerializedName;
import com.cyvonex.middleware.playbacksdk.api.BaseResp;

public class RoomInfo extends BaseResp<RoomInfo> {
    public int teacherId;
    public int onlineClassId;
    public String classroom;
    public String teacherAvatar;
    public String teacherName;
    public long scheduledDateTime;
    /**
     * The JSON key url fills vpsUrl.
     */
    @SerializedName("url")
    public String vpsUrl;
    public String lessonTitle;
    public String lessonDescription;

}
