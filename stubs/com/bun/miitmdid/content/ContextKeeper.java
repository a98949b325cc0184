// Stand-in for the MSA OAID SDK (not served): where the SDK keeps the application context. It is
// the running application from the start and is set again by MdidSdkHelper.InitSdk.
package com.bun.miitmdid.content;

import android.content.Context;

public class ContextKeeper {
    public static Context mContext = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
