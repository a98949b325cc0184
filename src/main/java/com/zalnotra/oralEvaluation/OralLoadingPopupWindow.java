/*
 * Shows a small centered loading popup for the oral evaluation flow from one shared instance
 * reached through getInstance. Each showPopupWindow call throws away any earlier window, takes the
 * activity from the parent view when none was set, rebuilds through initPopupWindow and only then
 * shows it. dismiss clears the window, content and activity, so the next show starts from nothing.
 * initPopupWindow needs mActivity, so callers set it with setActicity or let showPopupWindow find
 * it.
 */
package com.zalnotra.oralEvaluation;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class OralLoadingPopupWindow implements View.OnClickListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile OralLoadingPopupWindow instance;
    private PopupWindow popupWindow;
    private Activity mActivity;
    private View contentView;

    /**
     * Fails when an instance already exists, keeping the class to one object.
     */
    private OralLoadingPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static OralLoadingPopupWindow getInstance() {
        if (instance == null) {
            synchronized (OralLoadingPopupWindow.class) {
                if (instance == null) {
                    instance = new OralLoadingPopupWindow();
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

        // Dropping these references means a later show must inflate a new view, and the activity
        // is no longer held once the popup is closed.
        contentView = null;
        popupWindow = null;
        mActivity = null;
    }


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


    /**
     * 弹出框初始化
     */
    public void initPopupWindow() {
        int imgRound = R.layout.tk_layout_oral_loading_pop;
        // LayoutInflater.from needs a non-null activity here. With a null root, the view is
        // inflated without parent layout params.
        contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(mActivity), imgRound, null);

        // Zero specs are MeasureSpec.UNSPECIFIED, so the content measures at its own preferred
        // size. The window itself is then given a fixed square size from 60 through
        // KeyBoardUtil.dp2px.
        contentView.measure(0, 0);
        if (popupWindow == null)
            popupWindow = new PopupWindow(mActivity);
        popupWindow.setContentView(contentView);

        popupWindow.setWidth(KeyBoardUtil.dp2px(mActivity, 60));
        popupWindow.setHeight(KeyBoardUtil.dp2px(mActivity, 60));

        // Colour 0 is fully transparent, so only the inflated layout is drawn, and touches outside
        // do not close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the monitoring and analytics helpers. The playback branch and
        // the normal path make the same calls, each closing with onClickEventEnd.
        MethodInfo.onClickEventEnter(v, OralLoadingPopupWindow.class);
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
     **/
    public void showPopupWindow(View parent) {
        // 初始化弹出框popupwindow
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Clearing the reference makes initPopupWindow create a new PopupWindow instead of reusing
        // the old one.
        popupWindow = null;
        // An activity set earlier through setActicity takes precedence over the parent's context.
        if (mActivity == null && parent.getContext() instanceof Activity) {
            mActivity = (Activity) parent.getContext();
        }
        initPopupWindow();

        // The window is shown only when the parent's context is an Activity that is neither
        // finishing nor destroyed and has a window. Otherwise it is built but stays hidden.
        if (parent.getRootView() != null && parent.getContext() != null) {
            if (parent.getContext() instanceof Activity) {
                if (!((Activity) parent.getContext()).isFinishing() && !((Activity) parent.getContext()).isDestroyed()) {
                    if (((Activity) parent.getContext()).getWindow() != null){
                        popupWindow.showAtLocation(parent.getRootView(), Gravity.CENTER, 0, 0);
                    }
                }
            }

        }
    }
}
