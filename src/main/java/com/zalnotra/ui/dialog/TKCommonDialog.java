/*
 * Shows a non-cancelable confirmation dialog with an optional title, a message, and cancel and
 * ensure buttons. Their texts come from string resource ids or a literal string that the
 * newInstance overloads pass through the arguments Bundle. resolveBundle copies those arguments
 * into fields, and initView binds the views, wires both buttons to onClick and sets the content
 * width. initData then fills the views, so it needs initView to have run first. A click on either
 * button reports to the optional OnClickListener set through setListener, then dismisses the
 * dialog.
 */
package com.zalnotra.ui.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zalnotra.R;
import com.zalnotra.tools.Tools;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TKCommonDialog extends BaseFragmentDialog {

  private TextView tvTitle;
  private TextView tvContent;
  private TextView tvCancle;
  private TextView tvEnsure;

  /**
   * A value of 0 or less means not given; resolveBundle replaces these -1 defaults with 0 for
   * every key missing from the arguments.
   */
  private int title = -1;
  private int content = -1;
  private int cancle = -1;
  private int ensure = -1;
  private String stringContent;

  private OnClickListener listener;

  /**
   * Leaves title out, so initData hides the title view, and leaves cancle out, so the cancel
   * button keeps the text from the layout.
   */
  public static TKCommonDialog newInstance(@StringRes int content, @StringRes int ensure ) {
    Bundle bundle = new Bundle();
    bundle.putInt("content", content);
    bundle.putInt("ensure", ensure);
    TKCommonDialog dialog = new TKCommonDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  public static TKCommonDialog newInstance(@StringRes int content, @StringRes int cancle,  @StringRes int ensure ) {
    Bundle bundle = new Bundle();
    bundle.putInt("content", content);
    bundle.putInt("ensure", ensure);
    bundle.putInt("cancle", cancle);
    TKCommonDialog dialog = new TKCommonDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  public static TKCommonDialog newInstance(@StringRes int title, @StringRes int content, @StringRes int cancle, @StringRes int ensure ) {
    Bundle bundle = new Bundle();
    bundle.putInt("title", title);
    bundle.putInt("content", content);
    bundle.putInt("ensure", ensure);
    bundle.putInt("cancle", cancle);
    TKCommonDialog dialog = new TKCommonDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  /**
   * Passes a literal message instead of a resource id; with no button ids, the layout's own button
   * texts stay in place.
   */
  public static TKCommonDialog newInstance(@StringRes int title, String stringContent) {
    Bundle bundle = new Bundle();
    bundle.putInt("title", title);
    bundle.putString("stringContent", stringContent);
    TKCommonDialog dialog = new TKCommonDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  public static TKCommonDialog newInstance(@StringRes int title, String stringContent, @StringRes int ensure) {
    Bundle bundle = new Bundle();
    bundle.putInt("title", title);
    bundle.putString("stringContent", stringContent);
    bundle.putInt("ensure", ensure);
    TKCommonDialog dialog = new TKCommonDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  public static TKCommonDialog newInstance(@StringRes int title, String stringContent, @StringRes int cancle, @StringRes int ensure) {
    Bundle bundle = new Bundle();
    bundle.putInt("title", title);
    bundle.putString("stringContent", stringContent);
    bundle.putInt("ensure", ensure);
    bundle.putInt("cancle", cancle);
    TKCommonDialog dialog = new TKCommonDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void resolveBundle(Bundle bundle) {
    title = bundle.getInt("title", 0);
    content = bundle.getInt("content", 0);
    ensure = bundle.getInt("ensure", 0);
    cancle = bundle.getInt("cancle", 0);
    stringContent = bundle.getString("stringContent", "");
  }


  @Override
  public int getLayoutResId() {
    return R.layout.dialog_tk_common;
  }

  @Override
  public void initData() {
    // Blocks the back key and outside touches, so the user closes the dialog through its buttons.
    setCancelable(false);
    if (getDialog() != null) {
      getDialog().setCanceledOnTouchOutside(false);
    }

    // Only ids above zero are looked up; a missing title hides the view entirely instead of
    // leaving an empty row.
    if (title > 0) {
      tvTitle.setText(getString(title));
    } else {
      tvTitle.setVisibility(View.GONE);
    }

    if (content > 0) {
      tvContent.setText(getString(content));
    }

    // Runs after the resource text, so a non-empty literal message wins over content when both are
    // set.
    if (!TextUtils.isEmpty(stringContent)) {
      tvContent.setText(stringContent);
    }

    if (cancle > 0) {
      tvCancle.setText(getString(cancle));
    }

    if (ensure > 0) {
      tvEnsure.setText(getString(ensure));
    }
  }

  @Override
  public void initView(View view) {
    tvTitle = view.findViewById(R.id.tk_tv_title);
    tvContent = view.findViewById(R.id.tk_tv_content);
    tvCancle = view.findViewById(R.id.tk_tv_cancle);
    tvEnsure = view.findViewById(R.id.tk_tv_ensure);

    bindViewClickListener(R.id.tk_tv_cancle);
    bindViewClickListener(R.id.tk_tv_ensure);
    ConstraintLayout cl_parent = view.findViewById(R.id.cl_parent);
    ConstraintSet constraintSet = new ConstraintSet();

    int screenOrientation = getResources().getConfiguration().orientation;
    constraintSet.clone(cl_parent);
    // Content takes 40% of the parent width on a pad or in landscape, and 80% on a phone in
    // portrait.
    constraintSet.constrainPercentWidth(R.id.cl_content, Tools.isPad(mContext) ? 0.4F : screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? 0.4F : 0.8F);
    constraintSet.applyTo(cl_parent);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // The listener is called before dismiss; with no listener set, the button only closes the
    // dialog.
    if (v.getId() == R.id.tk_tv_cancle) {
      if (listener != null) {
        listener.onCancle();
      }
      dismiss();
    } else if (v.getId() == R.id.tk_tv_ensure) {
      if (listener != null) {
        listener.onEnsure();
      }
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
  }

  public void setListener(OnClickListener listener) {
    this.listener = listener;
  }

  /**
   * onCancle has an empty default, so callers need to implement only onEnsure.
   */
  public interface OnClickListener {

    void onEnsure();

    default void onCancle(){}

  }
}
