/*
 * View callbacks for the course page. The presenter calls one success or failure method per
 * request, for subjects or course types, passing either the data or the error message.
 */
package com.melderio.cyvonex.engine.course.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.course.bean.MyCourseTypeBean;
import com.melderio.cyvonex.engine.course.bean.SubjectBean;

import java.util.ArrayList;

public interface MyCourseInter extends MVPBaseInter {
    void onGetSubjectListSuccess(final ArrayList<SubjectBean> subjectBeans);

    void onGetSubjectListFailed(final String errorMsg);

    void onGetCourseTypeListSuccess(final ArrayList<MyCourseTypeBean> typeBeans);

    void onGetCourseTypeListFailed(final String errorMsg);
}
