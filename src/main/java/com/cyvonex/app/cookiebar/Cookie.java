/*
 * A LinearLayout that inflates a fixed cookie-bar layout into itself, keeps references to its
 * title, message, icon and action views, and tints them from theme attributes. Construction runs
 * initViews, which finds the children and only then calls applyColors, because that method writes
 * to the found views. The gravity field changes how onLayout places children, and a click listener
 * on the body reports taps to tracking hooks.
 */
package com.cyvonex.app.cookiebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

final class Cookie extends LinearLayout {

    public LinearLayout cookieLayout;
    public TextView titleView;
    public TextView messageView;
    public ImageView iconView;
    public TextView actionView;
    public ImageView actionIconView;
    public long duration = 2000;
    /**
     * Only Gravity.TOP changes layout in onLayout; any other value, BOTTOM by default, keeps the
     * bounds the parent passes.
     */
    public int gravity = Gravity.BOTTOM;

    public Cookie(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Cookie(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void applyColors(Context context) {
        int defaultTextColor = Color.WHITE;
        int titleTextColor = ThemeColorReader.getThemeColor(context, R.attr.lib_cookiebar_cookieTitleColor, defaultTextColor);
        int messageTextColor = ThemeColorReader.getThemeColor(context, R.attr.lib_cookiebar_cookieMessageColor, defaultTextColor);
        int actionTextColor = ThemeColorReader.getThemeColor(context, R.attr.lib_cookiebar_cookieActionColor, defaultTextColor);
        // Text colors fall back to white, and the background falls back to the library's default
        // color resource, when the theme leaves an attribute unset.
        int backgroundColor = ThemeColorReader.getThemeColor(context, R.attr.lib_cookiebar_cookieBackgroundColor, ContextCompat.getColor(context, R.color.lib_cookiebar_default_bg_color));
        titleView.setTextColor(titleTextColor);
        messageView.setTextColor(messageTextColor);
        actionView.setTextColor(actionTextColor);
        cookieLayout.setBackgroundColor(backgroundColor);
    }

    public final void initViews(Context context) {
        inflate(getContext(), R.layout.lib_cookiebar_layout_cookie, this);
        cookieLayout = findViewById(R.id.cookie);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        iconView = findViewById(R.id.iv_icon);
        actionView = findViewById(R.id.btn_action);
        actionIconView = findViewById(R.id.btn_action_with_icon);
        applyColors(context);
        // Setting a listener makes the body clickable, so taps on it are consumed here and only
        // reach the tracking calls.
        cookieLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, Cookie.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // For TOP the children are laid out in a box from 0 down to the body's measured height
        // instead of the given bounds; with a measured height of 120, bounds (l, t, r, b) become
        // (l, 0, r, 120).
        if (gravity == Gravity.TOP) {
            super.onLayout(changed, l, 0, r, cookieLayout.getMeasuredHeight());
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }
}
