// Stand-in for the Geetest GT3 captcha SDK (not served), referenced by its shrunk names:
// e_2 = GT3Listener, the app's listener for the captcha flow.
package com.geetest.sdk;

public abstract class e_2 {
    public void onDialogResult(String result) {
    }

    public abstract void onFailed(c_2 error);

    public abstract void onButtonClick();

    public abstract void onReceiveCaptchaCode(int code);

    public void onDialogReady(String duration) {
    }

    public abstract void onStatistics(String statistics);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);
}
