/*
 * Shows a full-width drop-down popup under an anchor TextView with a tip text, and can count
 * seconds down and dismiss itself. setData must run before either show method, because it inflates
 * contentView and stores the anchor. Both show methods lazily build an inner PopupWindow around
 * that content. In the timed show, a Timer thread posts a message with what set to 1 every second
 * to timeHandler, which updates the tip or dismisses the popup on the thread that owns the
 * handler.
 */
package com.zalnotra.viewutils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.Timer;
import java.util.TimerTask;

@Instrumented
public class ClassFinshPop extends PopupWindow {

    private TextView classFinshTip;
    private TextView textView;
    private int secondMinute;
    private Activity activity;
    private PopupWindow popWindow;
    private View contentView;
    private Timer mTimer;
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    /**
     * The tip reads as prefix string, remaining count, suffix string. Because the first tick fires
     * at once, Minute 5 shows 4 immediately and dismisses on the fifth tick, about four seconds
     * later.
     */
    private void computeTime() {
        secondMinute--;
        if (secondMinute == 0) {
            mTimer.cancel();
            dismissDownPopwindow();
        } else {
            classFinshTip.setText(activity.getResources().getString(R.string.class_seconds_finsh_tip) + secondMinute
                    + activity.getResources().getString(R.string.class_seconds_finsh_tips));
        }
    }

    /**
     * Does nothing when no popup has been built or it is already hidden.
     */
    public void dismissDownPopwindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    public void setData(Activity activity, TextView main, String classFinshTipsStr) {
        textView = main;
        this.activity = activity;
        // Views are inflated and looked up once and then reused. Later calls only replace the
        // anchor, the activity and the text.
        if (contentView == null) {
            contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.class_finsh_pop, null);
        }
        if (classFinshTip == null) {
            classFinshTip = (TextView) contentView.findViewById(R.id.class_finsh_tip);
        }
        classFinshTip.setText(classFinshTipsStr);
    }

    public void showDownPopwindow() {
        if (popWindow == null) {
            popWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(false);
        popWindow.showAsDropDown(textView);
        popWindow.setClippingEnabled(false);
    }

    /**
     * 限时功能打开这个PopupWindow
     *
     * @param Minute 设置多少秒后消失
     */
    public void showDownPopwindow(int Minute) {
        if (popWindow == null) {
            popWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(false);
        popWindow.showAsDropDown(textView);
        // Cancelling the old timer and removing queued ticks keeps a repeated call from running
        // two countdowns against the same counter.
        if (mTimer != null) {
            mTimer.cancel();
            timeHandler.removeMessages(1);
        }
        mTimer = new Timer();
        this.secondMinute = Minute;
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                AsynchronousInstrumentation.sendMessage(timeHandler, msg);
            }
        };
        // A delay of 0 with a period of 1000 ms posts the first tick immediately and then one tick
        // each second.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

}
