/*
 * Callbacks through which the presenter reports a courseware fetch: an error message or the
 * decoded bean, which may be null.
 */
package com.melderio.cyvonex.engine.web.courseweb;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;

public interface CourseWareInter extends MVPBaseInter {

    void onGetCourseWareFailed(String msg);

    void onGetCourseWareSuccess(CourseWareBean courseWareBean);
}
