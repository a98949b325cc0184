/*
 * Gathers device facts for the app: model, brand and OS release from Build, the Android ID, a MAC
 * address, total memory and screen diagonal, plus the output of shell commands run through exec.
 * Phone-or-tablet detection chains isPhone to isPhoneFromLocal, which tries the system property in
 * isPad, then the window size for an Activity, then the physical diagonal. Each of these steps
 * reports what it measured through traceDeviceType. Feature switches are stored as SharePreUtil
 * booleans, and each getter reads the key its setter writes.
 */
package com.melderio.cyvonex.engine.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.melderio.cyvonex.engine.utils.model.DeviceTypeModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtil {
    private final static String TAG = "DeviceUtil";
    /**
     * Shell command for exec that reads the hw_sc.build.platform.version system property.
     */
    public final static String COMMAND_HARMONY_OS_VERSION = "getprop hw_sc.build.platform.version";

    /**
     * 执行命令
     */
    public static String exec(String command) {
        // Runs the command through Runtime.exec and joins every stdout line without separators, so
        // output lines a and b come back as ab; stderr is not read. Returns null when the command
        // cannot start or reading fails, and an empty string when it prints nothing. The finally
        // block closes both readers and destroys the process on every path.
        String result = null;
        BufferedReader reader = null;
        InputStreamReader isr = null;
        Process p = null;

        try {
            p = Runtime.getRuntime().exec(command);
            isr = new InputStreamReader(p.getInputStream());
            reader = new BufferedReader(isr);
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
            }
            result = out.toString();
        } catch (Throwable e) {
            VLog.i(TAG, e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    VLog.i(TAG, e.getMessage());
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    VLog.i(TAG, e.getMessage());
                }
            }
            if (p != null) {
                p.destroy();
            }
        }

        return result;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID; getDeviceId falls back to this value.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取设备厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId() {
        // Prefers the MAC address from getMac and falls back to the Android ID when that is null
        // or empty; any exception, such as from a missing app context, yields null.
        try {
            String mac = getMac(AppHelper.getAppContext());
            mac = TextUtils.isEmpty(mac) ? getAndroidId(AppHelper.getAppContext()) : mac;
            return mac;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDeviceInfo(String param) {
        // Joins model, OS release and param with colons, e.g. model M, release 12 and param p give
        // M:12:p.
        return DeviceUtil.getSystemModel() + ":" + DeviceUtil.getSystemVersion() + ":" + param;
    }

    /**
     * Returns "" for a null context. Otherwise it tries the network-interface lookup first and
     * asks WifiManager only when that gives null or empty.
     */
    public static String getMac(Context context) {
        if (context == null) {
            return "";
        }
        String mac = getMacByJavaAPI();
        if (TextUtils.isEmpty(mac)) {
            mac = getMacBySystemInterface(context);
        }
        return mac;
    }



    /**
     * Scans for the first interface named wlan0 or eth0 and stops there, even when that interface
     * reports no hardware address. Each byte is printed as two uppercase hex digits plus a colon;
     * the trailing colon is dropped and the text is lowercased, so bytes 0x0A, 0x1B give 0A:1B:
     * and then 0a:1b. Any error leaves the result null.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getMacByJavaAPI() {
        String macSerial = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface ni = interfaces.nextElement();
                if ("wlan0".equals(ni.getName()) || "eth0".equals(ni.getName())) {
                    byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes != null && macBytes.length != 0) {
                        StringBuilder buf = new StringBuilder();
                        for (byte mac : macBytes) {
                            buf.append(String.format("%02X:", mac));
                        }
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        macSerial = buf.toString().toLowerCase(Locale.getDefault());
                    }
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
        return macSerial;
    }

    /**
     * 未授权时可能无法取到
     */
    private static String getMacBySystemInterface(Context context) {
        // Returns "" when ACCESS_WIFI_STATE is not granted or any call fails; otherwise it returns
        // whatever WifiInfo reports as the MAC address.
        if (context == null) {
            return "";
        }
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (PermissionUtil.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo info = wifi.getConnectionInfo();
                return info.getMacAddress();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Divides ActivityManager.MemoryInfo.totalMem in bytes by 10^9, a decimal gigabyte, before
     * NumberUtil.getTwoDecimal, so 3,900,000,000 bytes gives 3.9.
     */
    public static float getRAMMemory(Context context) {
        float totalMemory;
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        totalMemory = (float) mi.totalMem / (1000 * 1000 * 1000);   //exactly total MEM
        return NumberUtil.getTwoDecimal(totalMemory);
    }

    /**
     * 获取屏幕尺寸
     */
    public static float getScreenInch(Context context) {
        // Divides the display's real pixel size, which includes the system bars, by the system
        // DisplayMetrics xdpi and ydpi to get the diagonal in inches. For example, 1080 by 1920
        // pixels at 400 dpi each way give 2.7 and 4.8 inches, and sqrt(7.29 + 23.04) ≈ 5.507 goes
        // to NumberUtil.getTwoDecimal. On any exception the value passed on stays 0.
        float result = 0;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
            Point point = new Point();
            display.getRealSize(point);
            int width = point.x;
            int height = point.y;

            result = (float) Math.sqrt((width / metric.xdpi) * (width / metric.xdpi) + (height / metric.ydpi) * (height / metric.ydpi));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NumberUtil.getTwoDecimal(result);
    }

    /**
     * 获取系统语言
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取所支持的语言
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;

    }

    public static boolean isPad() {
        // Reads ro.build.characteristics through SysProxy with "default" as the fallback; only the
        // value tablet, in any letter case, counts as a pad. Every call sends the raw value to
        // traceDeviceType.
        String value = SysProxy.get("ro.build.characteristics", "default");
        boolean result = value != null && value.equalsIgnoreCase("tablet");
        traceDeviceType("SystemProperties_characteristics", value);
        return result;
    }

    /**
     * 设备是否是手机
     *
     * @return 是否是手机
     */
    public static boolean isPhone(Context mContext) {
        // The local check always runs first, so its trace events are sent even when the cached
        // list decides. A cached DeviceTypeModel under device_type_list overrides it: a model in
        // the app list means phone and a model in the pad list means not a phone. Because the app
        // list is checked first, a model in both lists counts as a phone. With no cached model, or
        // for an unlisted model, the local result stands.
        boolean isLocalPhone = isPhoneFromLocal(mContext);
        DeviceTypeModel deviceTypeModel = (DeviceTypeModel) SharePreUtil.getObject(mContext, "device_type_list");
        if (deviceTypeModel == null) {
            return isLocalPhone;
        }
        ArrayList<String> appDevicesLists = deviceTypeModel.getApp();
        ArrayList<String> padDevicesLists = deviceTypeModel.getPad();
        if (!CollectionUtil.isEmpty(appDevicesLists) && appDevicesLists.contains(getSystemModel())) {
            return true;
        } else if (!CollectionUtil.isEmpty(padDevicesLists) && padDevicesLists.contains(getSystemModel())) {
            return false;
        } else {
            return isLocalPhone;
        }
    }

    /**
     * 根据窗口宽高(dp)进行手机和平板的判断
     */
    public static boolean isPhoneFromDensity(Activity activity) {
        // Measures the activity's current window rather than the physical screen, so a
        // split-screen window can be classed differently from the full display; pixel bounds are
        // turned into dp with the system density.
        WindowMetrics metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity);
        Rect bounds = metrics.getBounds();
        float widthDp = bounds.width() / Resources.getSystem().getDisplayMetrics().density;
        float heightDp = bounds.height() / Resources.getSystem().getDisplayMetrics().density;
        traceDeviceType("Developer_recommend", "widthDp:" + widthDp + "," + "heightDp:" + heightDp);
        // A width under 600 dp means phone; otherwise a height of 480 dp or less still means
        // phone. For example, 1280 by 800 dp gives false and 700 by 400 dp gives true.
        if (widthDp < 600) {
            return true;
        }
        return heightDp <= 480;
    }

    /**
     * 判断手机和平板 本地判断
     */
    public static boolean isPhoneFromLocal(Context mContext) {
        // Checks in a fixed order: a tablet system property wins, an Activity context uses its
        // window size, and any other context falls back to the physical diagonal, where anything
        // under 7.5 inches means phone.
        if (isPad()) {
            return false;
        }
        //如果是Activity类型使用窗口尺寸判断
        if (mContext instanceof Activity) {
            return isPhoneFromDensity((Activity) mContext);
        }
        float inch = DeviceUtil.getScreenInch(mContext);
        traceDeviceType("getScreenInch", "inch:" + inch);
        return inch < 7.5;
    }


    /**
     * Each feature flag reads false until its setter stores a value; isSupportPhoneClient and
     * setSupportPhoneClient share the key isSupportPhone.
     */
    public static boolean isSupportAdvertising(Context context) {
        return SharePreUtil.getBooleanData(context, "isSupportAdvertising", false);
    }

    public static boolean isSupportAdvertisingLaunch(Context context) {
        return SharePreUtil.getBooleanData(context, "isSupportAdvertisingLaunch", false);
    }

    public static boolean isSupportPhoneClient(Context context) {
        return SharePreUtil.getBooleanData(context, "isSupportPhone", false);
    }

    /**
     * 是否支持升级
     */
    public static boolean isSupportUpgrade(Context context) {
        return SharePreUtil.getBooleanData(context, "isSupportUpgrade", false);
    }

    public static boolean isTablet(Context context) {
        // Compares the configuration's screen-size bucket, so LARGE and XLARGE count as tablet;
        // this check does not consult isPhone or its cached lists.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setSupportAdvertising(Context context, boolean supportAdvertising) {
        SharePreUtil.saveBooleanData(context, "isSupportAdvertising", supportAdvertising);
    }

    public static void setSupportAdvertisingLaunch(Context context, boolean supportAdvertising) {
        SharePreUtil.saveBooleanData(context, "isSupportAdvertisingLaunch", supportAdvertising);
    }

    public static void setSupportPhoneClient(Context context, boolean supportPhoneClient) {
        SharePreUtil.saveBooleanData(context, "isSupportPhone", supportPhoneClient);
    }

    /**
     * 是否支持升级
     */
    public static void setSupportUpgrade(Context context, boolean supportUpgrade) {
        SharePreUtil.saveBooleanData(context, "isSupportUpgrade", supportUpgrade);
    }

    public static void traceDeviceType(String accuracy, String content) {
        // Sends a page_trigger analytics event through the SensorsDataAPI shared instance, with
        // event_id device_type_trace, the detection method in str1, the device model in str2 and
        // the measured value in content. A JSONException only prints its stack trace, and no event
        // is sent.
        JSONObject properties = new JSONObject();
        try {
            properties.put("event_id", "device_type_trace");
            properties.put("content", content);
            properties.put("str1", accuracy);
            properties.put("str2", getSystemModel());
            SensorsDataAPI.sharedInstance().track("page_trigger", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
