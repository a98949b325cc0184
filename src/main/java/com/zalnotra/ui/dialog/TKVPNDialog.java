/*
 * Shows a notice near the top of the screen over a half-dimmed background, which the user closes
 * with its OK button. initView wires that button to dismiss the dialog and record the click.
 * onActivityCreated sets the inherited top gravity and an offset of 48 scaled width units before
 * adjusting the window.
 */
package com.zalnotra.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class TKVPNDialog extends BaseFragmentDialog {
  private TextView tvOk;

  @Override
  public int getLayoutResId() {
    return R.layout.tk_vpn_toast;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView(View view) {

    // tvOk is bound here with a lambda rather than through onClick, which only records the click.
    tvOk = view.findViewById(R.id.tvOk);
    tvOk.setOnClickListener(v -> {
      dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

    getDialog().setOnDismissListener(di->{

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
    MethodInfo.onClickEventEnter(v, TKVPNDialog.class);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
    MethodInfo.onClickEventEnd();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Placement values and the 0.5 dim match those of the problem dialog, so both notices get the
    // same position settings.
    showY = ScreenScale.getScaleValueByWidth(48);
    gravity = Gravity.TOP;
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.dimAmount = 0.5F;
    window.setAttributes(windowParams);
  }

}
