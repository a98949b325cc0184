/*
 * Enumerates six button tags, each holding a fixed int type from 0 to 5.
 */
package com.melderio.cyvonex.engine.course_detail.enmu;

public enum ButtonTagEnum {

    SYSTEM(0),
    PREVIEW(1),
    ENTER_CLASS_ROOM(2),
    HOMEWORK(3),
    REPLAY(4),
    AI_HOMEWORK(5);

    public final int type;

    ButtonTagEnum(int type) {
        this.type = type;
    }
}
