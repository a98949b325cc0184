/*
 * Checks whether the user allows this app's notifications and, if not, offers a dialog that leads
 * to the system notification settings. OpenNotificationSetting is the entry point. When
 * notifications are enabled it calls the listener's onNext at once. When they are disabled it
 * shows the dialog and does not call the listener.
 */
package com.melderio.cyvonex.engine.push.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.melderio.cyvonex.engine.push.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NotificationSettingUtil {

    private OnNotificationListener onNotificationListener;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void OpenNotificationSetting(Context context, OnNotificationListener onNotificationListener) {
        if (!isNotificationEnabled(context)) {
            showSettingDialog(context);
        } else {
            if (null != onNotificationListener) {
                onNotificationListener.onNext();
            }
        }
    }

    private static void gotoSet(Context context) {
        Intent intent = new Intent();
        // On Android 8.0 and later the settings screen reads the standard package extra. Earlier
        // releases read the app_package and app_uid extras, so both are supplied there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            //8.0以下
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // NEW_TASK allows starting the settings screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void showSettingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.config_VKFeedackAddImage_Tip_Title);
        builder.setMessage("打开通知第一时间获取约课提醒");
        final AlertDialog dialog = builder.create();
        // Touching outside the dialog does not close it. Confirm opens settings, cancel dismisses
        // the dialog, and both report the click to analytics.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.business_confirm), (dialog1, which) -> {
            gotoSet(context);
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.business_cancel), (dialog12, which) -> {
            dialog12.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
        });

        dialog.show();
    }

    /**
     * 监听接口
     */
    public interface OnNotificationListener {

        /**
         * Called when notifications are already enabled.
         */
        void onNext();

    }

    /**
     * 设置监听
     */
    public void setOnNextListener(OnNotificationListener onNotificationListener) {
        this.onNotificationListener = onNotificationListener;
    }
}
