/*
 * Shows a tip popup to the left of a given view and rebuilds the window on every show.
 * showPopupWindow first dismisses and discards any existing window. initPopupWindow then inflates
 * the layout, restyles the text and arrow when RoomInfo reports room type 8, and configures a
 * non-focusable window that closes on outside touches. The window is placed from the measured
 * sizes of the content and the view.
 */
package com.zalnotra.toolcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.ui.view.BasePopupWindow;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class RaseHandTipPopWindow {
    /** 单例对象 */
    private static RaseHandTipPopWindow instance = null;

    /**
     * 单例模式-构造函数
     */
    private RaseHandTipPopWindow() {
        if (instance != null) {
            throw  new RuntimeException("instance is exist!");
        }
    }

    /** 双重校验锁获取一个单例对象 */
    public static RaseHandTipPopWindow getInstance() {
        // Creates the instance lazily on first use.
        if (instance == null) {
            synchronized (RaseHandTipPopWindow.class) {
                if (instance == null) {
                    instance = new RaseHandTipPopWindow();
                }
            }
        }
        return instance;
    }

    // 举手弹框
    public PopupWindow raseHandTipPopWindow;

    private View contentView;

    /** 关闭弹窗 */
    public void dismiss() {

        if (raseHandTipPopWindow != null) {
            if (raseHandTipPopWindow.isShowing()) {
                raseHandTipPopWindow.dismiss();

            }
            // Clearing the field means a later show builds a new window.
            raseHandTipPopWindow = null;
        }
    }

    /** 重置单例对象 */
    public void resetInstance() {
        // Lets the next getInstance create a new object; the old object keeps its own window
        // state.
        instance = null;
    }

    public void initPopupWindow(Context activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        contentView = XMLParseInstrumentation.inflate(layoutInflater, R.layout.tk_rase_hand_tip_pop, null);
        TextView tv_rase_hand_tip = contentView.findViewById(R.id.tv_rase_hand_tip);
        ImageView iv_rase_hand_tip = contentView.findViewById(R.id.iv_rase_hand_tip);
        if (RoomInfo.getInstance().getRoomType() == 8) {
            tv_rase_hand_tip.setBackgroundResource(R.drawable.tk_round_39f_12);
            tv_rase_hand_tip.setTextColor(Color.WHITE);
            iv_rase_hand_tip.setImageResource(R.drawable.tk_rase_hand_right_blue);
        }
        raseHandTipPopWindow = new BasePopupWindow(activity);
        raseHandTipPopWindow.setContentView(contentView);
        raseHandTipPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // Not focusable, so the views underneath keep input focus, and outside touches close it.
        raseHandTipPopWindow.setFocusable(false);
        raseHandTipPopWindow.setOutsideTouchable(true);
    }

    public void showPopupWindow(Activity context, View view) {
        dismiss();
        initPopupWindow(context);
        contentView.measure(0, 0);
        raseHandTipPopWindow.getContentView().measure(0, 0);
        // The window height is the view's height plus 20 pixels.
        raseHandTipPopWindow.setHeight(view.getHeight() + 20);
        int contentViewWidth = contentView.getMeasuredWidth();
        int contentViewHeight = contentView.getMeasuredHeight();
        int viewHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Checked after measuring but before showing, so no window is shown for a finishing or
        // destroyed activity.
        if (context == null || context.isDestroyed() || context.isFinishing()) { return; }
        // For content 200 wide and 60 tall and a view 80 tall, the offsets are x=-210 and
        // y=-80-30=-110. Measured from the view's bottom-left, this puts the tip 10 pixels left of
        // the view, with its top 30 pixels above the view's top.
        int offsetX = -contentViewWidth - 10;
        int offsetY = -viewHeight - contentViewHeight / 2;
        raseHandTipPopWindow.showAsDropDown(view, offsetX, offsetY);
    }
}
