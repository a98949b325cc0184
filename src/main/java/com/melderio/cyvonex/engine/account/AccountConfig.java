/*
 * Holds the host-list preference key and a process-wide random session id that is created on first
 * request.
 */
package com.melderio.cyvonex.engine.account;

import com.melderio.cyvonex.engine.utils.DateUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;

public class AccountConfig {
    //H5地址映射的Key //见NetworkConfig.java代码
    public final static String H5_HOST_LIST = "h5_host_list";
    public static String mSessionId = "";

    /**
     * The first call on an empty id fixes its length, and later strLength values are ignored.
     */
    public static synchronized String getSessionId(int strLength) {
        if (StringUtil.isEmpty(mSessionId))
            mSessionId = DateUtil.getStringRandom(strLength);

        return mSessionId;
    }
}
