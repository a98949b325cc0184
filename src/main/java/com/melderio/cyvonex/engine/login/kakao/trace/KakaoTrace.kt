/*
 * Builds analytics events for the Kakao sign-in flow and hands them to SensorHelper. Each public
 * method creates a fresh JSONObject whose event_id key names the event and adds its own fields. It
 * then sends the object as a click, view or trigger event. No state is shared between calls, so
 * they can be made in any order.
 */
package com.melderio.cyvonex.engine.login.kakao.trace

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONObject

object KakaoTrace {
    private const val EVENT_ID = "event_id"
    private const val EVENT_TYPE_KEY = "type"
    private const val EVENT_REASON_KEY = "reason"
    private const val EVENT_CONTENT = "event_content"
    private const val EVENT_CLICK_KAKAO_LOGIN = "app_acquisition_signup_kakao_sso_button_click"
    private const val EVENT_VIEW_KAKAO_BIND_TEL =
        "app_acquisition_signup_kakao_sso_visited_contact_filling_page"
    private const val EVENT_TRIGGER_KAKAO_SUCCESS = "app_acquisition_signup_kakao_sso_success"
    private const val EVENT_TRIGGER_KAKAO_ERROR = "app_acquisition_signup_kakao_sso_error"

    fun clickKakaoLoginButton() {
        val jsonObject = JSONObject()
        jsonObject.put(EVENT_ID, EVENT_CLICK_KAKAO_LOGIN)
        // Click and page-view events carry a fixed event_content label instead of the type and
        // reason fields used by the trigger events.
        jsonObject.put(EVENT_CONTENT, "App Kakao 一键登录")
        SensorHelper.sensorClick(jsonObject)

    }
    fun pageViewKakaoBindTel() {
        val jsonObject = JSONObject()
        jsonObject.put(EVENT_ID, EVENT_VIEW_KAKAO_BIND_TEL)
        jsonObject.put(EVENT_CONTENT, "App Kakao SSO 完成补充联系方式")
        SensorHelper.sensorView(jsonObject)
    }

    /**
     * Both type and reason are stored as given, and the error is sent as a trigger event like the
     * success one.
     */
    fun triggerKakaoErrorCallback(type: String, reason: String) {
        val jsonObject = JSONObject()
        jsonObject.put(EVENT_ID, EVENT_TRIGGER_KAKAO_ERROR)
        jsonObject.put(EVENT_TYPE_KEY, type)
        jsonObject.put(EVENT_REASON_KEY, reason)
        SensorHelper.sensorTrigger(jsonObject)

    }
    /**
     * Success events carry only the type key, with no reason.
     */
    fun triggerKakaoSuccessCallback(type: String) {
        val jsonObject = JSONObject()
        jsonObject.put(EVENT_ID, EVENT_TRIGGER_KAKAO_SUCCESS)
        jsonObject.put(EVENT_TYPE_KEY, type)
        SensorHelper.sensorTrigger(jsonObject)

    }
}
