/*
 * Shows a notice at the top right below the toolbar, with an OK button and a remember checkbox,
 * and saves the checkbox state under SpKey when OK is tapped.
 */
package com.zalnotra.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.zalnotra.utils.SharePreferenceUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TkChangeLayoutToastDialog extends BaseFragmentDialog {


  private TextView tvOk;
  private CheckBox cbRemember;

  public static final String SpKey = "tkChangeLayoutToast";

  @Override
  public int getLayoutResId() {
    return R.layout.tk_dialog_change_layout_toast;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView(View view) {

    cbRemember = view.findViewById(R.id.cbRemember);
    tvOk = view.findViewById(R.id.tvOk);
    tvOk.setOnClickListener(v -> {
      // The checkbox state is saved on OK, checked or not, so an unchecked box overwrites an
      // earlier true.
      SharePreferenceUtil.putBoolean(mContext, SpKey, cbRemember.isChecked());
      dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

  }

  @Override
  public void resolveBundle(Bundle bundle) {
    // The x offset comes from key_x, 0 when missing, and y from the activity's static toolbar
    // height.
    showX = bundle.getInt("key_x", 0);
    showY = TKBaseActivity.toolBarHeight;
    gravity = Gravity.TOP | Gravity.RIGHT;


  }

}
