/*
 * Shows a speed-mode notice under an anchor view and saves whether its checkbox was ticked. One
 * shared object, made lazily by getInstance, holds the current PopupWindow and the close listener.
 * showPopupWindow rebuilds the window through initPopupWindow on each call, unless one is already
 * showing, and then centres it below the anchor. Tapping the confirm text saves the checkbox state
 * and dismisses the window, and each dismissal calls the CloseSpeedModeWindow listener if one is
 * set.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotra.R;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.ui.view.BasePopupWindow;
import com.zalnotra.utils.SharePreferenceUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class SpeedModePopupWindow {

    /**
     * It is volatile so that the unlocked read in getInstance sees a fully built object when
     * another thread created it.
     */
    private static volatile SpeedModePopupWindow instance;

    public PopupWindow speedModePopupWindow;

    private View contentView;
    private ConstraintLayout speedModeCl;
    private CheckBox speed_mode_cb;
    private TextView speed_mode_tv_know;

    /**
     * Throws if the shared instance already exists, so no second object can be built once
     * getInstance has run.
     */
    private SpeedModePopupWindow() {
        if (null != instance) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static SpeedModePopupWindow getInstance() {
        if (instance == null) {
            synchronized (SpeedModePopupWindow.class) {
                if (instance == null) {
                    instance = new SpeedModePopupWindow();
                }
            }
        }
        return instance;
    }

    /**
     * Also drops the window reference, so the next showPopupWindow builds a fresh window. It does
     * nothing when no window exists.
     */
    public void dismiss() {
        if (speedModePopupWindow != null) {
            if (speedModePopupWindow.isShowing()) {
                speedModePopupWindow.dismiss();
            }
            speedModePopupWindow = null;
        }
    }

    /**
     * Replaces any earlier window reference. The click listener captures this context and the
     * checkbox inflated in this same call.
     */
    public void initPopupWindow(Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The instanceof test is true for any non-null inflater, so the layout goes through
        // XMLParseInstrumentation.inflate.
        contentView = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.tk_speed_model_pop, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.tk_speed_model_pop, null);
        speedModeCl = (ConstraintLayout) contentView.findViewById(R.id.speed_mode_cl);
        speed_mode_cb = (CheckBox) contentView.findViewById(R.id.speed_mode_cb);
        speed_mode_tv_know = (TextView) contentView.findViewById(R.id.speed_mode_tv_know);

        speedModePopupWindow = new BasePopupWindow(mContext);
        speedModePopupWindow.setContentView(contentView);
        speedModePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window cannot take focus but accepts outside touches, so with the background set
        // above a touch outside closes it.
        speedModePopupWindow.setFocusable(false);
        speedModePopupWindow.setOutsideTouchable(true);

        speed_mode_tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SpeedModePopupWindow.class);
                // Saves the checkbox state under the key "speedmode" before dismissing. dismiss()
                // then fires the OnDismissListener set in showPopupWindow.
                SharePreferenceUtil.putBoolean(mContext,"speedmode", speed_mode_cb.isChecked());
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        speedModeCl.setBackgroundResource(R.drawable.tk_round_423c71);
        speed_mode_tv_know.setBackgroundResource(R.drawable.tk_round_ffdc54);
        speed_mode_cb.setBackgroundResource(R.drawable.tk_speed_model_checkbox);
    }

    /**
     * Clears only the static reference. A window that is showing stays open, and the listener set
     * on this object is not carried to the next instance.
     */
    public void resetInstance() {
        instance = null;
    }

    private CloseSpeedModeWindow popup_click;

    public void setPopupWindowClick(CloseSpeedModeWindow listener) {
        popup_click = listener;
    }

    public void showPopupWindow(Context mContext,View pop_view) {
        // Returns early while a window is visible, so repeated taps on the anchor do not stack
        // windows.
        if (speedModePopupWindow != null && speedModePopupWindow.isShowing()) return;
        initPopupWindow(mContext);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the content takes its natural size.
        contentView.measure(0, 0);

        speedModePopupWindow.setWidth(KeyBoardUtil.dp2px(mContext,365.0F));

        speedModePopupWindow.getContentView().measure(0, 0);
        // Centres the 365 dp window on the anchor. With an anchor 200 px wide and 365 dp giving
        // 730 px, x = 100 - 365 = -265.
        int popWindowX = pop_view.getWidth() / 2 - KeyBoardUtil.dp2px(mContext,365.0F) / 2;

        if (speedModePopupWindow != null) {
            speedModePopupWindow.showAsDropDown(pop_view, popWindowX, 0);
        }

        if (null != speedModePopupWindow) {
            // Registered after the window is shown. It fires on every dismissal, whether from the
            // confirm tap or from a touch outside.
            speedModePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(null!=popup_click)popup_click.close_speed_mode_window();
                }
            });
        }
    }

    public interface CloseSpeedModeWindow{
        void close_speed_mode_window();
    }

}
