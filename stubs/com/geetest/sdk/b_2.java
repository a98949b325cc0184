// Stand-in for the Geetest GT3 captcha SDK (not served), referenced by its shrunk names:
// b_2 = GT3ConfigBean. v = setPattern, s = setCanceledOnTouchOutside, t = setLang,
// w = setTimeout, x = setWebviewTimeout, u = setListener, r = setApi1Json.
package com.geetest.sdk;

import org.json.JSONObject;

public class b_2 {
    int pattern;
    boolean canceledOnTouchOutside = true;
    String lang;
    int timeout;
    int webviewTimeout;
    e_2 listener;
    JSONObject api1Json;

    public void v(int pattern) {
        this.pattern = pattern;
    }

    public void s(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void t(String lang) {
        this.lang = lang;
    }

    public void w(int timeout) {
        this.timeout = timeout;
    }

    public void x(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    public void u(e_2 listener) {
        this.listener = listener;
    }

    public void r(JSONObject api1Json) {
        this.api1Json = api1Json;
    }
}
