package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.Kids;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class KidsDao extends AbstractDao<Kids, Long> {
    public static class Properties {
        /**
         * isCurrentKid is an int column, not a boolean.
         */
        public final static Property isCurrentKid = new Property(0, int.class, "isCurrentKid", false, "IS_CURRENT_KID");
        public final static Property studentTypeSelectImg = new Property(1, String.class, "studentTypeSelectImg", false, "STUDENT_TYPE_SELECT_IMG");
        public final static Property kidsParentId = new Property(2, Long.class, "kids_parentId", false, "KIDS_PARENT_ID");
        /**
         * The key kidId sits at ordinal 3, not 0, and is stored in column _id, matching the Long
         * key type of the DAO.
         */
        public final static Property kidId = new Property(3, Long.class, "kidId", true, "_id");
        public final static Property rightText = new Property(4, String.class, "rightText", false, "RIGHT_TEXT");
        public final static Property leftClassHour = new Property(5, String.class, "leftClassHour", false, "LEFT_CLASS_HOUR");
    };



}
