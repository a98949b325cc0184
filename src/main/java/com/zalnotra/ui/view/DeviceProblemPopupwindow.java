/*
 * A singleton popup with a title, a message, a cancel button that dismisses it, and a confirm
 * button that opens the settings screen from PermissionUtil and then dismisses. showPopupWindow is
 * the entry point. It records the activity, rebuilds the views when the activity changes, shows
 * the popup centred only while that activity is alive, and then fills in the texts.
 * initPopupWindow reads mActivity, so it must run after mActivity is set, as showPopupWindow
 * ensures.
 */
package com.zalnotra.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.tools.PermissionUtil;
import com.zalnotra.tools.ScreenScale;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class DeviceProblemPopupwindow {

    private PopupWindow popupWindow;
    private Activity mActivity;

    private static volatile DeviceProblemPopupwindow instance;
    private TextView tk_problem_title;
    private TextView tk_problem_content;
    private TextView tk_problem_cancel;
    private TextView tk_problem_confirm;

    private View contentView;

    /**
     * Throws if an instance already exists. getInstance builds one only while the field is null,
     * and resetInstance clears it so a new one can be made.
     */
    private DeviceProblemPopupwindow(){
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static DeviceProblemPopupwindow getInstance(){
        if (instance == null) {
            synchronized (DeviceProblemPopupwindow.class) {
                if (instance == null) {
                    instance = new DeviceProblemPopupwindow();
                }
            }
        }
        return instance;
    }

    public void initPopupWindow()  {
        contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(mActivity), R.layout.tk_layout_device_problem_popup, null);

        tk_problem_title = contentView.findViewById(R.id.tk_problem_title);
        tk_problem_content = contentView.findViewById(R.id.tk_problem_content);
        tk_problem_cancel = contentView.findViewById(R.id.tk_problem_cancel);
        tk_problem_confirm = contentView.findViewById(R.id.tk_problem_confirm);

        contentView.measure(0,0);

        // An existing PopupWindow is reused, but showPopupWindow nulls it on an activity change,
        // so a new one is created for the new activity.
        if (popupWindow == null){
            popupWindow = new PopupWindow(mActivity);
        }

        contentView.measure(0,0);
        popupWindow.setContentView(contentView);
        // The width scales 500 units to the screen through ScreenScale. ColorDrawable(0) is a
        // fully transparent background.
        popupWindow.setWidth((ScreenScale.getScaleValueByWidth(500)));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Outside taps do not dismiss the popup; the two buttons do.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        tk_problem_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DeviceProblemPopupwindow.class);
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        tk_problem_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DeviceProblemPopupwindow.class);
                mActivity.startActivity(PermissionUtil.getAppDetailSettingIntent(mActivity));
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Clears only the static field. The old object keeps its popup and activity, and the next
     * getInstance builds a fresh one.
     */
    public void resetInstance(){
        instance = null;
    }

    public void showPopupWindow(Activity mActivity, View view,String title,String content ) {
        // Compared by reference: any other activity, including null, drops the cached views so
        // they are inflated again for it.
        if (this.mActivity != mActivity) {
            contentView = null;
            popupWindow = null;
        }
        this.mActivity = mActivity;

        // The views are inflated once per activity passed in, and reused on later calls from
        // the same activity.
        if (contentView == null) {
            initPopupWindow();
        }

        // Showing is skipped for a finishing or destroyed activity, but the texts below are still
        // written to the views.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.getWindow() != null) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

        tk_problem_title.setText(title);
        tk_problem_content.setText(content);

    }

}
