/*
 * Builds analytics payloads for the class cancel flow: one when the cancel dialog is viewed, and
 * one with the cancel result. Each method puts the class id and an event id into a JSONObject and
 * passes it to SensorHelper.sensorView. A JSONException is printed rather than thrown.
 */
package com.melderio.cyvonex.engine.course_detail.trace

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONException
import org.json.JSONObject

object ClassCancelTrace {
    private const val PV_CANCEL_SCHEDULE_DIALOG = "app_cancel_course_popup"
    private const val TRIGGER_CANCEL_SCHEDULE_RESULT = "app_cancel_course_result"

    private const val EVENT_ID = "event_id"
    private const val EVENT_CONTENT = "event_content"

    /**
     * 取消课次弹窗的埋点
     *
     * @param type 业务类型
     * @param onlineClassId 取消的课次的id
     */
    fun pvCancelScheduleDialog(type: String, onlineClassId: Long) {
        try {
            val json = JSONObject()
            json.put("type", type)
            json.put("online_class_id", onlineClassId)
            json.put(EVENT_ID, PV_CANCEL_SCHEDULE_DIALOG)
            SensorHelper.sensorView(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 取消课次结果埋点
     *
     * @param success 是否取消成功
     * @param onlineClassId 取消的课次的id
     */
    fun triggerCancelScheduleResult(success: Boolean, onlineClassId: Long) {
        try {
            val json = JSONObject()
            json.put("online_class_id", onlineClassId)
            // The result is sent as the text success or failed under the content key, not as a
            // boolean.
            json.put("content", if (success) "success" else "failed")
            json.put(EVENT_ID, TRIGGER_CANCEL_SCHEDULE_RESULT)
            SensorHelper.sensorView(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
