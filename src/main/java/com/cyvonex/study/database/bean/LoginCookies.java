/*
 * Pairs a URL with the text of a set-cookie value, both plain strings given through the
 * two-argument constructor or the setters; nothing is parsed or checked.
 */
package com.cyvonex.study.database.bean;

public class LoginCookies {

    private String url;
    private String setCookie;

    public LoginCookies(String url, String setCookie) {
        this.url = url;
        this.setCookie = setCookie;
    }

    public LoginCookies() {
        super();
    }

    public String getSetCookie() {
        return this.setCookie;
    }

    public void setSetCookie(String setCookie) {
        this.setCookie = setCookie;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
