package com.melderio.cyvonex.engine.login

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONObject

/**
 * Tracking of the newer login screens (pad phone login, verify-code input, code channel choice).
 * Page displays go through sensorView, taps through sensorClick and outcomes through
 * sensorTrigger, each with the event id and a short description of the element.
 */
object LoginTraceV2 {

    private fun params(eventId: String, content: String): JSONObject =
        JSONObject().put("event_id", eventId).put("element_content", content)

    private fun view(eventId: String, content: String) = send { SensorHelper.sensorView(params(eventId, content)) }

    private fun click(eventId: String, content: String) = send { SensorHelper.sensorClick(params(eventId, content)) }

    private fun trigger(params: JSONObject) = send { SensorHelper.sensorTrigger(params) }

    // An exception from the tracker is only printed and never reaches the screen.
    private inline fun send(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun pageViewPadPhonePassHome() = view("event_pad_phone_pass", "phone password login page")

    @JvmStatic
    fun pageViewPadPhoneVerifyHome() = view("event_pad_phone_verify", "phone code login page")

    @JvmStatic
    fun pageClickPadPhonePassCountry() = click("event_pad_phone_pass_country", "phone password login page_country")

    @JvmStatic
    fun pageClickPadPhonePassPhone() = click("event_pad_phone_pass_phone", "phone password login page_phone input")

    @JvmStatic
    fun pageClickPadPhonePassPassword() = click("event_pad_phone_pass_password", "phone password login page_password input")

    @JvmStatic
    fun pageClickPadPhonePassSubmit() = click("event_pad_phone_pass_submit", "phone password login page_submit")

    @JvmStatic
    fun pageClickPadPhonePassForget() = click("event_pad_phone_pass_forget", "phone password login page_forgot password")

    @JvmStatic
    fun pageClickPadPhonePassVerify() = click("event_pad_phone_pass_verify", "phone password login page_code login")

    @JvmStatic
    fun pageClickPadPhoneVerifyCountry() = click("event_pad_phone_verify_country", "phone code login page_country")

    @JvmStatic
    fun pageClickPadPhoneVerifyPhone() = click("event_pad_phone_verify_phone", "phone code login page_phone input")

    @JvmStatic
    fun pageClickPadPhoneVerifyNext() = click("event_pad_phone_verify_next", "phone code login page_send code")

    @JvmStatic
    fun pageClickPadPhoneVerifyVerifyCodeInput() = click("event_pad_phone_verify_codeinput", "phone code login page_code input")

    @JvmStatic
    fun pageClickPadPhoneVerifySubmit() = click("event_pad_phone_verify_submit", "phone code login page_submit")

    @JvmStatic
    fun pageClickPadPhoneVerifyPassword() = click("event_pad_phone_verify_password", "phone code login page_password login")

    @JvmStatic
    fun triggerPadPhonePassSuccess() = trigger(params("trigger_pad_phone_pass_success", "phone password login succeeded"))

    @JvmStatic
    fun triggerPadPhoneVerifyResult(result: Int) =
        trigger(params("trigger_pad_phone_verify_result", "phone code login result").put("result", result))

    @JvmStatic
    fun pageViewPhoneVerifyInput() = view("event_phone_verify_input", "code input page")

    @JvmStatic
    fun pageTriggerPhoneVerifySuccess(isSignUp: Boolean) =
        trigger(params("trigger_phone_verify_success", "code verified").put("is_sign_up", isSignUp))

    @JvmStatic
    fun pageTriggerKakaoSignUpCompleted() = trigger(params("trigger_kakao_signup_completed", "Kakao sign-up completed"))

    @JvmStatic
    fun pageViewPhoneRegisterRouterOnboarding() = view("event_phone_register_onboarding", "sign-up onboarding page")

    @JvmStatic
    fun pvSelectVerifyMethod() = view("event_select_verify_method", "code channel page")

    @JvmStatic
    fun pcSelectVerifyMethod() = click("event_select_verify_method_open", "login page_other code channel")

    @JvmStatic
    fun pcSelectVerifyMethodSubmit() = click("event_select_verify_method_submit", "code channel page_send code")
}
