/*
 * Ties a presenter to the fragment's own onCreate and onDestroy rather than its view lifecycle.
 * The presenter is attached before super.onCreate, then cancelled and detached before
 * super.onDestroy, and null skips both.
 */
package com.melderio.cyvonex.engine.base.mvp;

import android.os.Bundle;

import com.melderio.cyvonex.engine.base.view.BaseFragment;

public abstract class MVPBaseFragment<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends BaseFragment {

    protected P mPresenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {      //判断是否有设置mPresenter
            mPresenter.attachView((I) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.cancelRequest(); // 取消请求
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public abstract P createPresenter();
}
