package com.cyvonex.study.database.bean;

//登录cookies
public class setCookies {

    private String url;
    private String setCookie;
    /** The login token the cookie belongs to (LoginInfo's key). */
    private String token;

    public setCookies(String url, String setCookie, String token) {
        this.url = url;
        this.setCookie = setCookie;
        this.token = token;
    }

    public setCookies() {
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSetCookie() {
        return this.setCookie;
    }

    public void setSetCookie(String setCookie) {
        this.setCookie = setCookie;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
