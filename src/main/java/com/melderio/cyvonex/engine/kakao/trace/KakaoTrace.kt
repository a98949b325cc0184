/*
 * Reports Kakao sign-in analytics events. Each method builds a fresh JSONObject keyed by event_id
 * and hands it to SensorHelper. Clicks go to sensorClick, page views to sensorView, and success or
 * error callbacks to sensorTrigger. Click and view events add a fixed event_content label, while
 * trigger events carry caller-supplied fields instead.
 */
package com.melderio.cyvonex.engine.kakao.trace

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONObject

object KakaoTrace {

    private const val EVENT_CLICK_KAKAO_LOGIN = "app_acquisition_signup_kakao_sso_button_click"

    private const val EVENT_VIEW_KAKAO_BIND_TEL = "app_acquisition_signup_kakao_sso_visited_contact_filling_page"

    private const val EVENT_TRIGGER_KAKAO_SUCCESS = "app_acquisition_signup_kakao_sso_success"

    private const val EVENT_TRIGGER_KAKAO_ERROR = "app_acquisition_signup_kakao_sso_error"

    private const val EVENT_CONTENT = "event_content"
    private const val EVENT_ID = "event_id"
    private const val EVENT_TYPE_KEY = "type"
    private const val EVENT_REASON_KEY = "reason"

    /**
     * Sends the button-click event ID together with a fixed content label.
     */
    fun clickKakaoLoginButton() {
        val obj = JSONObject()
        obj.put(EVENT_ID,EVENT_CLICK_KAKAO_LOGIN)
        obj.put(EVENT_CONTENT,"App Kakao 一键登录")
        SensorHelper.sensorClick(obj)
    }

    /**
     * Records the contact-filling page visit through sensorView with its own fixed label.
     */
    fun pageViewKakaoBindTel() {
        val obj = JSONObject()
        obj.put(EVENT_ID, EVENT_VIEW_KAKAO_BIND_TEL)
        obj.put(EVENT_CONTENT,"App Kakao SSO 完成补充联系方式")
        SensorHelper.sensorView(obj)
    }

    /**
     * The caller-supplied type and reason go under the type and reason keys, and no event_content
     * is added.
     */
    fun triggerKakaoErrorCallback(type: String, reason: String) {
        val obj = JSONObject()
        obj.put(EVENT_ID, EVENT_TRIGGER_KAKAO_ERROR)
        obj.put(EVENT_TYPE_KEY, type)
        obj.put(EVENT_REASON_KEY, reason)
        SensorHelper.sensorTrigger(obj)
    }

    /**
     * Mirrors the error event but sends only the type.
     */
    fun triggerKakaoSuccessCallback(type: String) {
        val obj = JSONObject()
        obj.put(EVENT_ID, EVENT_TRIGGER_KAKAO_SUCCESS)
        obj.put(EVENT_TYPE_KEY, type)
        SensorHelper.sensorTrigger(obj)
    }
}
