package com.cyvonex.libs.hyper;

import androidx.lifecycle.LifecycleObserver;

import hybrid.FinishListener;
import hybrid.LoadingListener;

/**
 * 容器接口
 */
public interface HyperContainer extends LifecycleObserver {

    /**
     * 监听容器是否加载成功
     *
     * @return loadingListener
     */
    LoadingListener getLoadingListener();

    /**
     * 监听容器关闭
     *
     * @return finishListener
     */
    FinishListener getFinishListener();

    /**
     * 容器自己完成退出
     */
    void goBack();

    /**
     * H5是否能拦截回退事件
     *
     * @return 是否拦截
     */
    boolean canGoBack();
}
