/*
 * Plain holder for one cookie record: a URL, its setCookie string and a Long reset_cookies_kidId.
 * Their column layout is given by ReSetCookiesDao$Properties.
 */
package com.cyvonex.study.database.bean;

public class ReSetCookies
{

    /**
     * Nullable boxed Long mapped to the RESET_COOKIES_KID_ID column, which
     * ReSetCookiesDao$Properties does not flag as the primary key.
     */
    private Long reset_cookies_kidId;
    private String url;
    private String setCookie;

    public ReSetCookies(Long reset_cookies_kidId, String url, String setCookie) {
        this.reset_cookies_kidId = reset_cookies_kidId;
        this.url = url;
        this.setCookie = setCookie;
    }

    public ReSetCookies() {
    }

    public Long getReset_cookies_kidId() {
        return this.reset_cookies_kidId;
    }

    public void setReset_cookies_kidId(Long reset_cookies_kidId) {
        this.reset_cookies_kidId = reset_cookies_kidId;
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




}
