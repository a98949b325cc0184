/*
 * Two properties for host rows: parentId, which NetWorkRetry.getHostList filters on, and host.
 * Neither is a primary key.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

public class NetWorkRetryHostDao$Properties
{


        public final static Property parentId = new Property(0, Long.class, "parentId", false, "PARENT_ID");
        public final static Property host = new Property(1, String.class, "host", false, "HOST");

};
