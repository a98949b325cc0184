/*
 * View callbacks that the course-list presenter invokes, one success/failure pair per request:
 * ordered lessons, AI lessons, the list hierarchy, order levels, order units and a random course
 * list. Each success method receives the response data plus any flags the presenter captured when
 * it started that request. Each failure method receives the message that the network callback
 * delivered.
 */
package com.melderio.cyvonex.engine.course.inter;

import com.melderio.cyvonex.engine.course.bean.CourseOrderlyLevelBean;
import com.melderio.cyvonex.engine.course.bean.CourseOrderlyUnitBean;
import com.melderio.cyvonex.engine.course.bean.MyAICourseListBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseListBean;
import com.melderio.cyvonex.engine.course.bean.MyCourseListHierarchyBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.inter.CourseBaseInter;

import java.util.ArrayList;

public interface MyCourseListInter extends CourseBaseInter {
    void onGetLessonListByOrderLySuccess(final MyCourseListBean dataBean, final boolean hasUnitId, final boolean isChangeUnitList);

    void onGetLessonListByOrderLyFailed(final String errorMsg);


    void onGetAICourseListSuccess(final MyAICourseListBean listBean, final boolean hasUnitId);

    void onGetAICourseListFailed(final String errorMsg);


    void onGetMyCourseListHierarchyDataSuccess(final MyCourseListHierarchyBean dataBean);

    void onGetMyCourseListHierarchyDataFailed(final String errorMsg);


    void onGetOrderLevelDataSuccess(final CourseOrderlyLevelBean dataBean);

    void onGetOrderLevelDataFailed(final String errorMsg);


    /**
     * Both the by-course and the by-level unit requests report here, and needRequestLesson is
     * passed back unchanged from whichever of them started.
     */
    void onGetOrderUnitDataSuccess(final ArrayList<CourseOrderlyUnitBean> dataBean, final boolean needRequestLesson);

    void onGetOrderUnitDataFailed(final String errorMsg);


    void onGetCourseListRandomSuccess(final ArrayList<CourseBean> courseBeans, final boolean first);

    void onGetCourseListRandomFailed(final String errorMsg);
}
