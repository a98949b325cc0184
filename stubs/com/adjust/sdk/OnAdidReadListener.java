// Stand-in for the Adjust attribution SDK (not served): the callback for the Adjust device id.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
