/*
 * Makes an activity behave like a dialog: after any setContentView, the theme's
 * windowCloseOnTouchOutside attribute decides whether a click on the bare content root finishes
 * the activity. Clicks on the content's own children are absorbed, so only taps on the empty area
 * around them close it, and each child is positioned using getContentGravity.
 */
package com.melderio.cyvonex.engine.base.view;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseDialogActivity extends BaseActivity {
    /**
     * Gravity applied to each direct child of the content root when close-on-outside is on;
     * subclasses override it to move the content.
     */
    public int getContentGravity() {
        return 17;
    }

    public void enableWindowCloseOnTouchOutside(boolean closeOnTouchOutside) {
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        if (closeOnTouchOutside) {
            viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, BaseDialogActivity.class);
                    BaseDialogActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    MethodInfo.onClickEventEnd();
                }
            });
            // Each direct child is expected to carry FrameLayout layout params, since the gravity
            // assignment below casts to that type.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Consume clicks on the content so they don't reach the outside listener
                childAt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, BaseDialogActivity.class);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        MethodInfo.onClickEventEnd();
                    }
                });
                ((FrameLayout.LayoutParams) childAt.getLayoutParams()).gravity = getContentGravity();
            }
        } else {
            // Without close-on-outside the root still gets a listener, but it only reports the
            // click to analytics.
            viewGroup.setOnClickListener(view -> trackContentClick(view));
        }
    }

    @SensorsDataInstrumented
    private static void trackContentClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setDialogStyle();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setDialogStyle();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        setDialogStyle();
    }

    /**
     * Reads the flag from the current theme, defaulting to false when unset, and recycles the
     * array before acting on it. It runs again after each setContentView so the listeners cover
     * the newly set children.
     */
    public void setDialogStyle() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
        boolean closeOnTouchOutside = typedArray.getBoolean(0, false);
        typedArray.recycle();
        enableWindowCloseOnTouchOutside(closeOnTouchOutside);
    }
}
