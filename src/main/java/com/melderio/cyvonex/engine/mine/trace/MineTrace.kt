/*
 * Reports analytics events through SensorHelper. Each public method builds a fresh JSONObject
 * holding an event ID and a Chinese description, plus a content value in two methods, and sends it
 * with sensorView for page impressions or sensorClick for taps. The methods share only constant
 * keys, so they can be called in any order. JSON failures are printed and swallowed rather than
 * passed to the caller.
 */
package com.melderio.cyvonex.engine.mine.trace

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONException
import org.json.JSONObject

object MineTrace {

    /**
     * Every event carries EVENT_ID_KEY and EVENT_CONTENT_KEY; only the banner and menu-item clicks
     * add CONTENT_KEY.
     */
    private const val EVENT_ID_KEY = "event_id"
    private const val EVENT_CONTENT_KEY = "event_content"
    private const val CONTENT_KEY = "content"

    /**
     * The first three IDs are sent through sensorView and the last through sensorClick.
     */
    private const val EVENT_MY_ACCOUNT = "app_mine_view"
    private const val EVENT_FREE_MINE_VIEW = "app_topay_my"
    private const val EVENT_VIEW_ORDER_TIPS = "app_od_tips"
    private const val EVENT_CLICK_ORDER_TIPS = "app_od_tips_button_click"

    /**
     * Every one of these click IDs is sent through sensorClick.
     */
    private const val EVENT_CLICK_BANNER = "unpaid_mybanner"
    private const val EVENT_CLICK_INVITE_FRIENDS = "myaccount_invite_friends"
    private const val EVENT_CLICK_SHARE_POSTERS = "myaccount_share_posters"
    private const val EVENT_CLICK_CALL_PHONE = "unpaid_mycall"
    private const val EVENT_CLICK_OPEN_WECHAT = "unpaid_mywechat"

    /**
     * 添加微信点击神策打点
     */
    fun clickOpenWeChat() {
        val eventParams = JSONObject()
        try {
            eventParams.put(EVENT_ID_KEY, EVENT_CLICK_OPEN_WECHAT)
            eventParams.put(EVENT_CONTENT_KEY, "未付费_添加微信点击")
            SensorHelper.sensorClick(eventParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun clickCallPhone() {
        val eventParams = JSONObject()
        try {
            eventParams.put(EVENT_ID_KEY, EVENT_CLICK_CALL_PHONE)
            eventParams.put(EVENT_CONTENT_KEY, "未付费_打客服电话点击")
            SensorHelper.sensorClick(eventParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun clickFreeMineBanner(content: String?) {
        val eventParams = JSONObject()
        try {
            eventParams.put(EVENT_ID_KEY, EVENT_CLICK_BANNER)
            eventParams.put(EVENT_CONTENT_KEY, "未付费_我的banner点击")
            // When content is null, org.json's put removes the key instead of storing a null, so
            // the event is sent without a content field.
            eventParams.put(CONTENT_KEY, content)
            SensorHelper.sensorClick(eventParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun eventMineView() {
        // Here the object is built inside try and every Exception is caught, so failures inside
        // sensorView are printed as well.
        try {
            val eventParams = JSONObject()
            eventParams.put(EVENT_ID_KEY, EVENT_MY_ACCOUNT)
            eventParams.put(EVENT_CONTENT_KEY, "我的")
            SensorHelper.sensorView(eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun eventInviteFriends() {
        try {
            val eventParams = JSONObject()
            eventParams.put(EVENT_ID_KEY, EVENT_CLICK_INVITE_FRIENDS)
            eventParams.put(EVENT_CONTENT_KEY, "我的_邀请朋友")
            SensorHelper.sensorClick(eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun eventSharePosters() {
        try {
            val eventParams = JSONObject()
            eventParams.put(EVENT_ID_KEY, EVENT_CLICK_SHARE_POSTERS)
            eventParams.put(EVENT_CONTENT_KEY, "我的_分享海报")
            SensorHelper.sensorClick(eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun eventClassHourClick() {
        try {
            val eventParams = JSONObject()
            // This event ID is an inline literal rather than one of the constants above.
            eventParams.put(EVENT_ID_KEY, "app_mine_coursehours")
            eventParams.put(EVENT_CONTENT_KEY, "我的课时")
            SensorHelper.sensorClick(eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun eventMenuItemClick(key: String) {
        try {
            val eventParams = JSONObject()
            eventParams.put(EVENT_ID_KEY, "app_mine_list")
            eventParams.put(EVENT_CONTENT_KEY, "我的列表")
            // This literal equals CONTENT_KEY, so the menu key travels in the same field as the
            // banner content.
            eventParams.put("content", key)
            SensorHelper.sensorClick(eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Impression for the unpaid variant, kept apart from eventMineView's event ID.
     */
    fun pageViewFreeMine() {
        val eventParams = JSONObject()
        try {
            eventParams.put(EVENT_ID_KEY, EVENT_FREE_MINE_VIEW)
            eventParams.put(EVENT_CONTENT_KEY, "未付费我的")
            SensorHelper.sensorView(eventParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Showing the reminder card and tapping its pay button use separate IDs, so impressions and
     * clicks are counted apart.
     */
    fun pageViewReminderCard() {
        val eventParams = JSONObject()
        try {
            eventParams.put(EVENT_ID_KEY, EVENT_VIEW_ORDER_TIPS)
            eventParams.put(EVENT_CONTENT_KEY, "APP 订单提醒")
            SensorHelper.sensorView(eventParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun clickReminderCard() {
        val eventParams = JSONObject()
        try {
            eventParams.put(EVENT_ID_KEY, EVENT_CLICK_ORDER_TIPS)
            eventParams.put(EVENT_CONTENT_KEY, "去支付")
            SensorHelper.sensorClick(eventParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
