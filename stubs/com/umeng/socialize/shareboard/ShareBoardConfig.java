// Stand-in for the Umeng share SDK (not served): the share board's look; only kept.
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_CIRCULAR = 1;

    private PopupWindow.OnDismissListener onDismissListener;

    public void setShareboardPostion(int position) {
    }

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setCancelButtonVisibility(boolean visible) {
    }

    public void setIndicatorVisibility(boolean visible) {
    }

    public void setTitleVisibility(boolean visible) {
    }

    public void setCancelButtonText(String text) {
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
