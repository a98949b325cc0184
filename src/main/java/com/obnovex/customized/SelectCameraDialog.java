/*
 * Builds a dialog that lists two camera entries. On a tap, it tells TKRoomManager which entry was
 * chosen and reports the click to SensorsData analytics. initView creates the entries at runtime
 * and adds them to llContent.
 */
package com.obnovex.customized;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnotra.ui.dialog.BaseFragmentDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.TKRoomManager;

/**
 * @Description : 选择摄像头位置弹框
 */
public class SelectCameraDialog extends BaseFragmentDialog {

    @Override
    public void resolveBundle(Bundle arguments) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.szyz_dialog_select_camera;
    }

    @Override
    public void initView(View view) {
        LinearLayout llContent = view.findViewById(R.id.llContent);

        // 摄像头个数
        for (int i = 0; i < 2; i++) {
            TextView textView = new TextView(mContext);
            textView.setText("摄像头" + i);
            // The loop counter changes on each pass, so the click lambda captures an effectively
            // final copy.
            int finalI = i;

            textView.setOnClickListener(v -> onCameraItemClick(finalI, v));

            llContent.addView(textView);
        }
    }

    @SensorsDataInstrumented
    public static void onCameraItemClick(int position, View view) {
        // Position 0 maps to true, and any other position maps to false.
        TKRoomManager.getInstance().selectCameraPosition(position == 0 ? true : false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {

    }
}
