/*
 * Click listener base that passes a click to onNoFastClick only if 1200 ms or more have passed
 * since the last accepted click, while the tracking calls run either way.
 */
package com.melderio.cyvonex.engine.course_detail.interfaces;

import android.view.View;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public abstract class OnFastClickListener implements View.OnClickListener {

    public abstract void onNoFastClick(View view);

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        MethodInfo.onClickEventEnter(view, OnFastClickListener.class);
        if (isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            MethodInfo.onClickEventEnd();
            return;
        } else {
            onNoFastClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        MethodInfo.onClickEventEnd();
    }

    /**
     * Static, so every OnFastClickListener shares one click window.
     */
    private static long lastClickTime;

    private static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1200) {
//快速点击间隔时间范围
            return true;
        }
        // Only accepted clicks move this mark. For example, a click accepted at 10000 makes one at
        // 10800 ignored, and one at 11300 is accepted because 1300 ms have passed; a zero or
        // negative gap is also accepted.
        lastClickTime = time;
        return false;
    }

}
