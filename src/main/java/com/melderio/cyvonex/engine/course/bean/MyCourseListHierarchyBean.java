/*
 * Serializable holder for two parallel lists: the package groups and a flat list of package
 * entries.
 */
package com.melderio.cyvonex.engine.course.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCourseListHierarchyBean implements Serializable {

    /**
     * Each group also carries its own mobile list; nothing here keeps those lists in step with the
     * flat list below.
     */
    private ArrayList< CoursePackageGroupBean > coursePackageGroupList;

    /**
     * Both lists are stored and returned by reference and can be null.
     */
    private ArrayList< CoursePackageMobileBean > coursePackageMobileList;

    public ArrayList< CoursePackageGroupBean > getCoursePackageGroupList() {

        return coursePackageGroupList;
    }


    public ArrayList< CoursePackageMobileBean > getCoursePackageMobileList() {

        return coursePackageMobileList;
    }


    public void setCoursePackageGroupList( ArrayList< CoursePackageGroupBean > pCoursePackageGroupList ) {

        coursePackageGroupList = pCoursePackageGroupList;
    }


    public void setCoursePackageMobileList( ArrayList< CoursePackageMobileBean > pCoursePackageMobileList ) {

        coursePackageMobileList = pCoursePackageMobileList;
    }

}
