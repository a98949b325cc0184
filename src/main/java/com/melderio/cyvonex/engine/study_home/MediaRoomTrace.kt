/*
 * Builds analytics events for the media room as JSON objects and hands each one to SensorHelper.
 * Every event carries an event_id, a readable content string and type 4. Entering the room goes
 * through sensorTrigger with a section. The four play and close events go through sensorClick with
 * resource, category and sub-category ids. The close events also record two times, each divided by
 * 1000.
 */
package com.melderio.cyvonex.engine.study_home

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONObject

object MediaRoomTrace {

    /**
     * JSON keys shared by all events; the EVENT_ constants below are the values stored under
     * event_id.
     */
    private const val EVENT_KEY_ID = "event_id"
    private const val EVENT_KEY_CONTENT = "event_content"
    private const val EVENT_KEY_TYPE = "type"
    /**
     * Value written under "type" for every event this object sends.
     */
    private const val EVENT_KEY_TYPE_MEDIA_ROOM = 4
    private const val EVENT_KEY_RESOURCE_ID = "resource_id"
    private const val EVENT_KEY_CATEGORY = "category"
    private const val EVENT_KEY_SUB_CATEGORY = "sub_category"
    private const val EVENT_KEY_MOMENTS_TIME = "moments_time"
    private const val EVENT_KEY_OP_TIME = "op_time"
    private const val EVENT_KEY_SECTION = "section"

    private const val EVENT_MEDIA_ROOM_ENTER = "dinoai_mediaroom_enter"
    private const val EVENT_CLICK_AUDIO_PLAY = "dinoai_audio_play"
    private const val EVENT_CLICK_AUDIO_CLOSE = "dinoai_audio_close"
    private const val EVENT_CLICK_VIDEO_PLAY = "dinoai_video_play"
    private const val EVENT_CLICK_VIDEO_CLOSE = "dinoai_video_close"

    //    进入影音室
    fun traceMediaRoomEnter(section: String) {
        val jsonObj = JSONObject()
        jsonObj.put(EVENT_KEY_ID, EVENT_MEDIA_ROOM_ENTER)
        jsonObj.put(EVENT_KEY_CONTENT, "进入影音室事件")
        jsonObj.put(EVENT_KEY_TYPE, EVENT_KEY_TYPE_MEDIA_ROOM)
        jsonObj.put(EVENT_KEY_SECTION, section)
        // Sent through sensorTrigger, whereas the four play and close events use sensorClick.
        SensorHelper.sensorTrigger(jsonObj)
    }

    //    音频点击播放事件
    fun traceClickAudioPlay(resourceId: Int?, categoryId: Int?, subCategoryId: Int?) {
        val jsonObj = JSONObject()
        jsonObj.put(EVENT_KEY_ID, EVENT_CLICK_AUDIO_PLAY)
        jsonObj.put(EVENT_KEY_CONTENT, "音频点击播放事件")
        jsonObj.put(EVENT_KEY_TYPE, EVENT_KEY_TYPE_MEDIA_ROOM)
        // In org.json, putting a null value removes the key, so a null id leaves that field out of
        // the event.
        jsonObj.put(EVENT_KEY_RESOURCE_ID, resourceId)
        jsonObj.put(EVENT_KEY_CATEGORY, categoryId)
        jsonObj.put(EVENT_KEY_SUB_CATEGORY, subCategoryId)
        SensorHelper.sensorClick(jsonObj)
    }

    //    关闭音频播放器
    fun traceClickAudioClose(resourceId: Int?,
                             categoryId: Int?,
                             subCategoryId: Int?,
                             duration: Long,
                             playTime: Long
    ) {
        val jsonObj = JSONObject()
        jsonObj.put(EVENT_KEY_ID, EVENT_CLICK_AUDIO_CLOSE)
        jsonObj.put(EVENT_KEY_CONTENT, "关闭音频播放器事件")
        jsonObj.put(EVENT_KEY_TYPE, EVENT_KEY_TYPE_MEDIA_ROOM)
        jsonObj.put(EVENT_KEY_RESOURCE_ID, resourceId)
        jsonObj.put(EVENT_KEY_CATEGORY, categoryId)
        jsonObj.put(EVENT_KEY_SUB_CATEGORY, subCategoryId)
        // Integer division truncates, so a playTime of 90500 becomes 90. playTime goes to
        // moments_time and duration goes to op_time.
        jsonObj.put(EVENT_KEY_MOMENTS_TIME, playTime / 1000)
        jsonObj.put(EVENT_KEY_OP_TIME, duration / 1000)
        SensorHelper.sensorClick(jsonObj)
    }

    //    视频点击播放事件
    fun traceClickVideoPlay(resourceId: Int?, categoryId: Int?, subCategoryId: Int?) {
        // Same payload as the audio play event; only the event id and the content text differ.
        val jsonObj = JSONObject()
        jsonObj.put(EVENT_KEY_ID, EVENT_CLICK_VIDEO_PLAY)
        jsonObj.put(EVENT_KEY_CONTENT, "视频点击播放事件")
        jsonObj.put(EVENT_KEY_TYPE, EVENT_KEY_TYPE_MEDIA_ROOM)
        jsonObj.put(EVENT_KEY_RESOURCE_ID, resourceId)
        jsonObj.put(EVENT_KEY_CATEGORY, categoryId)
        jsonObj.put(EVENT_KEY_SUB_CATEGORY, subCategoryId)
        SensorHelper.sensorClick(jsonObj)
    }

    //    关闭视频播放器
    fun traceClickVideoClose(resourceId: Int?,
                             categoryId: Int?,
                             subCategoryId: Int?,
                             duration: Long,
                             playTime: Long
    ) {
        val jsonObj = JSONObject()
        jsonObj.put(EVENT_KEY_ID, EVENT_CLICK_VIDEO_CLOSE)
        jsonObj.put(EVENT_KEY_CONTENT, "关闭视频播放器事件")
        jsonObj.put(EVENT_KEY_TYPE, EVENT_KEY_TYPE_MEDIA_ROOM)
        jsonObj.put(EVENT_KEY_RESOURCE_ID, resourceId)
        jsonObj.put(EVENT_KEY_CATEGORY, categoryId)
        jsonObj.put(EVENT_KEY_SUB_CATEGORY, subCategoryId)
        // Same scaling as the audio close event, so any value under 1000 is recorded as 0.
        jsonObj.put(EVENT_KEY_MOMENTS_TIME, playTime / 1000)
        jsonObj.put(EVENT_KEY_OP_TIME, duration / 1000)
        SensorHelper.sensorClick(jsonObj)
    }
}
