package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.NetWorkRetry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class NetWorkRetryDao extends AbstractDao<NetWorkRetry,Long >
{


    public static class Properties {
        /**
         * Ordinals 0 to 4 match the NetWorkRetry constructor order. The host list has no column
         * and is not listed here.
         */
        public final static Property netWorkRetryId = new Property(0, Long.class, "id", true, "_id");
        public final static Property tryNum = new Property(1, Long.class, "tryNum", false, "TRY_NUM");
        public final static Property timeSpace = new Property(2, Long.class, "timeSpace", false, "TIME_SPACE");
        public final static Property currentIndex = new Property(3, Long.class, "currentIndex", false, "CURRENT_INDEX");
        public final static Property timeOut = new Property(4, Long.class, "timeOut", false, "TIME_OUT");

    }

}
