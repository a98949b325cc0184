/*
 * Shows the oral evaluation result as up to five stars and a matching message in a centred popup,
 * from one shared instance. setLevel must come before showPopupWindow, because initPopupWindow
 * reads level only while it builds the view. Each show discards the old window and builds a new
 * one. dismiss, which the close button also reaches, drops the views and activity and removes the
 * answer entry from MinimizeToolsPopupWindow.
 */
package com.zalnotra.oralEvaluation;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.toolcase.minimize.MinimizeToolsPopupWindow;
import com.zalnotra.toolcase.minimize.ToolsMinimizeType;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class OralResultPopupWindow implements View.OnClickListener {

	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built object.
	 */
	private static volatile OralResultPopupWindow instance;
	private PopupWindow popupWindow;
	private Activity mActivity;
	private View contentView;
	/**
	 * Number of stars to light; values 1 to 5 also choose the message.
	 */
	private int level;
	private boolean isSuccess;

	private OralResultPopupWindow() {
		if (instance != null) {
			throw new RuntimeException("instance is exist!");
		}
	}

	public static OralResultPopupWindow getInstance() {
		if (instance == null) {
			synchronized (OralResultPopupWindow.class) {
				if (instance == null) {
					instance = new OralResultPopupWindow();
				}
			}
		}
		return instance;
	}

	/**
	 * 取消弹出框
	 */
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

		contentView = null;
		popupWindow = null;
		// With the activity cleared, the next showPopupWindow takes it from the parent view.
		mActivity = null;

		// Runs on every dismiss, whether or not a result window was showing.
		MinimizeToolsPopupWindow. getInstance().removeMinimizeTool(ToolsMinimizeType.answer);
	}




	public PopupWindow getPopupWindow() {
		return popupWindow;
	}


	/**
	 * 弹出框初始化
	 */
	public void initPopupWindow() {
		int imgRound = R.layout.tk_layout_oral_result_pop;
		contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(mActivity), imgRound, null);
		TextView result_txt = contentView.findViewById(R.id.result_txt);
		// Messages for levels 1 to 5, indexed by level - 1.
		int [] s=new int[]{R.string.oral_1, R.string.oral_2, R.string.oral_3, R.string.oral_4, R.string.oral_5};

		List<ImageView> list = new ArrayList<>();
		list.add(contentView.findViewById(R.id.tk_iv_result1));
		list.add(contentView.findViewById(R.id.tk_iv_result2));
		list.add(contentView.findViewById(R.id.tk_iv_result3));
		list.add(contentView.findViewById(R.id.tk_iv_result4));
		list.add(contentView.findViewById(R.id.tk_iv_result5));
		ImageView result_close = contentView.findViewById(R.id.result_close);

		// Stars before index level turn yellow and the rest gray. Level 3 lights stars 0 to 2 and
		// grays 3 and 4; level 0 or below leaves all five gray, and anything above 5 lights all
		// five.
		for (int i = 0; i <list.size() ; i++) {
			if (i<level){
				list.get(i).setImageResource(R.drawable.tk_oral_star_yellow);
			}else{
				list.get(i).setImageResource(R.drawable.tk_oral_star_gray);
			}
		}
		// Keeps s[level - 1] inside the array, so level 3 reads s[2], the third message. Outside 1
		// to 5 the text keeps the layout's own value.
		if (level>=1  && level<=5){
			result_txt.setText(s[level-1]);
		}

		// Closing goes through dismiss, so it also clears the minimized tool entry.
		result_close.setOnClickListener(v -> {
			dismiss();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});

		// Zero specs are UNSPECIFIED, so the content measures at its own preferred size.
		contentView.measure(0,0);
		if (popupWindow == null)
			popupWindow = new PopupWindow(mActivity);
		popupWindow.setContentView(contentView);

		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(false);
		popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
	}

    public boolean isShowing(){
        return popupWindow!= null && popupWindow.isShowing();
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Only reports the click to the monitoring and analytics helpers; both branches make the
		// same calls.
		MethodInfo.onClickEventEnter(v, OralResultPopupWindow.class);
		if (TKUserUtil.mySelf_isPlayback()) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			MethodInfo.onClickEventEnd();
			return;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		MethodInfo.onClickEventEnd();
	}

	public void setActicity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * @param parent 显示是出现的VIEW
	 */
	public void showPopupWindow(View parent) {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Any earlier window is closed and forgotten, so the current level is always drawn into a
		// fresh view.
		popupWindow = null;
		// An activity set through setActicity takes precedence over the parent's context.
		if (mActivity == null && parent.getContext() instanceof Activity) {
			mActivity = (Activity) parent.getContext();
		}
		// 初始化弹出框popupwindow
		initPopupWindow();
		// parent.getRootView():获取容器布局
		if (parent.getRootView() != null && parent.getContext() != null) {
			// Shows only when the parent's context is an Activity that is not finishing or
			// destroyed and has a window; otherwise the view is built but not shown.
			if (parent.getContext() instanceof Activity) {
				if (!((Activity) parent.getContext()).isFinishing() && !((Activity) parent.getContext()).isDestroyed()) {
					if (((Activity) parent.getContext()).getWindow() != null) {
						popupWindow.showAtLocation(parent.getRootView(), Gravity.CENTER, 0, 0);
					}
				}
			}

		}
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setReSult(boolean isSuccess){
		this.isSuccess=isSuccess;
	}
}
