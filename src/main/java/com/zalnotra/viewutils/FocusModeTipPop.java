/*
 * Wrap-content popup that shows a text bubble centered below an anchor view. The constructor
 * inflates focusmode_tip_pop and sets it as the content. ShowTipPop sizes and fills the bubble,
 * measures the content and drops it under the anchor, and closeTipPop dismisses it if it is
 * showing.
 */
package com.zalnotra.viewutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotra.R;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class FocusModeTipPop extends PopupWindow {
    private View view;
    private TextView playbackBubble;
    private Context mContext;
    private ConstraintLayout rootview;

    public FocusModeTipPop(Context mContext) {
        view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContext),R.layout.focusmode_tip_pop, null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        this.mContext = mContext;
        playbackBubble = view.findViewById(R.id.playback_bubble);
        rootview = view.findViewById(R.id.ll_root);
    }

    public void ShowTipPop(View view, String msg) {
        // A null or non-visible anchor shows nothing.
        if (view ==null)
            return;
        if(view.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // X is the anchor's left edge on screen, reduced by haipingHeight when isHaiping is
            // set; the bubble may be at most twice that minus 20, e.g. X = 200 allows 380 px.
            int X = location[0] - (TKBaseActivity.isHaiping ? TKBaseActivity.haipingHeight : 0);
            playbackBubble.setMaxWidth(X *2 - 20);
            playbackBubble.setText(msg);
            // Measuring with zero specs (UNSPECIFIED) gives the width the new text wants, which
            // the offset needs before showing.
            getContentView().measure(0, 0);
            int viewWidth = view.getWidth();
            int poipopWXW = getContentView().getMeasuredWidth();

            // The offset centers the popup on the anchor: an anchor 100 wide and a popup 60 wide
            // give an x offset of 20.
            this.showAsDropDown(view, viewWidth / 2 - poipopWXW / 2, 0);
        }
    }

    public void closeTipPop() {
        if (isShowing()){
            dismiss();
        }
    }
}
