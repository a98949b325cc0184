package com.melderio.cyvonex.engine.aiplayback.gsymedia.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.melderio.cyvonex.engine.aiplayback.R;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One video manager per key, so several replay players can play at the same time.
 */
public class PlaybackCustomManager extends GSYVideoManager {

    public static final int SMALL_ID = R.id.pb_custom_small_id;

    public static final int FULLSCREEN_ID = R.id.pb_custom_full_id;

    private static final Map<String, PlaybackCustomManager> sMap = new HashMap<>();

    /**
     * Leaves the full-screen copy if one is shown: it is released and taken out of the window.
     */
    public static boolean backFromWindowFull(Context context, String key) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).release();
        }
        ((ViewGroup) full.getParent()).removeView(full);
        return true;
    }

    public static synchronized void releaseAllVideos(String key) {
        PlaybackCustomManager manager = sMap.get(key);
        if (manager == null) {
            return;
        }
        GSYBaseVideoPlayer player = manager.listener();
        manager.releaseMediaPlayer();
        if (player != null) {
            player.release();
        }
    }

    /**
     * accurateSeek: the player seeks to the exact position (the stand-in engine always does).
     */
    public static synchronized PlaybackCustomManager getCustomManager(String key, boolean accurateSeek) {
        PlaybackCustomManager manager = sMap.get(key);
        if (manager == null) {
            manager = new PlaybackCustomManager();
            sMap.put(key, manager);
        }
        return manager;
    }

    private static Activity scanForActivity(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }
}
