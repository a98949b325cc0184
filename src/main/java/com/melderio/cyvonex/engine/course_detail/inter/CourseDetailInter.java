/*
 * Extends the base course view callbacks with success and failure results for course detail and
 * phone detail, and the phone success also carries its lessonId.
 */
package com.melderio.cyvonex.engine.course_detail.inter;

import com.melderio.cyvonex.engine.course_detail.bean.CourseDetailBean;
import com.melderio.cyvonex.engine.course_detail.bean.phone.PhoneCourseDetailModel;

public interface CourseDetailInter extends CourseBaseInter {

    void onGetCourseDetailSuccess(CourseDetailBean data);

    void onGetCourseDetailFailure(String msg);

    void onGetPhoneDetailFailure(String msg);

    void onGetPhoneDetailSuccess(long lessonId,PhoneCourseDetailModel data);

}
