/*
 * Shows a small popup with two rows: tapping a row passes 0 (class_time_ll) or 1 (student_time_ll)
 * to the OnclickTime callback given to the constructor, then closes the popup. setTimerType marks
 * the selected row by showing only its icon. ShowTipPop places the popup centered below a visible
 * anchor, and closeTipPop hides it.
 */
package com.zalnotra.viewutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Instrumented
public class TimerTypePop extends PopupWindow {
	private View view;
	private Context mContext;
	private LinearLayout class_time_ll;
	private LinearLayout student_time_ll;
	private ImageView iv_class_time;
	private ImageView iv_student_time;

	/**
	 * Receives 0 for the class_time_ll row and 1 for the student_time_ll row.
	 */
	public interface OnclickTime{
		 void clickType(int position);
	}
	private OnclickTime onclickTime;
	
	public TimerTypePop(Context context,OnclickTime onclickTime) {
		view = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.timer_type_pop,
				null);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(view);
		mContext = context;
		this.onclickTime = onclickTime;
		class_time_ll = (LinearLayout) view.findViewById(R.id.class_time_ll);
		student_time_ll = (LinearLayout) view.findViewById(R.id.student_time_ll);
		iv_class_time = (ImageView) view.findViewById(R.id.iv_class_time);
		iv_student_time = (ImageView) view.findViewById(R.id.iv_student_time);
		class_time_ll.setOnClickListener(view -> {
			// With a null callback the tap is only tracked and the popup stays open.
			if (onclickTime!=null) {
				onclickTime.clickType(0);
				dismiss();
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
		student_time_ll.setOnClickListener(view -> {
			if (onclickTime!=null) {
				onclickTime.clickType(1);
				dismiss();
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
		// Field initializers run before this body, so timeType is 0 here and the class_time icon
		// starts visible.
		setTimerType(timeType);
	}

	public void ShowTipPop(View anchor) {
		if (anchor == null) {
			return;
		}
		if (anchor.getVisibility() == 0) {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			if (TKBaseActivity.isHaiping) {
				if (TKBaseActivity.CHAT_SELECT_IMAGE == 0) {

				}
			}
			// Measured first because getMeasuredWidth stays 0 until a measure pass has run.
			getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			int offsetX = 0;
			// Centers the content under the anchor: a 200 px anchor and 120 px content give 100 -
			// 60 = 40, and wider content gives a negative shift to the left.
			offsetX = anchor.getWidth() / 2 - getContentView().getMeasuredWidth() / 2;
			setOutsideTouchable(true);
			showAsDropDown(anchor, offsetX, -10);
		}
		setOutsideTouchable(true);
	}

	/**
	 * 关闭
	 */
	public void closeTipPop() {
		if (isShowing()) {
			dismiss();
		}
	}

	private int timeType = 0;

	/**
	 * Any value other than 0 selects the second row; INVISIBLE keeps the hidden icon's space, so
	 * the rows don't shift.
	 */
	public void setTimerType(int timerType) {
		this.timeType = timerType;
		if (iv_class_time != null)
			iv_class_time.setVisibility((timeType == 0) ? View.VISIBLE : View.INVISIBLE);
		if (iv_student_time != null)
			iv_student_time.setVisibility((timeType == 0) ? View.INVISIBLE : View.VISIBLE);
	}
}
