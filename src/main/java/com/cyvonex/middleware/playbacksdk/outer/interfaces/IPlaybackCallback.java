/*
 * Callback contract for playback events: errors, progress ticks, the current chat and mic lists,
 * and integer event codes. The codes are declared here as the constants 100 to 107.
 */
package com.cyvonex.middleware.playbacksdk.outer.interfaces;

import com.cyvonex.middleware.playbacksdk.model.ErrorInfo;
import com.cyvonex.middleware.playbacksdk.model.MediaInfo;
import com.cyvonex.middleware.playbacksdk.proguard.IKeep;

import java.util.List;

public interface IPlaybackCallback extends IKeep {

    /**
     * 缓冲中的code
     */
    int CODE_LOAD_BUFFER = 100;
    /**
     * 缓冲结束的code
     */
    int CODE_LOAD_BUFFER_END = 101;
    int CODE_LOAD_ROOM = 102;
    /**
     * 回放加载结束的code
     */
    int CODE_LOAD_ROOM_END = 103;
    /**
     * 换线的code
     */
    int CODE_LOAD_ROOM_LINE_SWITCH = 104;
    /**
     * 播放失败的code
     */
    int CODE_PLAY_ERROR = 105;
    /**
     * 播放结束的code
     */
    int CODE_PLAY_COMPLETE = 106;
    int CODE_COURSE_SHOWN = 107;

    void onError(ErrorInfo error);

    /**
     * PlaybackManager calls this on every progress tick, before it checks sync and publishes
     * chats.
     */
    void onPlayProgress(int progress);

    /**
     * Each call gets a freshly built list that holds every chat up to the current time, not only
     * the new ones.
     */
    void onChatsCallback(List<MediaInfo.ChatsBean> text);

    void onMicInfoCallback(List<MediaInfo.MicInfoBean> micInfos);

    void onEventInfo(int code);
}
