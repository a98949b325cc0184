/*
 * Groups a list of Courses under a name and a nameSub, with a whetherCourse flag. The constructor
 * and setters store the given list reference as is, so later changes to that list show through
 * getCourses.
 */
package com.cyvonex.study.database.bean;

import java.util.List;

public class MajorCourse {

    private List<Courses> courses;
    private boolean whetherCourse;
    private String name;
    private String nameSub;

    public MajorCourse(List<Courses> courses, boolean whetherCourse, String name, String nameSub) {
        this.courses = courses;
        this.whetherCourse = whetherCourse;
        this.name = name;
        this.nameSub = nameSub;
    }

    public MajorCourse() {
    }

    public List<Courses> getCourses() {
        return courses;
    }

    public void setCourses(List<Courses> courses) {
        this.courses = courses;
    }

    public boolean isWhetherCourse() {
        return whetherCourse;
    }

    public void setWhetherCourse(boolean whetherCourse) {
        this.whetherCourse = whetherCourse;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameSub() {
        return nameSub;
    }

    public void setNameSub(String nameSub) {
        this.nameSub = nameSub;
    }

    @Override
    public String toString() {
        // Builds its text from the list's own toString, so each Courses element prints however
        // that type formats itself, and a null list prints as courses=null.
        return "MajorCourse{" +
                "courses=" + courses +
                ", whetherCourse=" + whetherCourse +
                ", name='" + name + '\'' +
                ", nameSub='" + nameSub + '\'' +
                '}';
    }
}
