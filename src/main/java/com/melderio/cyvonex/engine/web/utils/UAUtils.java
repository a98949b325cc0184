/*
 * Builds the custom WebView user-agent text and installs it in HyperEngine. The text carries the
 * app name and version, package name, device brand and model, OS version, an optional wvlevel, and
 * a phone or pad tag.
 */
package com.melderio.cyvonex.engine.web.utils;

import android.content.Context;

import com.melderio.cyvonex.engine.utils.AppInfoUtil;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.cyvonex.libs.hyper.HyperEngine;

/**
 * @Description Web UA
 */
public class UAUtils {

    private static final String TAG = "UAUtils";

    /**
     ua例子：
      /international/ appEngine/appName/1.2.4 PackageName_v1.2.4
     devicemodel/Brand,Model osversion/7.1.1 appName/1.2.4
     wvlevel/1 --aPhone
     */
    public static String getCustomWebViewUA(Context context, int wvLevel){
        // The tag comes from DeviceUtil.isPhone and is appended last, after " --".
        String isPhone = DeviceUtil.isPhone(context) ? "aPhone" : "aPad";
            // Each segment starts with a space, including this first one, so the result itself
            // begins with a space.
            StringBuilder sb = new StringBuilder(" /international/ appEngine");
            sb.append("/");
            sb.append(AppInfoUtil.getAppName(context));
            sb.append("/");
            sb.append(AppInfoUtil.getVersionName());

             sb.append(" ");
            sb.append(context.getPackageName());
            sb.append("_v");
            sb.append(AppInfoUtil.getVersionName());

            //设备型号
            sb.append(" devicemodel/");

            sb.append(DeviceUtil.getDeviceBrand());
            sb.append(",");
            sb.append(DeviceUtil.getSystemModel());

            //操作系统版本
            sb.append(" osversion/");
            sb.append(DeviceUtil.getSystemVersion());

            //学生端应用
            sb.append(" ");
            sb.append(AppInfoUtil.getAppName(context));
            sb.append("/");
            sb.append(AppInfoUtil.getVersionName());

            // Zero or negative levels leave the segment out, while wvLevel 2 appends " wvlevel/2".
            if (wvLevel > 0){
                sb.append(" wvlevel/");
                sb.append(wvLevel);
            }

            sb.append(" --");
            sb.append(isPhone);

        VLog.d(TAG,sb.toString());
            return sb.toString();


    }

    public static void initWebUserAgent(Context mContext){
        // Passes level 0, so the engine-wide agent set here never has a wvlevel segment.
        HyperEngine.setUserAgent(UAUtils.getCustomWebViewUA(mContext, 0));
    }
}
