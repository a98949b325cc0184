/*
 * Holds course content in a card sized through DisplayUtil.dip2px from 720 and 540, whose
 * background is a placeholder image drawn behind whatever is placed inside it. The constructors
 * inflate the layout and then add the card as the last child, so it draws above the inflated
 * views. addCourseView then fills the card with a given view.
 */
package com.cyvonex.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.playback.R;

@Instrumented
public class VKMajorPbCourseView extends RelativeLayout {
    private Context context;
    private CardView mCourseLayout;

    public VKMajorPbCourseView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VKMajorPbCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VKMajorPbCourseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.vk_major_pb_course_layout, this);
        initCourseLayout();
    }

    private void initCourseLayout() {
        // Built in code rather than in the layout and added with no position rules, so it sits at
        // the top-left of this RelativeLayout.
        mCourseLayout = new CardView(context);
        mCourseLayout.setBackgroundResource(R.mipmap.no_ppt_pic);
        mCourseLayout.setCardElevation(0);
        mCourseLayout.setPreventCornerOverlap(true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 720), DisplayUtil.dip2px(context, 540));
        addView(mCourseLayout, lp);
    }

    public void addCourseView(View courseView) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // CardView is a FrameLayout, so FrameLayout params apply here. Each call adds another
        // full-size child stacked over the earlier ones, since nothing is removed first.
        mCourseLayout.addView(courseView, lp);
    }
}
