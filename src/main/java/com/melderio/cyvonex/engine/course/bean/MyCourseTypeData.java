/*
 * Serializable list entry whose int type is meant to take COURSE_TYPE_TITLE or
 * COURSE_TYPE_CONTENT, next to a card bean, a title string and a subject string.
 */
package com.melderio.cyvonex.engine.course.bean;

import java.io.Serializable;

public class MyCourseTypeData implements Serializable {
    public static final int COURSE_TYPE_TITLE = 1;
    public static final int COURSE_TYPE_CONTENT = 2;

    /**
     * A plain public int with no check, so any value can be stored, including 0.
     */
    public int type;
    public MyCourseTypeCardBean myCourseTypeCardBean;
    public String titleName;
    public String currentSubject;
}
