package com.zalnotra.ui.live.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * The live room's calls to the classroom server. The tree names no path for the sign-in call, so
 * nothing is sent: the call fails on the main thread as an unanswered request would.
 */
public class TKLiveApi {
    private static final TKLiveApi INSTANCE = new TKLiveApi();

    public static TKLiveApi getInstance() {
        return INSTANCE;
    }

    /** Signs this user in for the roll call signinid. */
    public void requestSignIn(String signinid, TKBaseResponseCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onFailure(-1, "no sign-in path on the classroom server"));
    }
}
