/*
 * Turns a WeChat result code from DispatchController into a share outcome. It reports SUCCESS,
 * CANCEL or FAILED to ShareManager and logs the matching message. It shows that message as a toast
 * when the share data asks for one, and it also sends an analytics event on success. All share
 * details are read from the ShareManager singleton when the callback arrives, so they describe
 * whichever share was set there last.
 */
package com.melderio.cyvonex.engine.share.wechat

import com.melderio.cyvonex.engine.sensor.SensorHelper
import com.melderio.cyvonex.engine.share.R
import com.melderio.cyvonex.engine.share.dispatch.IDispatchListener
import com.melderio.cyvonex.engine.share.manager.ShareManager
import com.melderio.cyvonex.engine.share.model.ShareChannel
import com.melderio.cyvonex.engine.share.model.ShareDataBean
import com.melderio.cyvonex.engine.share.model.ShareResult
import com.melderio.cyvonex.engine.share.trace.Constants
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import org.json.JSONException
import org.json.JSONObject

class WXResponseHandler : IDispatchListener {

    companion object {
        const val TAG = "WXResponseHandler"
    }

    /**
     * Each getter reads ShareManager anew rather than caching, so the values are those current
     * when the response arrives.
     */
    private fun getBabyId() = ShareManager.getInstance().babyId
    private fun getShareUrl() = ShareManager.getInstance().shareUrl
    private fun getShareLink() = ShareManager.getInstance().link
    private fun getShareData(): ShareDataBean = ShareManager.getInstance().shareDataBean

    /**
     * Builds the success event from the trigger id, share link, page URL and kid id, with a
     * channel id only for Moments or WeChat.
     */
    private fun traceSuccess() {
        val jsonObject = JSONObject()

        // If a put throws JSONException, the remaining keys are skipped, but the partly filled
        // object is still sent.
        try {
            jsonObject.put(
                Constants.PROPERTY_TRIGGER_ID,
                Constants.VALUE_PARENT_PICKSHARE_SUCCESS
            )
            jsonObject.put(Constants.PROPERTY_TRIGGER_CONTENT, getShareLink())
            // Other channels, such as QQZone, leave sharechannel_id out of the event.
            if (getShareData().shareChanel == ShareChannel.Moments) {
                jsonObject.put(
                    Constants.PROPERTY_PARENT_SHARE_CHANNEL_ID,
                    Constants.VALUE_PARENT_SHARE_CHANNEL_MOMENT
                )
            } else if (getShareData().shareChanel == ShareChannel.WeChat) {
                jsonObject.put(
                    Constants.PROPERTY_PARENT_SHARE_CHANNEL_ID,
                    Constants.VALUE_PARENT_SHARE_CHANNEL_WECHAT
                )
            }
            jsonObject.put(Constants.PROPERTY_VIEW_PAGE_SITE, getShareUrl())
            jsonObject.put(Constants.PROPERTY_KID_ID, getBabyId())

        } catch (e: JSONException) {
        }

        SensorHelper.sensorTrigger(jsonObject)
    }

    override fun dispatchData(value: Int) {
        // ERR_OK reports success, ERR_USER_CANCEL reports cancel, and any other code, for example
        // ERR_SENT_FAILED, is reported as FAILED with the unknown message.
        val messageRes = when (value) {
            BaseResp.ErrCode.ERR_OK -> {
                traceSuccess()
                ShareManager.getInstance().notifyShareResult(getShareData().shareChanel, ShareResult.SUCCESS)
                R.string.lib_share_errcode_success
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ShareManager.getInstance().notifyShareResult(getShareData().shareChanel, ShareResult.CANCEL)
                R.string.lib_share_errcode_cancel
            }
            else -> {
                ShareManager.getInstance().notifyShareResult(getShareData().shareChanel, ShareResult.FAILED)
                R.string.lib_share_errcode_unknown
            }
        }

        VLog.d(TAG, "wechat result:${AppHelper.getAppContext().getString(messageRes)}")
        // The message is logged on every path but shown only when the share data asks for a toast.
        if (getShareData().isShowResultToast) {
            ShowUtils.showToast(
                AppHelper.getAppContext(),
                AppHelper.getAppContext().getString(messageRes)
            )
        }
    }
}
