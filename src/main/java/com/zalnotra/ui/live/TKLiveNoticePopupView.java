/*
 * A popup window shows a scrollable notice text with a button that closes it, placed below an
 * anchor view. The constructor inflates and scales the layout, then sets it up as the window
 * content. setNoticeContent fills the text, and show waits for the anchor's layout before placing
 * the popup, shifting it further when TKUserUtil.mySelf_isPatrol() is true.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotra.R;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.utils.TKUserUtil;

import org.jetbrains.annotations.NotNull;

public class TKLiveNoticePopupView extends PopupWindow {
    private View mView;
    private Context mContext;
    TextView mNoticeBtn;
    TextView mContentTv;
    private String mContent;

    public TKLiveNoticePopupView(Context context) {
        super(context);
        mContext = context;
        // initView must run first, because initWindowView sets mView as the content and mView is
        // null until then.
        initView();
        initWindowView();
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.tk_layout_live_notice, null);
        ScreenScale.scaleView(mView);
        mContentTv = mView.findViewById(R.id.tv_live_notice_content);
        mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mNoticeBtn = mView.findViewById(R.id.tv_live_notice_btn);
        mNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ImageView arrowIv = mView.findViewById(R.id.iv_arrow_live_notice_content);
        if (TKUserUtil.mySelf_isPatrol()){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrowIv.getLayoutParams();
            // Moves the arrow's left margin to half of the scaled 380 width.
            layoutParams.leftMargin = ScreenScale.getScaleValueByWidth(380)/2;
        }
    }

    private void initWindowView() {
        setContentView(mView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(false);
        setClippingEnabled(false);
    }

    public void setNoticeContent(@NotNull String content) {
        mContent = content;
        mContentTv.setText(content);
        // Under 8 lines, resets the scroll to the top so an offset left by earlier, longer text
        // cannot hide the new text.
        if (mContentTv.getLineCount() < 8) {
            mContentTv.scrollTo(0, 0);
        }
    }

    public void show(final View parent) {
        // Posting defers the placement until after layout, so the parent's getWidth() returns its
        // measured width.
        parent.post(new Runnable() {
            @Override
            public void run() {
                // With a scaled 380 of 400 and a parent width of 100, the offset is 200 - 50 =
                // 150, so the popup shifts 150 px left. For patrol it gains 100 and shifts 250 px
                // left.
                int offset = ScreenScale.getScaleValueByWidth(380)/2 - parent.getWidth() / 2;
                if (TKUserUtil.mySelf_isPatrol()){
                    offset += ScreenScale.getScaleValueByWidth(380)/4;
                }
                // Repeated show calls do nothing while the popup is already up.
                if (!isShowing()) {
                    showAsDropDown(parent,-offset, -KeyBoardUtil.dp2px(mContext,8), Gravity.CENTER);
                }
            }
        });
    }
}
