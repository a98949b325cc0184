/*
 * Static entry point for the playback SDK. Both init overloads store the context in a shared
 * static field and initialize the cache manager singleton. The debug overload also sets the
 * logging flag, turns on WebView debugging when debug is true, and sets up the ijk native player.
 * getPlaybackPlayer builds a new player from a config.
 */
package com.cyvonex.middleware.playbacksdk.outer;

import android.content.Context;
import android.webkit.WebView;

import com.cyvonex.middleware.playbacksdk.cache.PlaybackCacheManager;
import com.cyvonex.middleware.playbacksdk.interfaces.IPlaybackPlayer;
import com.cyvonex.middleware.playbacksdk.outer.config.PlaybackConfig;
import com.cyvonex.middleware.playbacksdk.player.PlaybackPlayer;
import com.cyvonex.middleware.playbacksdk.utils.L;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 回放SDK入口
 */
public class PlaybackSdk {
    /**
     * Public and static, and each init call overwrites it; it stays null until init has run.
     */
    public static Context context;

    /**
     * 初始化回放SDK
     * @param context 上下文
     * @param debug 是否debug模式
     */
    public static void init(Context context, boolean debug) {
        // Runs the plain init first, so the context and cache are ready before the native setup
        // below.
        init(context);
        L.DEBUG = debug;
        if (debug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Loads the native libraries before the native_ calls that follow, which need them.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        IjkMediaPlayer.native_setLogLevel(8);
    }

    /**
     * 初始化回放SDK
     * @param context 上下文
     */
    public static void init(Context context) {
        PlaybackSdk.context = context;
        PlaybackCacheManager.getInstance().init(context);
    }

    /**
     * 获取回放播放器
     * @param config 回放配置
     * @return 回放播放器
     */
    public static IPlaybackPlayer getPlaybackPlayer(PlaybackConfig config) {
        // Returns a new player on every call; nothing is cached or shared between configs.
        return new PlaybackPlayer(config);
    }
}
