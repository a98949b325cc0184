/*
 * Holder pairing a course, level and unit id with a list of AI course cards, filled through plain
 * setters. Unlike the other beans in this package, it does not implement Serializable.
 */
package com.melderio.cyvonex.engine.course.bean;

import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean;

import java.util.ArrayList;

public class MyAICourseListBean {


    private long courseId;
    /**
     * The setter keeps the given list reference rather than a copy, so it may be null, and later
     * edits to that list show up in the getter.
     */
    private ArrayList< AICourseBean > equityCardVO;
    private long levelId;
    private long unitId;

    public long getCourseId() {

        return courseId;
    }

    public ArrayList< AICourseBean > getEquityCardVO() {

        return equityCardVO;
    }

    public long getLevelId() {

        return levelId;
    }

    public long getUnitId() {

        return unitId;
    }

    public void setCourseId( long pCourseId ) {

        courseId = pCourseId;
    }

    public void setEquityCardVO( ArrayList< AICourseBean > pEquityCardVO ) {

        equityCardVO = pEquityCardVO;
    }

    public void setLevelId( long pLevelId ) {

        levelId = pLevelId;
    }

    public void setUnitId( long pUnitId ) {

        unitId = pUnitId;
    }


}
