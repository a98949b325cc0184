/*
 * Two properties: a Long primary key on field id in column _id, and a text name at ordinal 1.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

//家长
public class ParentDao$Properties {
    public final static Property parentRecordId = new Property(0, Long.class, "id", true, "_id");
    public final static Property parentName = new Property(1, String.class, "name", false, "NAME");
};
