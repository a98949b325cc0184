/*
 * Shows a fixed layout as a non-focusable window centred under a target view, through one lazily
 * created shared object. showPopupWindow hides any current window, builds a new one with
 * initPopupWindow, measures its content and drops it below the target. dismiss only hides the
 * window. recycle also drops both the window and the shared instance, so the next getInstance
 * starts anew.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.ui.view.BasePopupWindow;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class TimeStatuePopupwindow {
	
	private static volatile TimeStatuePopupwindow instance;

	public PopupWindow timeStatuePopupWindow;

	private View contentView;

	private TimeStatuePopupwindow() {
		if (null != instance) {
			throw new RuntimeException("instance is exist!");
		}
	}

	public static TimeStatuePopupwindow getInstance() {
		if (instance == null) {
			synchronized (TimeStatuePopupwindow.class) {
				if (instance == null) {
					instance = new TimeStatuePopupwindow();
				}
			}
		}
		return instance;
	}

	/**
	 * Keeps the window reference, unlike recycle, so timeStatuePopupWindow stays non-null after
	 * hiding.
	 */
	public void dismiss() {
		if (timeStatuePopupWindow != null) {
			if (timeStatuePopupWindow.isShowing()) {
				timeStatuePopupWindow.dismiss();
			}
		}
	}

	public void initPopupWindow(Context mContext) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		contentView = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.tk_time_statue_desc, null)
				: XMLParseInstrumentation.inflate(inflater, R.layout.tk_time_statue_desc, null);
		timeStatuePopupWindow = new BasePopupWindow(mContext);
		timeStatuePopupWindow.setContentView(contentView);
		timeStatuePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		timeStatuePopupWindow.setFocusable(false);
		// Non-focusable and outside-touchable, so with the background set a touch outside closes
		// the window.
		timeStatuePopupWindow.setOutsideTouchable(true);
	}

	/**
	 * Hides the window, drops it and clears the shared instance. A later getInstance then builds a
	 * new object.
	 */
	public void recycle() {//释放
		if (timeStatuePopupWindow != null) {
			if (timeStatuePopupWindow.isShowing()) {
				timeStatuePopupWindow.dismiss();
			}
			timeStatuePopupWindow = null;
		}

		instance = null;
	}

	/**
	 * Clears the shared reference without hiding the window, so a window that is showing stays on
	 * screen.
	 */
	public void resetInstance() {
		instance = null;
	}

	/**
	 * Builds a new window on every call, after dismissing the one before.
	 */
	public void showPopupWindow(Context mContext, View target) {
		dismiss();
		initPopupWindow(mContext);
		// The UNSPECIFIED measure lets getMeasuredWidth below report the natural width.
		contentView.measure(0, 0);
		timeStatuePopupWindow.getContentView().measure(0, 0);
		int contentViewTotalMeasuredWidth = timeStatuePopupWindow.getContentView().getMeasuredWidth();
		// Centres the content on the target. A 300 px target and 200 px of content give x = 150 -
		// 100 = 50.
		int popWindowX = target.getWidth() / 2 - contentViewTotalMeasuredWidth / 2;
		if (timeStatuePopupWindow != null) {
			// Places the window 10 px below the target's bottom edge.
			timeStatuePopupWindow.showAsDropDown(target, popWindowX, 10);
		}
	}

}
