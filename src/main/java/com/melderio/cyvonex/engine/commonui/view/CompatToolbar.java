/*
 * A Toolbar that adds the system status-bar height to its top padding at construction, so its
 * content starts below a status bar drawn over it.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class CompatToolbar extends Toolbar {

    public CompatToolbar(Context context) {
        this(context, null);
    }

    public CompatToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // If the platform has no such dimension, the id is 0 and the result stays 0, leaving the
        // padding unchanged.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public float px2dp(float px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // For example, 72 px on a screen with density 3.0 gives 24 dp.
        return px / density;
    }

    // Pushes the toolbar content below the status bar.
    public void setup() {
        int statusBarHeight = getStatusBarHeight();

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        // The height is added to the current top padding on each call, e.g. an 8 px top padding
        // with a 63 px status bar becomes 71 px.
        setPadding(left, top + statusBarHeight, right, bottom);
    }
}
