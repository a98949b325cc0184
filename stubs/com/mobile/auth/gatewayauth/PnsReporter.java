// Stand-in for the Aliyun number-auth SDK (not served): its log reporter; nothing is reported.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
