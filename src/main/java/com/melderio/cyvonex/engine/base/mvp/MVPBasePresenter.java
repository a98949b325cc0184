package com.melderio.cyvonex.engine.base.mvp;

import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;

import retrofit2.Call;

/**
 * Base of the presenters: holds the view between attachView and detachView, and hands out the
 * Retrofit factory of a host type.
 */
public abstract class MVPBasePresenter<I extends MVPBaseInter> {

    protected I view;

    public void attachView(I view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * @return the attached view, or null once detached
     */
    public I getViewInterface() {
        return view;
    }

    /**
     * Subclasses cancel their pending calls here; it runs before detachView.
     */
    public void cancelRequest() {
    }

    protected void cancelCall(Call<?> call) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public RequestUtil getRequestUtil() {
        return getRequestUtil(NetworkConfig.COMMON_HOST_TYPE);
    }

    public RequestUtil getRequestUtil(String hostType) {
        return RequestUtil.getInstance((String) NetworkConfig.getCurrentHost(hostType));
    }
}
