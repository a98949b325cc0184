package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.MineInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

//用户信息类
public class MineInfoDao extends AbstractDao<MineInfo,Long >
{


    public static class Properties {
        /**
         * Property id is the primary key, stored in column _id.
         */
        public final static Property mineInfoId = new Property(0, Long.class, "id", true, "_id");

    }

}
