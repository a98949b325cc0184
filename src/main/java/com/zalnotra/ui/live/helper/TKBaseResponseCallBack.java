package com.zalnotra.ui.live.helper;

/**
 * Answer of a live-room server call: onSuccess with the server's message, or onFailure with a
 * status (negative when no answer came) and a message. Called on the main thread.
 */
public interface TKBaseResponseCallBack {
    void onFailure(int status, String message);

    void onSuccess(String msg);
}
