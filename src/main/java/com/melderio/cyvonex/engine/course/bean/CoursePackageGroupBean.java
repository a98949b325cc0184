/*
 * Serializable group of course packages, holding group codes and display names, a language name, a
 * weight and the list of package entries in the group. Each field is set and read through plain
 * accessors with no validation, so null strings and a null list stay as they arrive.
 */
package com.melderio.cyvonex.engine.course.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CoursePackageGroupBean implements Serializable {

    private String courseGroupName;
    private String groupCode;
    private String groupName;
    private String langName;
    /**
     * The setter stores the caller's list reference as is and the getter hands back that same
     * object, so changes made through either side show up in this bean.
     */
    private ArrayList< CoursePackageMobileBean > mobileList;
    /**
     * Defaults to 0 when never set; nothing in this class orders groups by it.
     */
    private int weight;

    public String getCourseGroupName() {

        return courseGroupName;
    }

    public String getGroupCode() {

        return groupCode;
    }


    public String getGroupName() {

        return groupName;
    }


    public String getLangName() {

        return langName;
    }


    public ArrayList< CoursePackageMobileBean > getMobileList() {

        return mobileList;
    }


    public int getWeight() {

        return weight;
    }


    public void setCourseGroupName( String pCourseGroupName ) {

        courseGroupName = pCourseGroupName;
    }


    public void setGroupCode( String pGroupCode ) {

        groupCode = pGroupCode;
    }


    public void setGroupName( String pGroupName ) {

        groupName = pGroupName;
    }


    public void setLangName( String pLangName ) {

        langName = pLangName;
    }


    public void setMobileList( ArrayList< CoursePackageMobileBean > pMobileList ) {

        mobileList = pMobileList;
    }


    public void setWeight( int pWeight ) {

        weight = pWeight;
    }


}
