package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.LoginInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

//用户身份信息表
public class LoginInfoDao extends AbstractDao<LoginInfo,String >{

    public static class Properties {
        /**
         * The token string is the primary key, matching the String key type of the DAO.
         */
        public final static Property token = new Property(0, String.class, "token", true, "TOKEN");

    }



}
