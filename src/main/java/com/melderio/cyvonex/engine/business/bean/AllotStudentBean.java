package com.melderio.cyvonex.engine.business.bean;

import androidx.annotation.Keep;

/**
 * A child a course can be allotted to. type 0 is a child; the list's extra entries of type 1
 * stand for "add a child".
 */
@Keep
public class AllotStudentBean {
    private long id;
    private String englishName;
    private String avatar;
    private int type;
    /**
     * 1 when the course can be given to this child.
     */
    private int allotStatus;

    public AllotStudentBean() {
    }

    public AllotStudentBean(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public int getAllotStatus() {
        return allotStatus;
    }
}
