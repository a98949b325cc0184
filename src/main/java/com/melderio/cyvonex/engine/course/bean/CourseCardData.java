/*
 * Serializable holder for one course list card, pairing an int kind tag with the course it shows
 * and the card style used by the card view widget.
 */
package com.melderio.cyvonex.engine.course.bean;

import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.widget.CourseCardViewV2;

import java.io.Serializable;

public class CourseCardData implements Serializable {

    public static final int LESSON_CARD_CONTENT_TYPE = 1;
    public static final int LESSON_CARD_HEADER_TYPE = 0;
    public static final int LESSON_CARD_FOOTER_TYPE = 2;
    public static final int LESSON_CARD_LOCKED_TYPE = 3;

    /**
     * Meant to hold one of the four LESSON_CARD_*_TYPE values above (header 0 to locked 3);
     * nothing here checks the value.
     */
    public int type;
    public CourseBean data;
    public CourseCardViewV2.CourseCardType cardType;
}
