package com.cyvonex.libs.hyper.webview;

import android.app.Application;
import android.content.pm.PackageInfo;

/** Name and version of the app, for the container's user agent. */
public class AppInfoUtil {

    public static String getAppName(Application application) {
        CharSequence label = application.getApplicationInfo().loadLabel(application.getPackageManager());
        return label == null ? application.getPackageName() : label.toString();
    }

    public static String getAppVersion(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
