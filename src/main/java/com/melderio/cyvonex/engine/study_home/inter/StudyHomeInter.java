/*
 * Callbacks for the study-home host screen: bottom tab data, the child list or its error message,
 * learning info, and confirmation of allotStudent carrying the student id.
 */
package com.melderio.cyvonex.engine.study_home.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.bean.LearningInfo;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.study_home.model.TabData;

import java.util.List;

public interface StudyHomeInter extends MVPBaseInter {
    void onGetBottomBarSuccess(List<TabData> data);

    void onGetChildListSuccess(StudentList data);

    void onGetChildListFailed(String errorMsg);

    void onGetLearningInfoSuccess(LearningInfo info);

    void allotStudentSuccess(long studentId);
}
