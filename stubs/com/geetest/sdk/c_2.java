// Stand-in for the Geetest GT3 captcha SDK (not served), referenced by its shrunk names:
// c_2 = GT3ErrorBean, the error its listener receives.
package com.geetest.sdk;

public class c_2 {
    public final String errorCode;
    public final String errorDesc;

    public c_2(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return "GT3ErrorBean{errorCode='" + errorCode + "', errorDesc='" + errorDesc + "'}";
    }
}
