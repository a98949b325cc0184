/*
 * Central switchboard through which the app reaches its sharing and statistics plugins. Callers
 * configure the singleton with chained setters for the context, credentials, optional custom
 * implementations and plugin type flags, then call preInit or init, or simply ask getShareApi or
 * getStatisticsApi. The getters create implementations lazily: with a context they build and
 * initialize the default Tk*ApiImp, and without one they install silent no-op objects. Whatever a
 * getter creates is cached, so the context and credentials must be set before the first get call
 * for the real plugins to be used.
 */
package com.zalnotra.plusfunction;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class TKPluginsManager {
    /**
     * Written once under the class lock; volatile lets the unsynchronized first check in
     * getInstance see a fully constructed object.
     */
    private volatile static TKPluginsManager mInstance;//单利模式

    private Context mContext;
    private TkShareApi shareApi;
    private TkStatisticsApi statisticsApi;

    private String shareAppId;
    private String shareAppSecret;
    private String statisticsAppKey;
    private String statisticsChannel;

    private TKPluginsManager() {
        if (mInstance != null) {
            // Refuses a second construction, for example through reflection, once the singleton
            // exists.
            throw new RuntimeException("instance is exist!");
        }
    }

    public static TKPluginsManager getInstance() {
        if (mInstance == null) {
            synchronized (TKPluginsManager.class) {
                if (mInstance == null) {
                    mInstance = new TKPluginsManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * A custom implementation set here takes precedence, because init and the getters create
     * defaults only while the field is still null.
     */
    public TKPluginsManager setShareApi(TkShareApi shareApi) {
        this.shareApi = shareApi;
        return this;
    }

    public TKPluginsManager setStatisticsApi(TkStatisticsApi statisticsApi) {
        this.statisticsApi = statisticsApi;
        return this;
    }

    public TKPluginsManager setShareData(String shareAppId, String shareAppSecret) {
        this.shareAppId = shareAppId;
        this.shareAppSecret = shareAppSecret;
        return this;
    }

    public TKPluginsManager setStatisticsData(String statisticsAppKey, String statisticsChannel) {
        this.statisticsAppKey = statisticsAppKey;
        this.statisticsChannel = statisticsChannel;
        return this;
    }

    public TkShareApi getShareApi() {
        // Fallback object in which every call does nothing and isShowShareButton returns false, so
        // share buttons stay hidden when no context was configured.
        if (shareApi == null) {
            if (mContext == null) {
                shareApi = new TkShareApi() {
                    @Override
                    public void initShare(Context context) {

                    }

                    @Override
                    public boolean isShowShareButton(Context context) {
                        return false;
                    }

                    @Override
                    public void onRelease() {

                    }

                    @Override
                    public void onShare(Context context, String url, String title, String logoUrl, String doctxt, TkShareApi.CallBack callBack) {

                    }

                    @Override
                    public void onUmengActivityResult(int requestCode, int resultCode, Intent data) {

                    }
                };
            } else {
                // Built with whatever credentials setShareData stored; null or empty values make
                // TkShareApiImp fall back to its built-in defaults.
                shareApi = new TkShareApiImp(shareAppId, shareAppSecret);
                shareApi.initShare(mContext);
            }
        }
        return shareApi;
    }

    public TkStatisticsApi getStatisticsApi() {
        if (statisticsApi == null) {
            if (mContext == null) {
                // Null object that swallows events; because it is cached, a later setContext call
                // won't replace it.
                statisticsApi = new TkStatisticsApi() {
                    @Override
                    public void initStatistics(Context context) {

                    }

                    @Override
                    public void onEventObject(String classAction, HashMap map) {

                    }

                    @Override
                    public void preInitStatistics(Context context) {

                    }
                };
            } else {
                statisticsApi = new TkStatisticsApiImp(statisticsAppKey, statisticsChannel);
                statisticsApi.initStatistics(mContext);
            }
        }
        return statisticsApi;
    }

    public TKPluginsManager setContext(Context mContext) {
        this.mContext = mContext;
        return this;
    }

    public void init() {
        // Without a context nothing is created or initialized; a later getter call would then
        // cache the no-op objects.
        if (mContext == null) return;
        if (shareApi == null) {
            shareApi = new TkShareApiImp(shareAppId, shareAppSecret);
        }
        // Runs even for an implementation supplied through setShareApi, so custom plugins are
        // initialized too, and calling init twice initializes them twice.
        shareApi.initShare(mContext);
        if (statisticsApi == null) {
            statisticsApi = new TkStatisticsApiImp(statisticsAppKey, statisticsChannel);
        }
        statisticsApi.initStatistics(mContext);
    }

    /**
     * Only the statistics plugin has a pre-initialization step; sharing is left untouched.
     */
    public void preInit() {
        if (mContext == null) return;
        if (statisticsApi == null) {
            statisticsApi = new TkStatisticsApiImp(statisticsAppKey, statisticsChannel);
        }
        statisticsApi.preInitStatistics(mContext);
    }

    public TKPluginsManager setPluginShareType(int pluginType) {
        // Writes a static flag, which affects every TkShareApiImp instance, including ones already
        // created; any value other than 1 turns their methods into no-ops.
        TkShareApiImp.SHARE_PLUGIN_TYPE = pluginType;
        return this;
    }

    public TKPluginsManager setPluginStatisticsType(int pluginType) {
        TkStatisticsApiImp.STATISTICS_PLUGIN_TYPE = pluginType;
        return this;
    }

}
