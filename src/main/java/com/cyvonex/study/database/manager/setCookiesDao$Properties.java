/*
 * Three string properties, url, setCookie and token, at ordinals 0 to 2. Here token is a plain
 * column, not the key it is in LoginInfoDao.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

//登录cookies
public class setCookiesDao$Properties {
    public final static Property url = new Property(0, String.class, "url", false, "URL");
    public final static Property setCookie = new Property(1, String.class, "setCookie", false, "SET_COOKIE");
    public final static Property token = new Property(2, String.class, "token", false, "TOKEN");
};
