/*
 * Shows a message near the top of the screen over a half-dimmed background, and closes it after
 * three seconds or when the close icon is tapped. The text must be passed through setData before
 * the view is created, because initView reads the message field once. onActivityCreated places the
 * window, and initData schedules the automatic dismiss.
 */
package com.zalnotra.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalnotra.R;
import com.zalnotra.tools.ScreenScale;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class TKProblemDialog extends BaseFragmentDialog {

  private TextView tk_tv_content;

  private String message;

  @Override
  public int getLayoutResId() {
    return R.layout.tk_layout_problem_toast_view;
  }

  @Override
  public void initData() {
    // The timer is scheduled only if the dialog is already showing when initData runs.
    if (getDialog().isShowing()) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          // By the time the delay ends, the dialog may be hidden or its activity finishing, so
          // each is checked; dismissAllowingStateLoss avoids failing if state was already saved.
          if (isVisible() && getDialog().getContext() != null) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
              if (getDialog().isShowing()) {
                dismissAllowingStateLoss();
              }
            }
          }
        }
      }, 3000);
    }
  }

  @Override
  public void initView(View view) {
    ScreenScale.scaleView(view, "CourseDialog" + view.getId());
    tk_tv_content = view.findViewById(R.id.tk_tv_content);
    if (!TextUtils.isEmpty(message)) {
      tk_tv_content.setText(message);
    }
    view.findViewById(R.id.tk_iv_close).setOnClickListener(v -> {
      dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  @Override
  public void resolveBundle(Bundle bundle) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    MethodInfo.onClickEventEnter(v, TKProblemDialog.class);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
    MethodInfo.onClickEventEnd();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Sets the inherited offset and gravity, 48 scaled width units from the top, then dims what
    // lies behind the dialog to half.
    showY = com.classroomsdk.tools.ScreenScale.getScaleValueByWidth(48);
    gravity = Gravity.TOP;
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.dimAmount = 0.5F;
    window.setAttributes(windowParams);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  public void setData(String message) {
    // Null or empty text is ignored, so an earlier message stays in place.
    if (!TextUtils.isEmpty(message)) {
      this.message = message;
    }
  }
}
