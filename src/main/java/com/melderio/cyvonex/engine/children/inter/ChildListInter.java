/*
 * Callbacks a view implements to receive the child list data or an error message from
 * ChildListPresenter.
 */
package com.melderio.cyvonex.engine.children.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean;

public interface ChildListInter extends MVPBaseInter {

    void getChildListSuccess(ChildListBean.Data data);
    void getChildListFail(String errorMsg);

}
