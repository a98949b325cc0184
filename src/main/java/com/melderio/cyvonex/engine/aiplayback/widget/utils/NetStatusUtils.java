/*
 * Reads the active network from ConnectivityManager to report whether it is usable and whether it
 * is mobile data. getNetType combines both checks into one code by calling isNetWorkAvailable.
 * isMobileNet looks only at the network type, not at its connection state. isAllowMobile is a
 * static flag for callers and is not read by these methods.
 */
package com.melderio.cyvonex.engine.aiplayback.widget.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStatusUtils {

    //是否允许在使用数据情况下播放
    public static boolean isAllowMobile;

    /**
     * 获得网络连接类型
     *
     * @param context
     * @return -1=无法获取网络信息，0=网络不可用，1=移动网络，2=其他网络
     */
    public static int getNetType(Context context) {
        // Unlike isNetWorkAvailable, this uses context without a null check, so context must be
        // non-null. The active network is fetched here and again inside isNetWorkAvailable, so the
        // two answers come from separate queries. For example, a connected and available mobile
        // network gives 1, a Wi-Fi network not yet connected gives 0, and no active network gives
        // -1.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (isNetWorkAvailable(context)) {
                    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                        return 1;
                    } else {//当前使用其他网络
                        return 2;
                    }
                } else {
                    return 0;
                }
            }
        }

        return -1;
    }

    /**
     * 移动网络
     *
     * @param context
     * @return
     */
    public static boolean isMobileNet(Context context) {
        boolean flag = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                // A mobile network that is still connecting also counts, because connection state
                // is not checked.
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 获取当前网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetWorkAvailable(Context context) {
        if (context != null) {
            // 获取手机所有连接管理对象
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (null != manager) {
                // 获取NetworkInfo对象
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();

                //判断NetworkInfo对象是否为空
                if (null != networkInfo && networkInfo.isConnected())
                    return networkInfo.isAvailable();
            }
        }

        return false;
    }
}
