/*
 * Callbacks a study-home screen implements to receive lesson lists, the combined home data and AI
 * course lists, each with its own failure callback, plus requests to show or hide a loading
 * indicator.
 */
package com.melderio.cyvonex.engine.study_home.inter;

import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.inter.CourseBaseInter;
import com.melderio.cyvonex.engine.study_home.model.StudyHomeData;

import java.util.ArrayList;

public interface StudyHomeFragmentInter extends CourseBaseInter {

    /**
     * listType echoes the classStatus that getCourseList sent, so the view can tell which list a
     * page belongs to.
     */
    void onGetHomeLessonDataSuccess(ArrayList<CourseBean> data, String listType);

    void onGetHomeLessonDataFailure(String message);

    void onShowLoading();

    void onHideLoading();

    void onGetHomeDataSuccess(StudyHomeData data);

    void onGetHomeDataFailure();

    void onGetAILessonDataSuccess(ArrayList<AICourseBean> data);

    void onGetAILessonDataFailure(String string);
}
