/*
 * Holds the lessonSN and roomUrl values for an AI course room, both null until set; @Keep stops
 * code shrinking from renaming them.
 */
package com.melderio.cyvonex.engine.business.bean;

import androidx.annotation.Keep;

/**
 * AI课教室参数
 **/
@Keep
public class AICourseRoomBean {

    private String lessonSN;

    private String roomUrl;

    public String getLessonSN ( ) {
        return lessonSN;
    }

    public String getRoomUrl ( ) {
        return roomUrl;
    }

    public void setLessonSN ( String lessonSN ) {
        this.lessonSN = lessonSN;
    }

    public void setRoomUrl ( String roomUrl ) {
        this.roomUrl = roomUrl;
    }
}
