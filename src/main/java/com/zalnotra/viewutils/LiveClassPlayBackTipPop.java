package com.zalnotra.viewutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;

/**
 * A one-line tip bubble under a button of the playback screen.
 */
public class LiveClassPlayBackTipPop {
    private final PopupWindow popupWindow;
    private final TextView tipView;

    public LiveClassPlayBackTipPop(Context context) {
        tipView = (TextView) LayoutInflater.from(context).inflate(R.layout.tk_playback_tip_pop, null);
        popupWindow = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void ShowTipPop(View anchor, String tip) {
        tipView.setText(tip);
        popupWindow.showAsDropDown(anchor);
    }

    public void closeTipPop() {
        dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
