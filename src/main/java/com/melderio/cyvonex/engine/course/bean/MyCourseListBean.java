/*
 * Serializable holder pairing a course, level and unit id with a list of scheduled course cards.
 * Each of the three ids is a long that reads as 0 until set.
 */
package com.melderio.cyvonex.engine.course.bean;

import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCourseListBean implements Serializable {

    private long courseId;
    private long levelId;
    /**
     * Stored by reference with no copy or null check, so the getter returns exactly the list last
     * passed to the setter, or null.
     */
    private ArrayList< CourseBean > scheduleCardVO;
    private long unitId;

    public long getCourseId() {

        return courseId;
    }


    public long getLevelId() {

        return levelId;
    }


    public ArrayList< CourseBean > getScheduleCardVO() {

        return scheduleCardVO;
    }


    public long getUnitId() {

        return unitId;
    }


    public void setCourseId( long pCourseId ) {

        courseId = pCourseId;
    }


    public void setLevelId( long pLevelId ) {

        levelId = pLevelId;
    }


    public void setScheduleCardVO( ArrayList< CourseBean > pScheduleCardVO ) {

        scheduleCardVO = pScheduleCardVO;
    }


    public void setUnitId( long pUnitId ) {

        unitId = pUnitId;
    }



}
