package com.zalnotra.interfaces;

import android.widget.PopupWindow;

/**
 * A popup dismiss listener that several popups share; the dismiss arrives as OnMultiDismiss().
 */
public interface OnMultiDismissListener extends PopupWindow.OnDismissListener {
    void OnMultiDismiss();

    @Override
    default void onDismiss() {
        OnMultiDismiss();
    }
}
