package com.melderio.cyvonex.engine.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Explains a permission the user has refused for good and offers the app's system settings,
 * where it can be turned on again.
 */
public class DialogUtil {

    public static void showPermissionSettingsDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    PermissionUtil.gotoSysPermissionSettings(activity, 0);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
