/*
 * Three greenDAO properties for kid cookies: a Long primary key on field id mapped to column _id,
 * then url and setCookie strings at ordinals 1 and 2.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

//学员cookies信息
public class KidsCookiesDao$Properties {
    public final static Property kidsCookiesId = new Property(0, Long.class, "id", true, "_id");
    public final static Property url = new Property(1, String.class, "url", false, "URL");
    public final static Property setCookie = new Property(2, String.class, "setCookie", false, "SET_COOKIE");
};
