/*
 * Default share plugin that forwards each call to the TkShareDomain singleton, but only while the
 * static SHARE_PLUGIN_TYPE is 1. For any other value every method does nothing and
 * isShowShareButton reports false. The appId and appSecret passed in are read only when initShare
 * runs.
 */
package com.zalnotra.plusfunction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class TkShareApiImp implements TkShareApi {
    private String appId;
    private String appSecret;

    /**
     * Process-wide switch set by TKPluginsManager.setPluginShareType; it is checked on every call
     * rather than captured at construction.
     */
    public static int SHARE_PLUGIN_TYPE = 1;

    public TkShareApiImp(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public void initShare(Context context) {
        if (SHARE_PLUGIN_TYPE == 1) {
            // Both values must be non-empty to be used; if either is missing, the domain's
            // built-in credentials are registered instead.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
                TkShareDomain.getInstance().initShare(appId, appSecret);
            } else {
                TkShareDomain.getInstance().initShare();
            }
        }
    }

    @Override
    public boolean isShowShareButton(Context context) {
        if (SHARE_PLUGIN_TYPE == 1) {
            return TkShareDomain.getInstance().isShowShareButton(context);
        } else {
            return false;
        }
    }

    @Override
    public void onRelease() {
        if (SHARE_PLUGIN_TYPE == 1) {
            TkShareDomain.getInstance().onRelease();
        }
    }

    @Override
    public void onShare(Context context, String url, String title, String logoUrl, String doctxt, CallBack callBack) {
        if (SHARE_PLUGIN_TYPE == 1) {
            TkShareDomain.getInstance().onShare(context, url, title, logoUrl, doctxt, callBack);
        }
    }

    @Override
    public void onUmengActivityResult(int requestCode, int resultCode, Intent data) {
        if (SHARE_PLUGIN_TYPE == 1) {
            TkShareDomain.getInstance().onUmengActivityResult(requestCode, resultCode, data);
        }
    }
}
