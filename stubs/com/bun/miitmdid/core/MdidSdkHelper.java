// Stand-in for the MSA OAID SDK (not served). The ids come from the phone maker's id service,
// which this device does not have, so InitSdk answers with the SDK's code for an unsupported
// manufacturer (1008611) and the listener is not called.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.content.ContextKeeper;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        ContextKeeper.mContext = context.getApplicationContext();
        return INIT_ERROR_MANUFACTURER_NOSUPPORT;
    }
}
