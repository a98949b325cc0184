/*
 * Builds a full-screen reminder dialog about class timing from the class_over_pop layout and shows
 * it centered over an activity, dimming that activity's window while it is up. The constructor
 * inflates the content view, finds its controls and wires their clicks. showDownPopwindow creates
 * an inner PopupWindow around that view on first use, picks the image and texts from the delay
 * flag and minute value, and then sets the window alpha to 0.5. Every button goes through
 * dismissDownPopwindow, which restores alpha to 1 and closes the inner window; the cancel and
 * begin buttons first notify the registered OnItemClickListener. The window actually displayed is
 * the popWindow field, not this object.
 */
package com.zalnotra.viewutils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;

@Instrumented
public class ClassOverTipsPop extends PopupWindow {

    /**
     * Created on the first showDownPopwindow call and reused afterwards, so later shows keep the
     * same content view and click handlers.
     */
    private PopupWindow popWindow;
    private Activity activity;
    private View contentView;
    private TextView textView;
    private Timer mTimer;

    private TextView tv_confirm;
    private ImageView iv_close;
    private ImageView tip_img;
    private TextView tip_tv;
    private TextView tip_content;
    private LinearLayout llyt_begin_class;
    private TextView tk_wait_no;
    private TextView tv_confirm_class;

    private int secondMinute;

    /**
     * Callbacks for the two begin-class buttons only; the confirm button and the close icon
     * dismiss without calling either method.
     */
    public interface OnItemClickListener {
        void onCancleClassClick();

        void onBeginClassClick();
    }

    /**
     * Public, so it can be set directly or through setOnItemClickListener; while it is null, the
     * cancel and begin buttons only dismiss.
     */
    public OnItemClickListener onItemClickListener;

    public ClassOverTipsPop(final Activity activity) {
        this.activity = activity;
        if (contentView == null) {
            contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(activity),R.layout.class_over_pop, null);
        }
        ScreenScale.scaleView(contentView, "");

        if (tv_confirm == null) {
            tv_confirm = contentView.findViewById(R.id.tv_confirm);
        }

        if (iv_close == null) {
            iv_close = contentView.findViewById(R.id.iv_close);
        }

        if (tip_img == null) {
            tip_img = contentView.findViewById(R.id.tip_img);
        }

        if (tip_tv == null) {
            tip_tv = contentView.findViewById(R.id.tip_tv);
        }

        if (tip_content == null) {
            tip_content = contentView.findViewById(R.id.tip_content);
        }

        if (llyt_begin_class == null) {
            llyt_begin_class = contentView.findViewById(R.id.llyt_begin_class);
        }

        if (tk_wait_no == null) {
            // The field named tk_wait_no is bound to the tv_cancle view, and its click fires
            // onCancleClassClick.
            tk_wait_no = contentView.findViewById(R.id.tv_cancle);
        }

        if (tv_confirm_class == null) {
            tv_confirm_class = contentView.findViewById(R.id.tv_confirm_class);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The enter and end calls bracket each handler for click instrumentation, with the
                // dialog work and the tracking call placed between them.
                MethodInfo.onClickEventEnter(v, ClassOverTipsPop.class);
                dismissDownPopwindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ClassOverTipsPop.class);
                dismissDownPopwindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        tk_wait_no.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ClassOverTipsPop.class);
                // The listener runs before dismissal, so it fires while the popup is still showing
                // and the host window is still dimmed.
                if (onItemClickListener != null) {
                    onItemClickListener.onCancleClassClick();
                }
                dismissDownPopwindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        tv_confirm_class.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ClassOverTipsPop.class);
                if (onItemClickListener != null) {
                    onItemClickListener.onBeginClassClick();
                }
                dismissDownPopwindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * 展示进出框的底部阴影
     */
    private void popOutShadow(float alpha) {
        // Alpha applies to the whole host activity window; this class sets only two values, 0.5
        // when shown and 1 after dismissal.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * 销毁掉pop
     */
    public void dismissDownPopwindow() {
        // Alpha is restored even when popWindow is null or already hidden, so calling this before
        // any show just resets the window to full opacity.
        popOutShadow(1);
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void showDownPopwindow(View anchorView, boolean isDelayOver, String minute) {
        // The size is MATCH_PARENT in both directions, so the popup content covers the whole
        // anchor window.
        if (popWindow == null) {
            popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
        // Touches outside do not dismiss the popup, and with clipping disabled the window may
        // extend past the screen bounds.
        popWindow.setOutsideTouchable(false);
        popWindow.setClippingEnabled(false);
        //设置弹窗位置
        if (anchorView.getContext() != null && ((Activity) (anchorView.getContext())).getWindow() != null
                && !((Activity) (anchorView.getContext())).isDestroyed() && !((Activity) (anchorView.getContext())).isFinishing()) {
            // Reached only when the anchor's context, cast to Activity, has a window and is
            // neither destroyed nor finishing; otherwise nothing is shown and the alpha stays
            // unchanged.
            popWindow.showAtLocation(anchorView,
                    Gravity.CENTER, 0, 0);
            // Reset on every show because the "0" branch hides the confirm button and shows the
            // begin-class buttons.
            tv_confirm.setVisibility(View.VISIBLE);
            llyt_begin_class.setVisibility(View.GONE);
            // minute is compared as text: "5" uses the plural minutes string, "0" swaps the
            // confirm button for the begin-class buttons, and any other value uses the singular
            // string, e.g. "3" gives until_class + "3" + minute; a null minute throws here.
            if (!isDelayOver) {
                tip_img.setImageResource(R.drawable.tk_class_begin_tip);
                tip_tv.setText(R.string.begin_class_reminder);
                if (minute.equals("5")) {
                    tip_content.setText(activity.getResources().getString(R.string.until_class) + minute + activity.getResources().getString(R.string.minutes));
                } else if (minute.equals("0")) {
                    tip_content.setText(activity.getResources().getString(R.string.tk_begin_class_desc));
                    tv_confirm.setVisibility(View.GONE);
                    llyt_begin_class.setVisibility(View.VISIBLE);
                } else {
                    tip_content.setText(activity.getResources().getString(R.string.until_class) + minute + activity.getResources().getString(R.string.minute));
                }
            } else {
                // Only the content text changes here. The image and title keep their layout or
                // previous state.
                tip_content.setText(
                        activity.getResources().getString(R.string.reminder_content, RoomInfo.getInstance().getDelayOverMin())
                );
            }
            // Dimming comes last, after the popup is shown and its content is set.
            popOutShadow(0.5f);
        }
    }
}
