// Stand-in for the Geetest GT3 captcha SDK (not served), referenced by its shrunk names:
// d = GT3GeetestUtils. e = init(config), h = startCustomFlow, c = getGeetest, g = showSuccessDialog,
// f = showFailedDialog, b = dismissGeetestDialog, a = destory.
// The captcha itself is served by Geetest's servers, which are not reachable here. The custom
// flow starts as in the SDK (the listener's onButtonClick, where the app gets its register data);
// getting the captcha then fails with a network error on the listener, so no check ever passes.
// Without a captcha dialog, the dialog calls do nothing.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d {
    static final String ERROR_NETWORK = "201";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private b_2 config;

    public d(Context context) {
    }

    public void e(b_2 config) {
        this.config = config;
    }

    public void h() {
        if (config != null && config.listener != null) {
            config.listener.onButtonClick();
        }
    }

    public void c() {
        b_2 current = config;
        if (current == null || current.listener == null) {
            return;
        }
        e_2 listener = current.listener;
        mainHandler.post(() -> listener.onFailed(new c_2(ERROR_NETWORK, "captcha server not reachable")));
    }

    public void g() {
    }

    public void f() {
    }

    public void b() {
    }

    public void a() {
        config = null;
    }
}
