/*
 * Shows a full-screen video control guide anchored to the left or right edge of the screen. Each
 * constructor stores the side, the horizontal margin and, in the four-argument form, a top margin
 * before calling initView. initView swaps the content's parent alignment rule, sets the margins
 * and shows the icon matching that side. Confirming stores the skip checkbox under
 * courseVideoControlGuide, hides the overlay and calls the OnVisibleListener if one is set.
 */
package com.zalnotra.ui.view.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.utils.SharePreferencesHelper;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class VideoControlGuide extends RelativeLayout implements
        View.OnClickListener {

    private int marginWidth = 0;
    /**
     * Stays 0 with the three-argument constructor, which places left-side content at the top of
     * the screen; the right side never reads this value.
     */
    private int marginTop = 0;
    private TextView tvOk;
    private LinearLayout llGuide2;
    private CheckBox cbJump;
    private boolean isRight = false;
    public OnVisibleListener onVisibleListener;
    private ImageView tk_iv_icon1, tk_iv_icon_right;
    private RelativeLayout rlyt_content;

    public VideoControlGuide(Context context, boolean isRight, int marginWidth) {
        super(context, null, 0);
        this.isRight = isRight;
        this.marginWidth = marginWidth;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called after isRight and marginWidth are set, since initView chooses the side and margin
        // from them.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.tk_layout_video_control, this);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.tk_layout_video_control, this);
        }
        ScreenScale.scaleView(view, "courseFunctionGuide");

        tvOk = (TextView) view.findViewById(R.id.tk_tv_ok);
        RelativeLayout rlContent = (RelativeLayout) view.findViewById(R.id.tk_rl_content);
        llGuide2 = (LinearLayout) view.findViewById(R.id.ll_guide2);

        TextView tv1 = (TextView) view.findViewById(R.id.tk_tv_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tk_tv_2);

        cbJump = (CheckBox) view.findViewById(R.id.tk_cb_jump);
        tk_iv_icon1 = (ImageView) view.findViewById(R.id.tk_iv_icon1);
        tk_iv_icon_right = (ImageView) view.findViewById(R.id.tk_iv_icon_right);
        rlyt_content = (RelativeLayout) view.findViewById(R.id.rlyt_content);
        tvOk.setOnClickListener(this);
        // Right side: the margin is measured from the right edge, and the top margin is one tenth
        // of the screen height regardless of marginTop. For example, a height of 720 gives 72.
        if (isRight) {
            LayoutParams rl_student_mic_params = (LayoutParams) rlyt_content.getLayoutParams();
            // The opposite rule is removed first so the content is never aligned to both parent
            // edges at once, which would stretch it across the parent.
            rl_student_mic_params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rl_student_mic_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl_student_mic_params.rightMargin = marginWidth;
            rl_student_mic_params.topMargin = ScreenScale.getScreenHeight() / 10;
            rlyt_content.setLayoutParams(rl_student_mic_params);
            tk_iv_icon1.setVisibility(GONE);
            tk_iv_icon_right.setVisibility(VISIBLE);
        } else {
            tk_iv_icon1.setVisibility(VISIBLE);
            tk_iv_icon_right.setVisibility(GONE);
            LayoutParams rl_student_mic_params = (LayoutParams) rlyt_content.getLayoutParams();
            rl_student_mic_params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl_student_mic_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rl_student_mic_params.leftMargin = marginWidth;
            rl_student_mic_params.topMargin = marginTop;
            rlyt_content.setLayoutParams(rl_student_mic_params);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, VideoControlGuide.class);
        // Only the OK text saves and hides; other views only pass through the tracking calls.
        if (v.getId() == R.id.tk_tv_ok) {
            boolean ischeck = cbJump.isChecked();
            // VideoControlDoubleGuide writes the same key, so whichever guide is confirmed last
            // decides the stored value.
            SharePreferencesHelper.put(getContext(), "courseVideoControlGuide", ischeck);
            // Hidden before the listener is notified, so the listener sees the overlay already
            // gone.
            setVisibility(GONE);
            if (onVisibleListener != null) {
                onVisibleListener.onVisibleClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    public void setOnVisibleListener(OnVisibleListener onVisibleListener) {
        this.onVisibleListener = onVisibleListener;
    }

    public interface OnVisibleListener {
        void onVisibleClick();
    }

    /**
     * Same as the three-argument form but also sets the top margin for left-side placement; it
     * must be assigned before initView runs, or the left branch would use 0.
     */
    public VideoControlGuide(Context context, boolean isRight, int marginWidth, int marginTop) {
        super(context, null, 0);
        this.isRight = isRight;
        this.marginWidth = marginWidth;
        this.marginTop = marginTop;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(context);
    }
}
