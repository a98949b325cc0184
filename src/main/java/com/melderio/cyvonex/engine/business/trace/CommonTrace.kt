/*
 * Builds a JSON payload for an in-box message click, with a fixed event id, fixed event content,
 * the caller's content and its source, and hands it to SensorHelper.sensorClick; any Exception
 * raised while building or sending is caught and printed.
 */
package com.melderio.cyvonex.engine.business.trace

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONObject

/**
 * 站内信页面点击
 */
object CommonTrace {
    private const val CLICK_IN_BOX_MESSAGE = "app_inboxmessages"//站内消息点击
    private const val EVENT_ID = "event_id"
    private const val EVENT_CONTENT = "event_content"
    private const val STUDY_TIME_TIMEOUT_SHOW = "studytime_timeoutshow"//超时的icon点击事件
    private const val STUDY_TIME_TIMEOUT_BUTTON = "studytime_timeoutbutton"//超时上课切后台是否打开弹窗
    private const val CONTENT = "content"

    fun clickInBoxMessageEnter(content: String?, from: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(EVENT_ID, CLICK_IN_BOX_MESSAGE)
            jsonObject.put(EVENT_CONTENT, "站内信")
            // org.json removes a key when its value is null, so a null content leaves the
            // "content" field out of the payload.
            jsonObject.put(CONTENT, content)
            jsonObject.put("from", from)
            SensorHelper.sensorClick(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
