package com.melderio.cyvonex.engine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {
    /**
     * Opens this app's detail settings page. A requestCode of 0 starts it in a new task without
     * expecting a result; any other starts it in the caller's task, since a new task would answer
     * the request with a cancel at once. Nothing happens if no activity can handle the intent.
     */
    public static void gotoSysPermissionSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        if (requestCode == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (requestCode != 0) {
                ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
            } else {
                ContextCompat.startActivity(activity, intent, null);
            }
        }
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 权限检查, 此方法无弹框提示交互.
     *
     * @param activity   执行上下文
     * @param permission ACCESS_SURFACE_FLINGER/Manifest.permission.RECORD_AUDIO
     * @return true/false
     */
    public static boolean checkPermission(Activity activity, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(activity, permission) == 0;
    }

    /**
     * 权限检查, 此方法无交互.
     *
     * @param context    上下文
     * @param permission ACCESS_SURFACE_FLINGER/Manifest.permission.RECORD_AUDIO
     * @return true/false
     */
    public static boolean checkPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        try {
            // Calls checkSelfPermission through reflection. Any failure, including the method not
            // existing, counts as denied.
            Object object = Class
                    .forName("android.content.Context")
                    .getMethod("checkSelfPermission", String.class)
                    .invoke(context, permission);
            // A null result stays -1 and counts as denied.
            int result = -1;
            if (object != null) {
                result = (int) object;
            }
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable ex) {
            //发生异常返回false
            return false;
        }
    }
}
