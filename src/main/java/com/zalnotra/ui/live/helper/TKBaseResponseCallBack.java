package com.zalnotra.ui.live.helper;

/**
 * Answer of a live-room server call: onSuccess with the server's message, or onFailure with a
 * status (the server's result, else the HTTP status: 0 when the server was not reached) and a
 * message. Called on the main thread.
 */
public interface TKBaseResponseCallBack {
    void onFailure(int status, String message);

    void onSuccess(String msg);
}
