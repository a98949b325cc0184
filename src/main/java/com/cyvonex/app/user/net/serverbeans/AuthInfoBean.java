/*
 * Carries a token and an untyped setcookie list, the same fields as AuthInfo.DataBean but with
 * elements left as Object; @Keep keeps its names through shrinking.
 */
package com.cyvonex.app.user.net.serverbeans;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AuthInfoBean {
    private List<Object> setcookie;
    private String token;

    public List<Object> getSetcookie() {
        return setcookie;
    }

    public String getToken() {
        return token;
    }

    public void setSetcookie(List<Object> setcookie) {
        this.setcookie = setcookie;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
