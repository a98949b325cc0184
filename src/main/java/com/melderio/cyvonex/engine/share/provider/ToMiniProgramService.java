/*
 * Opens a WeChat mini program when called through ARouter at the route path declared on the class.
 * ARouter calls init with a Context, and tominiprogram reads that context, so init has to run
 * first. tominiprogram returns early on an empty id or when WeChat is missing. Otherwise it passes
 * the path and id to WeChatWrapper.
 */
package com.melderio.cyvonex.engine.share.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Parameter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.melderio.cyvonex.engine.share.R;
import com.melderio.cyvonex.engine.share.wechat.WeChatWrapper;

import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;

@Route(path = "/share/open/miniprogram")
public class ToMiniProgramService implements IProvider {
    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Keep
    public void tominiprogram(@Parameter(name = "miniId") String miniId, @Parameter(name = "miniPath") String miniPath) {
        // An empty id returns silently, with no toast.
        if (TextUtils.isEmpty(miniId)) {
            return;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the WeChat package is not
            // installed. The catch below turns that into a toast and an early return.
            mContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            // A null path becomes an empty string, so toMiniProgramWX never gets null for it.
            if (miniPath == null) miniPath = "";
        } catch (PackageManager.NameNotFoundException e) {
            ShowUtils.showToast(mContext, mContext.getString(R.string.lib_share_errcode_no_weixin_app));
            return;
        }
        WeChatWrapper.INSTANCE.toMiniProgramWX(miniPath, miniId);
    }
}
