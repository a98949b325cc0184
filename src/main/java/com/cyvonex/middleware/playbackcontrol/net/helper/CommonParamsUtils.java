package com.cyvonex.middleware.playbackcontrol.net.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.melderio.cyvonex.engine.account.AccountManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The values of the replay servers' common parameters and headers. None is ever null, since
 * Retrofit refuses null query and header values.
 */
public class CommonParamsUtils {

    private static final String APP = "study";
    private static final String SDK_VERSION_NAME = "1.0";
    private static final String SDK_VERSION_CODE = "1";

    public static String getUID(Context context) {
        try {
            String uid = AccountManager.getInstance(context).getUserIdPreference();
            return uid == null ? "" : uid;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceTypeEnum() {
        return "ANDROID";
    }

    public static String getApp() {
        return APP;
    }

    /** The install channel: the installer's package, or "" when unknown. */
    public static String getTn(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    public static String getVN(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVC(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.getLongVersionCode());
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getOS() {
        return "android";
    }

    public static String getOVN() {
        return Build.VERSION.RELEASE;
    }

    public static String getOVC() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getMod() {
        return Build.MODEL;
    }

    public static String getMan() {
        return Build.MANUFACTURER;
    }

    /** Screen size in pixels, "width*height". */
    public static String getDis(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getDen(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    /** "wifi", "mobile", another network's type name, or "none". */
    public static String getNet(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : info.getTypeName();
    }

    public static String getApn(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || info.getExtraInfo() == null ? "" : info.getExtraInfo();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static String getSVN() {
        return SDK_VERSION_NAME;
    }

    public static String getSVC() {
        return SDK_VERSION_CODE;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The first IPv4 address of this device that is not loopback, or "". */
    public static String getIpAddressString() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interface can be read
        }
        return "";
    }

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }

    /** The signed-in parent's token, or "" when signed out. */
    public static String getAuthorization() {
        String token = AccountManager.getInstance().getToken();
        return token == null ? "" : token;
    }
}
