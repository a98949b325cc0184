/*
 * Seven greenDAO properties, ordinals 0 to 6: a Long primary key on field id mapped to column _id,
 * then six text fields. Unlike BabyInfoDao$Properties, gender here is a String, not an int.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

public class KidsSingleDao$Properties {
    public final static Property kidSingleId = new Property(0, Long.class, "id", true, "_id");
    public final static Property englishName = new Property(1, String.class, "englishName", false, "ENGLISH_NAME");
    public final static Property avatar = new Property(2, String.class, "avatar", false, "AVATAR");
    public final static Property chineseName = new Property(3, String.class, "chineseName", false, "CHINESE_NAME");
    public final static Property gender = new Property(4, String.class, "gender", false, "GENDER");
    public final static Property birthday = new Property(5, String.class, "birthday", false, "BIRTHDAY");
    public final static Property lifeCycle = new Property(6, String.class, "lifeCycle", false, "LIFE_CYCLE");
};
