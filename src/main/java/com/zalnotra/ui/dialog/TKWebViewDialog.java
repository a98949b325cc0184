/*
 * Shows the room's help page in a web view inside a full-screen styled dialog with a close button.
 * initView binds the web view, sizes its container and routes the close button to onClick.
 * initData then loads the help address held by RoomInfo, so the web view must be bound first.
 */
package com.zalnotra.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.tools.Tools;
import com.zalnotra.viewutils.WebViewUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.tkwebview.TKWebView;

public class TKWebViewDialog extends BaseFragmentDialog {

  private TKWebView webView;

  @Override
  public int getLayoutResId() {
    return R.layout.tk_dialog_webview;
  }

  @Override
  public void initData() {
    // The load needs the activity, so with no activity attached the web view stays empty.
    if (getActivity() != null) {
      WebViewUtil.loadUrl(getActivity(), webView, RoomInfo.getInstance().getHelpaddress());
    }
  }

  @Override
  public void initView(View view) {

    webView = view.findViewById(R.id.tk_webview);

    ConstraintLayout cl_parent = view.findViewById(R.id.cl_parent);
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(cl_parent);
    // The web container takes 65% of the parent height on a pad and 90% elsewhere.
    constraintSet.constrainPercentHeight(R.id.cl_web, Tools.isPad(mContext) ? 0.65F : 0.9F);
    constraintSet.applyTo(cl_parent);

    bindViewClickListener(R.id.tk_close);

  }

  @Override
  public void resolveBundle(Bundle bundle) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.FullScreenTheme);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.tk_close) {
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

}
