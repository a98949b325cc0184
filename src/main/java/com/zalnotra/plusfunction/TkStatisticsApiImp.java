/*
 * Default statistics plugin that forwards initialization, pre-initialization and events to the
 * TkStatisticsUmengDomain singleton while the static STATISTICS_PLUGIN_TYPE is 1; any other value
 * makes every method a no-op. The key and channel from the constructor are used only if both are
 * non-empty; otherwise the domain's built-in defaults apply.
 */
package com.zalnotra.plusfunction;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class TkStatisticsApiImp implements TkStatisticsApi {
    private String appId;
    private String channel;
    /**
     * Process-wide switch written by TKPluginsManager.setPluginStatisticsType and read on every
     * call.
     */
    public static int STATISTICS_PLUGIN_TYPE = 1;
    public TkStatisticsApiImp(String appId,String channel){
        this.appId = appId;
        this.channel = channel;
    }

    @Override
    public void initStatistics(Context context) {
        if(STATISTICS_PLUGIN_TYPE == 1){
            if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(channel)){
                TkStatisticsUmengDomain.getInstance().initStatistics(context,appId,channel);
            }else{
                TkStatisticsUmengDomain.getInstance().initStatistics(context);
            }
        }
    }

    @Override
    public void onEventObject(String classAction, HashMap<String, Object> map) {
        if(STATISTICS_PLUGIN_TYPE == 1){
            // Events are forwarded unchanged; the domain needs initStatistics or preInitStatistics
            // to have run first so it has a Context to report with.
            TkStatisticsUmengDomain.getInstance().onEventObject(classAction,map);
        }
    }

    @Override
    public void preInitStatistics(Context context) {
        if(STATISTICS_PLUGIN_TYPE == 1){
            if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(channel)){
                TkStatisticsUmengDomain.getInstance().preInitStatistics(context,appId,channel);
            }else{
                TkStatisticsUmengDomain.getInstance().preInitStatistics(context);
            }
        }
    }
}
