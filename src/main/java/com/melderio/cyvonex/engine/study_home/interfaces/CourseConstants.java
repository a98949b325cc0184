/*
 * Fixed string values for a course type and lesson sort order.
 */
package com.melderio.cyvonex.engine.study_home.interfaces;

public interface CourseConstants {
    String COURSE_TYPE_TRAIL = "TRAIL";
    String LESSON_SORT_ASC = "asc";
    String LESSON_SORT_DESC = "desc";
}
