// Stand-in for the Geetest GT3 captcha SDK (not served): GT3GeetestUtils, which runs the captcha.
// The captcha itself is served by Geetest's servers, which are not reachable here. The custom
// flow starts as in the SDK (the listener's onButtonClick, where the app gets its register data);
// getting the captcha then fails with a network error on the listener, so no check ever passes.
// Without a captcha dialog, the dialog calls do nothing.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GT3GeetestUtils {
    static final String ERROR_NETWORK = "201";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        if (config != null && config.listener != null) {
            config.listener.onButtonClick();
        }
    }

    public void getGeetest() {
        GT3ConfigBean current = config;
        if (current == null || current.listener == null) {
            return;
        }
        GT3Listener listener = current.listener;
        mainHandler.post(() -> listener.onFailed(new GT3ErrorBean(ERROR_NETWORK, "captcha server not reachable")));
    }

    public void showSuccessDialog() {
    }

    public void showFailedDialog() {
    }

    public void dismissGeetestDialog() {
    }

    public void destory() {
        config = null;
    }
}
