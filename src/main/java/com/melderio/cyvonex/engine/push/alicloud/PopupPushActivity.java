/*
 * Handles the callback fired when the user opens a notification through the push SDK's popup
 * activity. The extras go to the shared click handler, the launch screen opens if that handler
 * opens nothing, and the activity finishes.
 */
package com.melderio.cyvonex.engine.push.alicloud;

import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.melderio.cyvonex.engine.push.utils.NotificationEventDealUtil;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    private static final String TAG = "PopupPushActivity";

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        Log.d(TAG, "onSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extMap);

        boolean handled = NotificationEventDealUtil.handleNotificationClick(this, extMap);
        if (!handled) {
            NotificationEventDealUtil.startHomeActivity(this);
        }

        finish();
    }
}
