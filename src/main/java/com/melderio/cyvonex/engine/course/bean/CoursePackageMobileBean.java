/*
 * Serializable entry for one course package, with the course id and version, a course type string,
 * the code of the group it names and a display name. All fields are plain accessors with no
 * checks, so unset numbers read as 0 and unset strings as null.
 */
package com.melderio.cyvonex.engine.course.bean;

import java.io.Serializable;

public class CoursePackageMobileBean implements Serializable {

    /**
     * A long id that defaults to 0 until set, so 0 cannot be told apart from a missing id here.
     */
    private long courseId;
    private String courseType;
    private int courseVersion;
    /**
     * Only stored as a String; nothing in this class links it to a group bean.
     */
    private String packageGroupCode;
    private String packageShowName;

    public long getCourseId() {

        return courseId;
    }

    public String getCourseType() {

        return courseType;
    }

    public int getCourseVersion() {

        return courseVersion;
    }


    public String getPackageGroupCode() {

        return packageGroupCode;
    }

    public String getPackageShowName() {

        return packageShowName;
    }


    public void setCourseId( long pCourseId ) {

        courseId = pCourseId;
    }

    public void setCourseType( String pCourseType ) {

        courseType = pCourseType;
    }

    public void setCourseVersion( int pCourseVersion ) {

        courseVersion = pCourseVersion;
    }


    public void setPackageGroupCode( String pPackageGroupCode ) {

        packageGroupCode = pPackageGroupCode;
    }


    public void setPackageShowName( String pPackageShowName ) {

        packageShowName = pPackageShowName;
    }


}
