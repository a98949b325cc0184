/*
 * Network-error placeholder with an animated image, a message and two buttons, refresh and check
 * network. It inflates its layout into itself, receives clicks from both buttons, and forwards
 * each by view id to its own listener. Setters change the message, the root background and the top
 * margin of the central block. The image animates only between attach and detach.
 */
package com.cyvonex.app.uicomponents.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.app.uicomponents.R$id;
import com.cyvonex.app.uicomponents.R$layout;

@Instrumented
public class NetErrorView extends FrameLayout implements View.OnClickListener {

    public ImageView errorImage;
    public TextView textView;
    public AnimationDrawable animation;
    public OnClickListener refreshListener;
    public OnClickListener checkNetListener;
    public RelativeLayout rootView;
    public LinearLayout coreView;

    public NetErrorView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NetErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NetErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflating with attachToRoot true returns this view, so both findViewById forms below
        // search the same children.
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R$layout.lib_ui_components_neterror_view, this, true);
        // Both buttons report to this view, which tells them apart in onClick.
        findViewById(R$id.checknet).setOnClickListener(this);
        findViewById(R$id.refresh).setOnClickListener(this);
        rootView = (RelativeLayout) findViewById(R$id.net_error_rrot);
        coreView = (LinearLayout) view.findViewById(R$id.net_error_core);
        textView = (TextView) view.findViewById(R$id.net_error_text);
        errorImage = (ImageView) view.findViewById(R$id.img_error);
        // Throws if the image background is some other drawable type; a null background leaves
        // animation null, which the hooks below check.
        animation = (AnimationDrawable) errorImage.getBackground();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animation != null) {
            animation.stop();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, NetErrorView.class);
        // Ids other than refresh and checknet fall through to tracking only, as does a button
        // whose listener is still null.
        if (v.getId() == R$id.refresh) {
            if (refreshListener != null) {
                refreshListener.onClick(v);
            }
        } else if (v.getId() == R$id.checknet) {
            if (checkNetListener != null) {
                checkNetListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    public void setOnRefreshClickListener(OnClickListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Holds one listener; a later call replaces it.
     */
    public void setOnCheckNetClickListener(OnClickListener listener) {
        this.checkNetListener = listener;
    }

    /**
     * Returns the root RelativeLayout so callers can adjust the whole placeholder.
     */
    public View getNetErrorRootView() {
        return rootView;
    }

    public void setNetErrorText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Accepts strings parseColor understands, such as "#RRGGBB"; a bad string throws, is caught,
     * and leaves the background as it was.
     */
    public void setNetViewBackGroundColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                rootView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception o) {
            }
        }
    }

    public void setHeadMargin(int headMargin) {
        // Requires coreView's parent to be a RelativeLayout for the cast; the margin is in pixels,
        // and reassigning the params triggers a relayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coreView.getLayoutParams();
        layoutParams.topMargin = headMargin;
        if (coreView != null) {
            coreView.setLayoutParams(layoutParams);
        }
    }
}
