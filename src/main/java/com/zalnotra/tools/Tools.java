package com.zalnotra.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Small checks and the confirm dialog of the classroom.
 */
public class Tools {
    public interface OnDialogClickListener {
        void dialog_cancle(Dialog dialog);

        void dialog_ok(Dialog dialog);
    }

    /** A tablet is a screen whose smallest width is 600 dp or more. */
    public static boolean isPad(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** True for Boolean true and for the text "true" (as room properties carry it). */
    public static boolean isTure(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "true".equalsIgnoreCase(String.valueOf(value));
    }

    /** Whether the touch lies on the view on screen. */
    public static boolean isInView(MotionEvent event, View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public static boolean isMp4(String fileType) {
        return fileType != null && fileType.toLowerCase().endsWith("mp4");
    }

    public static Dialog showDialog(Context context, int title, String message, String cancel, String ok,
                                    Drawable icon, final OnDialogClickListener listener) {
        final AlertDialog[] holder = new AlertDialog[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setIcon(icon)
                .setNegativeButton(cancel, (d, w) -> listener.dialog_cancle(holder[0]))
                .setPositiveButton(ok, (d, w) -> listener.dialog_ok(holder[0]));
        holder[0] = builder.create();
        holder[0].show();
        return holder[0];
    }
}
