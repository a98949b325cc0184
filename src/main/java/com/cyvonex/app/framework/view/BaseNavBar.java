/*
 * Title bar that inflates its layout into this FrameLayout and keeps references to the back
 * button, title, center and right containers, right text and close button for the setters to use.
 * Back and right-text clicks go through fixed wrapper listeners that forward to whichever listener
 * was last set and report the click to the trackers, so callers can swap handlers without touching
 * the views. A global layout listener sets the title's left and right margins to the wider of the
 * left and right containers, capped at half the bar's width, which keeps the title centred between
 * them. That listener is added in initView, re-added on attach and removed on detach.
 */
package com.cyvonex.app.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.app.framework.R;

@Instrumented
public class BaseNavBar extends FrameLayout {
    public final static int BACK_BUTTON_ID = R.id.ll_back;
    public final static int RIGHT_TEXT_ID = R.id.mEditText;

    public View backButton;
    public TextView titleText;
    public RelativeLayout centerContainer;
    public TextView rightText;
    public RelativeLayout rightContainer;
    public View closeButton;
    public View leftContainerView;
    public View rightContainerView;
    public View.OnClickListener rightTextClickListener;
    public View.OnClickListener backClickListener;
    /**
     * Registered once on the back button. A null backClickListener means the click is only
     * tracked.
     */
    public View.OnClickListener backButtonListener = new OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, BaseNavBar.class);
            if (backClickListener != null) {
                backClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            MethodInfo.onClickEventEnd();
        }
    };

    public View.OnClickListener rightTextListener = new OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, BaseNavBar.class);
            if (rightTextClickListener != null) {
                rightTextClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            MethodInfo.onClickEventEnd();
        }
    };

    /**
     * Runs after each global layout pass of the tree this bar belongs to, not only after this
     * bar's own layout.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateTitleMargins();
        }
    };

    public final void updateTitleMargins() {
        // Example: a 48 px left container, a 96 px right container and a 360 px bar give margins
        // of 96. A 150 px container in a 200 px bar is capped to 100.
        int leftOffset = Math.max(leftContainerView.getWidth(), rightContainerView.getWidth());
        leftOffset = Math.min(leftOffset, getWidth() / 2);

        MarginLayoutParams layoutParams = (MarginLayoutParams) titleText.getLayoutParams();
        // The comparison matters because requestLayout triggers another global layout pass, and
        // without it each pass would request another. Checking leftMargin alone is enough because
        // both margins are always written together.
        if (layoutParams.leftMargin != leftOffset) {
            layoutParams.leftMargin = leftOffset;
            layoutParams.rightMargin = leftOffset;
            titleText.requestLayout();
        }

    }

    public void setTitle(String text) {
        titleText.setText(text);
    }


    public void setTitle(int resourceId) {
        titleText.setText(resourceId);
    }

    public void setTitleVisibility(int visibility) {
        titleText.setVisibility(visibility);
    }

    public void setCenterContainerVisibility(int visibility) {
        centerContainer.setVisibility(visibility);
    }

    public void setRightText(String text) {
        rightText.setText(text);

    }

    public void setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);

    }

    public void setRightText(int resourceId) {
        rightText.setText(resourceId);
    }

    public void setRightContainerVisibility(int visibility) {
        rightContainer.setVisibility(visibility);
    }

    public void setBackVisibility(int visibility) {
        backButton.setVisibility(visibility);
    }

    public void setCloseVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        rightTextClickListener = listener;
    }

    public void setOnBackClickListener(OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * Set directly on the close button, so unlike the back and right-text clicks, these clicks do
     * not go through a tracking wrapper.
     */
    public void setOnCloseClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    /**
     * Replaces whatever the center container held. The view must not already have a parent, or
     * addView throws IllegalStateException.
     */
    public void setViewToCenterContainer(View view) {

        centerContainer.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        centerContainer.addView(view, layoutParams);
    }

    public BaseNavBar(Context context) {
        super(context);
        initView(context);
    }

    public BaseNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (!(inflater instanceof LayoutInflater)) {
            inflater.inflate(R.layout.lib_framework_layout_title_bar, this);
        } else {
            XMLParseInstrumentation.inflate(inflater, R.layout.lib_framework_layout_title_bar, this);
        }
        // These lookups and casts assume the title bar layout contains these ids with these view
        // types; a missing id leaves a null that fails at its first use.
        backButton = findViewById(BACK_BUTTON_ID);
        backButton.setOnClickListener(backButtonListener);

        titleText = (TextView) findViewById(R.id.mTitleText);
        centerContainer = (RelativeLayout) findViewById(R.id.title_bar_center_container);

        rightText = (TextView) findViewById(RIGHT_TEXT_ID);
        rightText.setOnClickListener(rightTextListener);
        rightContainer = (RelativeLayout) findViewById(R.id.title_bar_right_container);

        closeButton = findViewById(R.id.btn_close);
        leftContainerView = findViewById(R.id.left_container);
        rightContainerView = findViewById(R.id.right_container);

        // Registered at construction so the margins are set on the first layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding leaves exactly one registration, whether or not the constructor's
        // registration carried over to the window's observer.
        ViewTreeObserver observer = getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(globalLayoutListener);
        observer.addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, while the window's observer is still returned, so the listener
        // does not outlive the attachment.
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDetachedFromWindow();
    }

}
