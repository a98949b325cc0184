/*
 * Holds a replay URL and a room type string. Both fields are public, so writing them directly and
 * calling the setters change the same values.
 */
package com.melderio.cyvonex.engine.course_detail.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CourseReplayBean implements Serializable {
    public String replayUrl;
    public String roomType;

    public String getReplayUrl() {
        return replayUrl;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
