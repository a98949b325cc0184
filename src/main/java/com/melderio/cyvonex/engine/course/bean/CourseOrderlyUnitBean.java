package com.melderio.cyvonex.engine.course.bean;

import androidx.annotation.Keep;

/**
 * One unit of a level or course taken in order.
 */
@Keep
public class CourseOrderlyUnitBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
