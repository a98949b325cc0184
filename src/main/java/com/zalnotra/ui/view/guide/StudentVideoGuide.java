/*
 * Shows a full-screen overlay that points at a student's video, placed above or below it according
 * to the flag passed in. The constructor records the video's left offset, the vertical offset and
 * istop before calling initView. initView picks one of two arrow icons and pads the content toward
 * the matching edge. Confirming saves the skip checkbox under its own key, hides the overlay and
 * calls the OnVisibleListener if one is set. setLeftMarg can later reposition the content relative
 * to the screen width.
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
import com.zalnotra.ui.holder.OneToManyRootHolder;
import com.zalnotra.utils.SharePreferencesHelper;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class StudentVideoGuide extends RelativeLayout implements
        View.OnClickListener {

    private TextView tvOk;
    private RelativeLayout rlContent;
    private LinearLayout llGuide2;
    private CheckBox cbJump;
    private int leftMarg = 0;
    public OnVisibleListener onVisibleListener;
    private ImageView tk_iv_icon1, tk_iv_icon2;
    private OneToManyRootHolder mRootHolder;
    private boolean istop;
    private int studentVideoLeft;
    private int studentVideoButtom;

    public StudentVideoGuide(Context context, OneToManyRootHolder mRootHolder, int studentVideoLeft, int studentVideoButtom, boolean istop) {
        super(context, null, 0);
        this.mRootHolder = mRootHolder;
        this.istop = istop;
        this.studentVideoLeft = studentVideoLeft;
        this.studentVideoButtom = studentVideoButtom;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after all offsets are assigned, because initView reads them to place the content.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.tk_layout_student_guide, this);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.tk_layout_student_guide, this);
        }
        ScreenScale.scaleView(view, "courseFunctionGuide");

        tvOk = (TextView) view.findViewById(R.id.tk_tv_ok);
        rlContent = (RelativeLayout) view.findViewById(R.id.tk_rl_content);
        llGuide2 = (LinearLayout) view.findViewById(R.id.ll_guide2);

        TextView tv1 = (TextView) view.findViewById(R.id.tk_tv_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tk_tv_2);

        cbJump = (CheckBox) view.findViewById(R.id.tk_cb_jump);
        tk_iv_icon1 = (ImageView) view.findViewById(R.id.tk_iv_icon1);
        tk_iv_icon2 = (ImageView) view.findViewById(R.id.tk_iv_icon2);
        tvOk.setOnClickListener(this);

        // With istop, the second icon shows and the vertical offset becomes top padding; otherwise
        // the first icon shows and it becomes bottom padding. For left 120 and offset 300, that
        // gives (120, 300, 0, 0) or (120, 0, 0, 300).
        if (istop) {
            tk_iv_icon1.setVisibility(GONE);
            tk_iv_icon2.setVisibility(VISIBLE);
            rlContent.setPadding(studentVideoLeft, studentVideoButtom, 0, 0);
        } else {
            tk_iv_icon2.setVisibility(GONE);
            tk_iv_icon1.setVisibility(VISIBLE);
            rlContent.setPadding(studentVideoLeft, 0, 0, studentVideoButtom);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, StudentVideoGuide.class);
        // Only the OK text saves and hides; any other clicked view goes straight to the tracking
        // calls.
        if (v.getId() == R.id.tk_tv_ok) {
            boolean ischeck = cbJump.isChecked();
            // Uses a key separate from the one the video control guides write, so the student's
            // choice is stored independently of theirs.
            SharePreferencesHelper.put(getContext(), "courseVideoControlGuideStudent", ischeck);
            // Hidden before the listener is called, so the listener can act on an overlay that is
            // already gone.
            setVisibility(GONE);
            if (onVisibleListener != null) {
                onVisibleListener.onVisibleClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    /**
     * Stores the value, then pads the content one fifth of the screen width from the left and
     * three fifths from the top. With a width of 1000, that gives (200, 600, 0, 0). This replaces
     * the padding from initView, including any bottom padding.
     */
    public void setLeftMarg(int leftMarg) {
        this.leftMarg = leftMarg;
        if (rlContent != null) {
            rlContent.setPadding(ScreenScale.getScreenWidth() / 5, ScreenScale.getScreenWidth() * 3 / 5, 0, 0);
        }
    }

    public void setOnVisibleListener(OnVisibleListener listener) {
        this.onVisibleListener = listener;
    }

    public interface OnVisibleListener {
        void onVisibleClick();
    }
}
