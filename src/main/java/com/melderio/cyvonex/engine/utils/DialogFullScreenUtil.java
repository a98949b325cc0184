/*
 * Shows a dialog without letting the navigation bar come back: the window is made non-focusable
 * before it is shown. Once it is shown, the bar is hidden and focus is allowed again so the dialog
 * can take input.
 */
package com.melderio.cyvonex.engine.utils;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogFullScreenUtil {
    public static void setWindow(Dialog mDialog){
        if (mDialog == null || mDialog.getWindow() == null){
            return;
        }
        Window window = mDialog.getWindow();
        focusNotAle(window);
        // A Dialog keeps only one show listener, so this replaces any earlier one, and a later
        // setOnShowListener call drops this setup; call setWindow before show().
        mDialog.setOnShowListener(dialog -> {
            hideNavigationBar(window);
            clearFocusNotAle(window);
        });
    }

    private static void focusNotAle(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private static void clearFocusNotAle(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    private static void hideNavigationBar(Window window){
        //去除navigation
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //移除navigation后添加该监听，防止系统自动添加navigation
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
    }
}
