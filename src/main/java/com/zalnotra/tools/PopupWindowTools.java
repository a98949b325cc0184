package com.zalnotra.tools;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Moves a shown popup window.
 */
public class PopupWindowTools {
    /**
     * Places the popup at the given fractions (0..1) of the room left free by it inside rootView;
     * on a notched (isHaiping) screen the notch is skipped on the left.
     */
    public static void movePopupWindow(PopupWindow popupWindow, View rootView, double moveX, double moveY, boolean isHaiping) {
        if (popupWindow == null || rootView == null || !popupWindow.isShowing()) {
            return;
        }
        View content = popupWindow.getContentView();
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        int x = location[0] + (int) ((rootView.getWidth() - content.getWidth()) * moveX);
        int y = location[1] + (int) ((rootView.getHeight() - content.getHeight()) * moveY);
        if (isHaiping && x < location[0] + com.zalnotra.ui.activity.TKBaseActivity.haipingHeight) {
            x = location[0] + com.zalnotra.ui.activity.TKBaseActivity.haipingHeight;
        }
        popupWindow.update(x, y, -1, -1);
    }

    public static void movePopupWindow(PopupWindow popupWindow, int x, int y) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.update(x, y, -1, -1);
        }
    }
}
