package com.zalnotra.viewutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.zalnotra.R;

/**
 * Eye protection: a warm, see-through layer over the whole screen, drawn as an overlay window so
 * that it stays over other screens too. It needs the "draw over other apps" permission, which
 * showDialog asks the user to grant (the answer comes back to the screen as request 100).
 */
public class EyeProtectionUtil {
    public static final int REQUEST_OVERLAY = 100;
    private static View overlay;

    public static void openSuspensionWindow(Activity activity, boolean open) {
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (open && overlay == null) {
            overlay = new View(activity.getApplicationContext());
            overlay.setBackgroundColor(activity.getResources().getColor(R.color.tk_eye_protection, null));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            windowManager.addView(overlay, params);
        } else if (!open && overlay != null) {
            windowManager.removeView(overlay);
            overlay = null;
        }
    }

    public static void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.tk_eye_protection_permission)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())),
                        REQUEST_OVERLAY))
                .show();
    }
}
