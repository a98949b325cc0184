// Stand-in for the Aliyun push SDK's Huawei channel (not served). Huawei's push service is not on
// this device, so nothing is registered.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
