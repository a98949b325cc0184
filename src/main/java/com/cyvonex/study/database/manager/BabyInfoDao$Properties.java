/*
 * Declares thirteen greenDAO properties, ordinals 0 to 12. Each one ties a field name to a column
 * name and a Java type, so queries on this table can be built from these constants instead of raw
 * column strings.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

//学员信息
public class BabyInfoDao$Properties {
    /**
     * This is the only property flagged as primary key, with field and column both named _id. It
     * is separate from babyInfoId below.
     */
    public final static Property primaryKey = new Property(0, Long.class, "_id", true,  "_id");
    /**
     * Holds a second identifier, field id in column ID, typed int rather than Long and not flagged
     * as key.
     */
    public final static Property babyInfoId = new Property(1, int.class, "id", false, "ID");
    public final static Property chineseName = new Property(2, String.class, "chineseName", false, "CHINESE_NAME");
    public final static Property englishName = new Property(3, String.class, "englishName", false, "ENGLISH_NAME");
    public final static Property avatar = new Property(4, String.class, "avatar", false, "AVATAR");
    public final static Property gender = new Property(5, int.class, "gender", false, "GENDER");
    public final static Property starTotal  = new Property(6, int.class, "starTotal" , false,"STAR_TOTAL");
    public final static Property birthday  = new Property(7, String.class, "birthday" , false,"BIRTHDAY");
    public final static Property title  = new Property(8, String.class, "title" , false,"TITLE");
    public final static Property studentTypeHomeImg  = new Property(9, String.class, "studentTypeHomeImg" , false,"STUDENT_TYPE_HOME_IMG");
    public final static Property studentTypeInfoImg  = new Property(10, String.class, "studentTypeInfoImg" , false,"STUDENT_TYPE_INFO_IMG");
    public final static Property studentType  = new Property(11, String.class, "studentType" , false,"STUDENT_TYPE");
    public final static Property haveShowTestCount  = new Property(12, int.class, "haveShowTestCount" , false,"HAVE_SHOW_TEST_COUNT");
};
