/*
 * Column layout for ReSetCookies: the Long kid id at ordinal 0, then url and setCookie. No
 * property is flagged as primary key.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

public class ReSetCookiesDao$Properties {
    public final static Property resetCookiesKidId = new Property(0, Long.class ,"reset_cookies_kidId" ,false ,"RESET_COOKIES_KID_ID");
    public final static Property url = new Property(1, String.class, "url", false, "URL");
    public final static Property setCookie = new Property(2, String.class, "setCookie", false, "SET_COOKIE");
};
