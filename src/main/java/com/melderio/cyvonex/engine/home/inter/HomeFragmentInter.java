/*
 * Callbacks a home screen view receives in the MVP layer: the loaded pages with contact service
 * data, a load failure, a status change, and the success or failure of a student allotment.
 */
package com.melderio.cyvonex.engine.home.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.home.model.ContactServiceBean;
import com.melderio.cyvonex.engine.home.model.HomeModel;

import java.util.List;

public interface HomeFragmentInter extends MVPBaseInter {

    void onHomePagesLoaded(List<HomeModel> homeModelsList, ContactServiceBean contactServiceBean);

    void onHomePagesLoadFailed(String errorMessage);

    void changeStatusSuccess();

    void allotStudentSuccess(boolean isBusy);

    void allotStudentFailed(String errorMessage, boolean isGraduationCRM);

}
