/*
 * Builds analytics events for the site choice page and hands them to SensorHelper. The two click
 * events carry the site name under content, while the home page event is sent as a view with only
 * its id and description. Each call creates a new JSONObject.
 */
package com.melderio.cyvonex.engine.business.site

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONObject

object BusinessTrace {

    private const val EVENT_SITE_NEXT = "event_p_site_next"
    private const val EVENT_SITE_SELECT = "event_p_site_select"
    private const val EVENT_SITE_HOME = "event_p_site_home"

    /**
     * All three events share these key names, so renaming one changes every payload.
     */
    private const val EVENT_ID_KEY = "event_id"
    private const val EVENT_CONTENT_KEY = "event_content"
    private const val CONTENT_KEY = "content"

    /**
     * 下一步按钮点击
     */
    fun pageClickSiteNext(name: String) {
        val jsonObj = JSONObject()
        jsonObj.put(EVENT_ID_KEY, EVENT_SITE_NEXT)
        jsonObj.put(EVENT_CONTENT_KEY,"站点提交")
        jsonObj.put(CONTENT_KEY, name)
        SensorHelper.sensorClick(jsonObj)
    }

    /**
     * 选择的站点点击
     */
    fun pageClickSiteSelect(name: String) {
        val jsonObj = JSONObject()
        jsonObj.put(EVENT_ID_KEY, EVENT_SITE_SELECT)
        jsonObj.put(EVENT_CONTENT_KEY,"站点点击")
        jsonObj.put(CONTENT_KEY, name)
        SensorHelper.sensorClick(jsonObj)
    }

    /**
     * 站点首页
     */
    fun pageViewSiteHome() {
        val jsonObj = JSONObject()
        jsonObj.put(EVENT_ID_KEY, EVENT_SITE_HOME)
        jsonObj.put(EVENT_CONTENT_KEY,"站点首页")
        // Sent through sensorView rather than sensorClick, and has no content field.
        SensorHelper.sensorView(jsonObj)
    }

}
