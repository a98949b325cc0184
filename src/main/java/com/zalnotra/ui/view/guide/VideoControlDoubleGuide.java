/*
 * Inflates a fixed video control guide layout and wires its confirm text, with no positioning
 * parameters. Unlike the other guides, the constructor sets no layout params, so sizing comes from
 * whatever params the view is added with. Confirming stores the skip checkbox under
 * courseVideoControlGuide, hides the view and then calls the OnVisibleListener if one is set.
 */
package com.zalnotra.ui.view.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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

/**
 * 双师视频控制的引导
 *
 */
@Instrumented
public class VideoControlDoubleGuide extends RelativeLayout implements
        View.OnClickListener {

    private TextView tvOk;

    private CheckBox cbJump;
    public OnVisibleListener onVisibleListener;

    public VideoControlDoubleGuide(Context context) {
        super(context, null, 0);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.tk_layout_video_double_control, this);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.tk_layout_video_double_control, this);
        }
        ScreenScale.scaleView(view, "courseFunctionGuide");
        tvOk = (TextView) view.findViewById(R.id.tk_tv_ok);
        cbJump = (CheckBox) view.findViewById(R.id.tk_cb_jump);
        tvOk.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, VideoControlDoubleGuide.class);
        if (v.getId() == R.id.tk_tv_ok) {
            boolean ischeck = cbJump.isChecked();
            // This is the same key VideoControlGuide writes, so the stored value reflects
            // whichever of the two guides was confirmed last.
            SharePreferencesHelper.put(getContext(), "courseVideoControlGuide", ischeck);
            // Hidden before the listener runs, so the listener sees the guide already gone.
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
}
