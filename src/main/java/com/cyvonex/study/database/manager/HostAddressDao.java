package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.HostAddress;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

//主机地址表
public class HostAddressDao  extends AbstractDao<HostAddress ,String>{


    public static class Properties {
        /**
         * envName is the primary key, matching the String key type of the DAO.
         */
        public final static Property envName = new Property(0, String.class, "envName", true, "ENV_NAME");

    }

}
