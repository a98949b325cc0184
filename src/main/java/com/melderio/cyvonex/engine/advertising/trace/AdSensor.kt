/*
 * Reports ad upload outcomes as sensor events: each call builds a JSON object with event_id, plus
 * event_content for errors, and hands it straight to SensorHelper.sensorTrigger; nothing is kept
 * between calls.
 */
package com.melderio.cyvonex.engine.advertising.trace

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONObject

object AdSensor {

    /**
     * Both methods use these keys, but the success event carries only event_id and has no content
     * entry.
     */
    private const val EVENT_ID_KEY = "event_id"
    private const val EVENT_CONTENT_KEY = "event_content"

    /**
     * 广告上报error
     *
     */
    private const val EVENT_ID_AD_REPORT_ERROR = "event_ad_report_error"

    /**
     * 广告上报成功
     *
     */
    private const val EVENT_ID_AD_REPORT_SUCCESS = "event_ad_report_success"

    /**
     * 广告上传错误
     *
     *
     * @param errContent 错误原因
     */
    fun triggerAdError(errContent: String) {
        val sensor = JSONObject()
        sensor.put(EVENT_ID_KEY, EVENT_ID_AD_REPORT_ERROR)
        sensor.put(EVENT_CONTENT_KEY, errContent)
        SensorHelper.sensorTrigger(sensor)
    }

    /**
     * 广告上传成功
     *
     *
     */
    fun triggerAdSuccess() {
        val sensor = JSONObject()
        sensor.put(EVENT_ID_KEY, EVENT_ID_AD_REPORT_SUCCESS)
        SensorHelper.sensorTrigger(sensor)
    }
}
