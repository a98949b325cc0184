/*
 * Talks to the Umeng analytics library through a singleton. preInitStatistics and initStatistics
 * set up the library with an app key and channel, either passed in or built-in, and onEventObject
 * reports custom events. Both setup paths store the Context that events later use, so one of them
 * must run before onEventObject.
 */
package com.zalnotra.plusfunction;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class TkStatisticsUmengDomain {
    private Context mContext;
    private HashMap map;

    private volatile static TkStatisticsUmengDomain mInstance;//单利模式

    private TkStatisticsUmengDomain() {
        if (mInstance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static TkStatisticsUmengDomain getInstance() {
        if (mInstance == null) {
            synchronized (TkStatisticsUmengDomain.class) {
                if (mInstance == null) {
                    mInstance = new TkStatisticsUmengDomain();
                }
            }
        }
        return mInstance;
    }

    public void initStatistics(Context context) {
        String appId = "YOUR_UMENG_APP_KEY";
        // Built-in key and channel used when the caller supplies none.
        String channel = "Umeng_Android";
        initStatistics(context, appId, channel);
    }
    public void preInitStatistics(Context context) {
        String appId = "YOUR_UMENG_APP_KEY";
        String channel = "Umeng_Android";
        preInitStatistics(context, appId, channel);
    }

    public void initStatistics(Context context,String appId,String channel) {
        mContext = context;
        // Passes the application context rather than the given one and declares a phone device
        // type; page views are then collected automatically.
        UMConfigure.init(context.getApplicationContext(), appId, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    public void preInitStatistics(Context context,String appId,String channel) {
        mContext = context;
        // Pre-initialization turns on the library's logging before calling preInit.
        UMConfigure.setLogEnabled(true);
        UMConfigure.preInit(context.getApplicationContext(), appId, channel);
    }
    public void onEventObject(String classAction, HashMap<String, Object> map) {
        // Uses the Context saved by the last init or preInit call, and sends the event under
        // classAction with map as its attributes.
        MobclickAgent.onEventObject(mContext, classAction, map);
    }

}
