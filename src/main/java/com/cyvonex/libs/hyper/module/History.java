package com.cyvonex.libs.hyper.module;

import com.cyvonex.libs.hyper.HyperContainer;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;
import com.taobao.weex.annotation.JSMethod;

import hybrid.FinishListener;

/**
 * "history" module: back goes one page back in the container, or closes it on its first page.
 */
@Module(name = "history", forWebView = true, forWeex = true)
public class History extends HyperModule {

    @JSMethod
    public void back() {
        HyperContainer container = getHyperContainer();
        if (container.canGoBack()) {
            container.goBack();
            return;
        }
        FinishListener finishListener = container.getFinishListener();
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }
}
