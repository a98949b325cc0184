/*
 * Empty-data placeholder with a message, an animated image and a refresh button. It inflates its
 * layout into itself, listens for clicks on the refresh button and forwards them to the listener
 * given through setOnRefreshClickListener. The setters change the text, the button's look, the
 * root background and the top margin of the central block. The image animates only while the view
 * is attached.
 */
package com.cyvonex.app.uicomponents.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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
public class EmptyDataView extends FrameLayout implements View.OnClickListener {
    public ImageView errorImage;
    public TextView refreshView;
    public TextView emptyText;
    public AnimationDrawable animation;
    public OnClickListener refreshListener;
    public RelativeLayout rootView;
    public LinearLayout coreView;


    public EmptyDataView(@NonNull Context context) {
        super(context);
        initView();
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // With attachToRoot true the inflater returns this view, so view.findViewById and
        // findViewById search the same tree.
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R$layout.lib_ui_components_dataempty_view, this, true);
        // This view takes the click itself so onClick can wrap the forward with click tracking.
        findViewById(R$id.refresh).setOnClickListener(this);
        rootView = (RelativeLayout) findViewById(R$id.empty_data_root);
        coreView = (LinearLayout) findViewById(R$id.empty_core_view);
        emptyText = (TextView) view.findViewById(R$id.empty_text);
        errorImage = (ImageView) view.findViewById(R$id.img_error);
        refreshView = (TextView) view.findViewById(R$id.refresh);

        // The image background must be an AnimationDrawable or this cast throws; null is allowed
        // and is skipped by the attach hooks.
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

    public View getEmptyDataRootView() {
        return rootView;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The tracking enter and end calls bracket the forward; a click with no listener set is
        // only tracked.
        MethodInfo.onClickEventEnter(v, EmptyDataView.class);
        if (v.getId() == R$id.refresh) {
            if (refreshListener != null) {
                refreshListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    public void setRefreshText(String text) {
        refreshView.setText(text);
    }

    public void setRefreshTextColor(int color) {
        refreshView.setTextColor(color);
    }

    /**
     * Replaces any earlier listener; passing null makes refresh clicks do nothing beyond tracking.
     */
    public void setOnRefreshClickListener(OnClickListener listener) {
        refreshListener = listener;
    }

    public void setRefreshBg(Drawable drawable) {
        refreshView.setBackground(drawable);
    }

    public View getRefreshView() {
        return refreshView;
    }

    public void setEmptyText(String text) {
        if (emptyText != null) {
            emptyText.setText(text);
        }
    }

    /**
     * Takes a color string such as "#F5F5F5". An unparsable value throws inside parseColor and is
     * swallowed, leaving the old background. Null or empty input is ignored.
     */
    public void setEmptyDataViewBackGroundColor(String backGroundColor) {
        if (!TextUtils.isEmpty(backGroundColor)) {
            try {
                rootView.setBackgroundColor(Color.parseColor(backGroundColor));
            } catch (Exception o) {
            }
        }
    }

    public void setHeadMargin(int headMargin) {
        // The cast requires the core block to sit in a RelativeLayout; headMargin is in pixels,
        // and setting the params back requests a new layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coreView.getLayoutParams();
        layoutParams.topMargin = headMargin;
        if (coreView != null) {
            coreView.setLayoutParams(layoutParams);
        }
    }
}
