/*
 * NavCallback that finishes the given LoadingActivity once routing reaches its destination, so the
 * loading screen closes only after the next screen is opened.
 */
package com.melderio.international.study.loading;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public class FinishOnArrivalCallback extends NavCallback {
    private final LoadingActivity activity;

    public FinishOnArrivalCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
