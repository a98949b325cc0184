/*
 * A dialog that hides the navigation and status bars while it is shown, and that can be set to
 * ignore dismiss requests. show() caches the decor view and applies the sticky immersive flags in
 * mUiOptions before the window appears. onStart() then replaces them with its own flag set.
 * onSystemUiVisibilityChange reapplies mUiOptions through the cached decor view, so it depends on
 * show() having run first.
 */
package com.zalnotra.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiLibHideMenuDialog extends Dialog implements View.OnSystemUiVisibilityChangeListener {
    private View mDecorView;
    /**
     * Sticky immersive mode lets bars that the user swipes into view hide themselves again; show()
     * and the visibility callback both apply this set.
     */
    private int mUiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
    /**
     * While true, dismiss() does nothing; it starts false until setDilogNoDissmiss changes it.
     */
    private boolean isDilogNoDissmiss;

    public UiLibHideMenuDialog(@NonNull Context context) {
        super(context);
    }

    public UiLibHideMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UiLibHideMenuDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Stores the decor view in mDecorView, which onSystemUiVisibilityChange reads, so show() has
     * to be called before that callback can fire.
     */
    private void hideBottomUIMenu() {
        // 隐藏虚拟按键，并且全屏
        mDecorView = getWindow().getDecorView();
        mDecorView.setSystemUiVisibility(mUiOptions);
    }

    @Override
    public void dismiss() {
        // Blocks every call that reaches dismiss(), not only explicit ones, for as long as the
        // flag is set.
        if (!isDilogNoDissmiss) {
            super.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the flags from show() with non-sticky IMMERSIVE plus the two layout flags, so
        // content is laid out as if the bars were hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Any change in bar visibility puts back the sticky set from mUiOptions.
        mDecorView.setSystemUiVisibility(mUiOptions);
    }

    public void setDilogNoDissmiss(boolean dilogNoDissmiss) {
        isDilogNoDissmiss = dilogNoDissmiss;
    }

    @Override
    public void show() {
        // Flags are set before super.show() so the window first appears already fullscreen.
        hideBottomUIMenu();
        super.show();
    }
}
