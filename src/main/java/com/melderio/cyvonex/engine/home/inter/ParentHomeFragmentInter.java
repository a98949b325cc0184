/*
 * Callbacks a parent home screen view receives in the MVP layer. Besides the combined home data,
 * it is told about load failures, status changes and student allotment results. It also receives
 * paged study video lists with a flag for more items, and AI class room results with two popup
 * interval values.
 */
package com.melderio.cyvonex.engine.home.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.bean.AICourseRoomBean;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;
import com.melderio.cyvonex.engine.home.model.HomeDataCombine;

import java.util.List;

public interface ParentHomeFragmentInter extends MVPBaseInter {

    void onHomePagesLoaded(HomeDataCombine homeDataCombine, List<StudyVideoItem> videoList, boolean hasMoreVideo);

    void onHomePagesLoadFailed(String errorMessage);

    void changeStatusSuccess();

    void allotStudentSuccess(boolean isBusy);

    void allotStudentFailed(String errorMessage, boolean isGraduationCRM);

    void onLoadVideoMoreSuccess(List<StudyVideoItem> videoList, boolean hasMoreVideo);

    void onLoadVideoMoreFailed();

    void onGetAIClassRoomSuccess(AICourseRoomBean courseRoomBean, long popupInterval, long noPopupInterval);

    void onGetAIClassRoomFailed(String errorMessage);
}
