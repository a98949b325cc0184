// Stand-in for the Geetest GT3 captcha SDK (not served): GT3Listener, the app's listener for the
// captcha flow.
package com.geetest.sdk;

public abstract class GT3Listener {
    public void onDialogResult(String result) {
    }

    public abstract void onFailed(GT3ErrorBean error);

    public abstract void onButtonClick();

    public abstract void onReceiveCaptchaCode(int code);

    public void onDialogReady(String duration) {
    }

    public abstract void onStatistics(String statistics);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);
}
