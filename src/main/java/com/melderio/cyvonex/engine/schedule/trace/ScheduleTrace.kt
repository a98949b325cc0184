/*
 * Builds JSON payloads for the schedule module's analytics events and passes them to SensorHelper.
 * Page views go through sensorView, and the resource-open error goes through sensorClick. Each
 * method builds a new JSONObject and sets event_id from the constants below. A JSONException is
 * caught and printed rather than thrown, so tracking never breaks the UI that calls it. The object
 * keeps no state between calls.
 */
package com.melderio.cyvonex.engine.schedule.trace

import com.melderio.cyvonex.engine.sensor.SensorHelper

import org.json.JSONException
import org.json.JSONObject

/**
 * 课程模块埋点统合描述类
 *
 */
object ScheduleTrace {

    private const val EVENT_CONTENT = "event_content"
    private const val EVENT_ID = "event_id"

    private const val PV_SCHEDULE_LIST = "app_mySchedule_list"
    private const val PV_SCHEDULE_CALENDAR = "app_mySchedule_calendar"
    private const val PV_SCHEDULE_FILTER_POPUP = "app_course_filter_popup"

    private const val CLICK_RESOURCE_CLICK_ERROR = "schedule_click_resource_error"

    /**
     * 曝光用户进入日程表页
     */
    fun pvScheduleCalendar() {
        try {
            val view = JSONObject()

            view.put(EVENT_ID, PV_SCHEDULE_CALENDAR)

            SensorHelper.sensorView(view)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 曝光课程列表筛选面板页
     */
    fun pvScheduleFilterPopup(type: String) {
        try {
            val view = JSONObject()

            // The caller's type string goes alongside the event id, so each kind of filter popup
            // is logged as the same event with a different type.
            view.put("type", type)
            view.put(EVENT_ID, PV_SCHEDULE_FILTER_POPUP)

            SensorHelper.sensorView(view)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 曝光日程表列表课程
     *
     */
    fun pvScheduleList() {
        try {
            val view = JSONObject()

            view.put(EVENT_ID, PV_SCHEDULE_LIST)
            SensorHelper.sensorView(view)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 课程资源打开异常埋点
     */
    fun traceResourceClickError(url: String?, error: String?) {
        try {
            val view = JSONObject()

            view.put(EVENT_ID, CLICK_RESOURCE_CLICK_ERROR)
            view.put(EVENT_CONTENT, "学习资源点击错误")
            // With Android's org.json, putting a null value removes the key. So a null error or
            // url leaves out "str" or "url" instead of writing a JSON null.
            view.put("str", error)
            view.put("url", url)
            SensorHelper.sensorClick(view)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
