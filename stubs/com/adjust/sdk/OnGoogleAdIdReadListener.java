// Stand-in for the Adjust attribution SDK (not served): the callback for the Google advertising id.
package com.adjust.sdk;

public interface OnGoogleAdIdReadListener {
    void onGoogleAdIdRead(String googleAdId);
}
