/*
 * Callbacks PickChildPresenter invokes on its view for the student list, the wait-allot and
 * allotted-student lists, and the outcome of allotting a student.
 */
package com.melderio.cyvonex.engine.children.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.bean.AllotStudentBean;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean;

import java.util.List;

public interface PickChildInter extends MVPBaseInter {

    void onGetChildListSuccess(StudentList data);
    void onGetChildListFailed(String errorMsg);

    /**
     * Neither this callback nor getAllotStudentSuccess has a failure counterpart.
     */
    void getWaitAllotSuccess(List<WaitAllotBean> data);

    void getAllotStudentSuccess(List<AllotStudentBean> data);

    void allotStudentSuccess();
    void allotStudentFailed(String errorMsg);

}
