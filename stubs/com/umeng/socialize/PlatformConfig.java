// Stand-in for the Umeng share SDK (not served): keeps the WeChat app id the share would use.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }
}
