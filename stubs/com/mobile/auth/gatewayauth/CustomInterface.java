// Stand-in for the Aliyun number-auth SDK (not served): the click handler of a custom view added
// to its authorisation page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
