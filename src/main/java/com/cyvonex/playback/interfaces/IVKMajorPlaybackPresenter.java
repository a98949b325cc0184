/*
 * Contract for a playback presenter: toggling play and pause, seeking by a percentage, reporting
 * the duration, lifecycle callbacks, enter and exit, and taking the ParamsConfig it works from.
 */
package com.cyvonex.playback.interfaces;

import com.cyvonex.middleware.playbackcontrol.module.ParamsConfig;

public interface IVKMajorPlaybackPresenter {
    /**
     * 点击切换播放/暂停的状态
     */
    void toChangePlayState();

    /**
     * seek播放进度
     */
    void seekTo(int percentage);

    /**
     * 获取总时长
     */
    int getDuration();


    void onResume();

    void onPause();

    void onStop();

    void onDestory();

    /**
     * 进入
     */
    void enter();

    /**
     * 退出
     */
    void exit();

    /**
     * 设置数据
     */
    void setData(ParamsConfig paramsConfig);

}
