package com.cyvonex.middleware.playbacksdk.outer.config;

import com.cyvonex.middleware.playbacksdk.controller.AbstractController;
import com.cyvonex.middleware.playbacksdk.outer.interfaces.IPlaybackCallback;
import com.cyvonex.middleware.playbacksdk.player.ClassMode;
import com.cyvonex.middleware.playbacksdk.track.IPlaybackTracker;
import com.cyvonex.middleware.playbacksdk.weidget.VKCourseView;
import com.cyvonex.middleware.playbacksdk.weidget.VKVideoView;

import java.util.List;

/**
 * 回放配置类
 */
public class PlaybackConfig extends BaseConfig<IPlaybackTracker> {

    /**
     * 上课类型
     */
    public ClassMode classMode;
    /**
     * 老师学生视频View
     */
    public List<VKVideoView> videoViews;
    /**
     * 黑板白板View
     */
    public VKCourseView courseView;
    /**
     * 回调
     */
    public IPlaybackCallback playbackCallback;
    /**
     * 播放控制器
     */
    public AbstractController mediaController;
}
