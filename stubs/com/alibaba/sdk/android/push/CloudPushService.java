// Stand-in for the Aliyun push SDK (not served): the push service. Registration needs the Aliyun
// push server, which is not reachable here, so register always reports a failure (on the main
// thread) and there is no device id.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CloudPushService {
    private int logLevel;

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public void register(Context context, CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailed("-1", "push server not reachable"));
    }

    public String getDeviceId() {
        return null;
    }
}
