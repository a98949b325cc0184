/*
 * Broadcast receiver that registers the app with the WeChat SDK each time it fires, using
 * WeChatWrapper.appId.
 */
package com.melderio.cyvonex.engine.share.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melderio.cyvonex.engine.share.wechat.WeChatWrapper
import com.melderio.cyvonex.engine.utils.VLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXAppRegister : BroadcastReceiver() {

    companion object {
        const val TAG = "WXAppRegister"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Passes the broadcast to the analytics tracking helper before doing any work.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        VLog.d(TAG, "onReceive refresh wx app.")

        val appId = WeChatWrapper.appId
        // The third argument asks the SDK to check the WeChat app signature.
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
    }
}
