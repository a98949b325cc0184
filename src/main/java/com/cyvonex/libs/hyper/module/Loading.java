package com.cyvonex.libs.hyper.module;

import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;
import com.taobao.weex.annotation.JSMethod;

import hybrid.LoadingListener;

/**
 * "loading" module: the page shows and hides its container's loading state.
 */
@Module(name = "loading", forWebView = true, forWeex = true)
public class Loading extends HyperModule {

    @JSMethod
    public void start() {
        LoadingListener listener = getHyperContainer().getLoadingListener();
        if (listener != null) {
            listener.onLoadingStart();
        }
    }

    @JSMethod
    public void stop() {
        LoadingListener listener = getHyperContainer().getLoadingListener();
        if (listener != null) {
            listener.onLoadingStop();
        }
    }
}
