/*
 * Two string properties, url and setCookie, at ordinals 0 and 1; neither is flagged as primary
 * key.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

public class LoginCookiesDao$Properties {
    public final static Property url = new Property(0, String.class, "url", false, "URL");
    public final static Property setCookie = new Property(1, String.class, "setCookie", false, "SET_COOKIE");
};
