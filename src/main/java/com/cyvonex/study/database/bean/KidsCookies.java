/*
 * Pairs a Set-Cookie string with the URL it belongs to under a Long id. Kids.setSetCookies copies
 * this id into its kidId.
 */
package com.cyvonex.study.database.bean;

public class KidsCookies {

    /**
     * Boxed so it can be null; linking a KidsCookies whose id is null leaves Kids.kidId null.
     */
    private Long id;

    private String url;
    private String setCookie;
    public KidsCookies(Long id, String url, String setCookie) {
        this.id = id;
        this.url = url;
        this.setCookie = setCookie;
    }
    public KidsCookies() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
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
