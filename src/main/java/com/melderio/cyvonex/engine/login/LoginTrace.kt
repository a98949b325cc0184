/*
 * Builds and sends analytics events for the login, sign-up, set-password and one-key-login
 * screens. Each public method builds a new JSONObject with an event id from the constants below
 * and a fixed label. It then passes the object to SensorHelper as a view, click or trigger event.
 * Nothing is stored between calls, so the methods may be called in any order and any number of
 * times. Most methods catch every exception from building or sending and only print it. The
 * one-key-login methods differ in three ways: they start from getOneKeyLoginSuperParams, which
 * adds the sign-up channel id; they put their label under event_content instead of
 * element_content; and they let exceptions reach the caller.
 */
package com.melderio.cyvonex.engine.login

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.sensor.SensorHelper
import com.melderio.cyvonex.engine.utils.AppHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * As a Kotlin object this is a single instance, reached as LoginTrace.method(). It keeps no
 * mutable fields, and each call builds its own payload, so concurrent calls share nothing but the
 * constants.
 */
internal object LoginTrace {

  /**
   * Key that holds the event id in every payload built here. Each method puts exactly one of the
   * id constants below under it.
   */
  private const val EVENT_ID = "event_id"
  /**
   * Label key used only by the one-key-login methods. Every other method writes its label under
   * the literal "element_content", so the two groups carry their label under different keys.
   */
  private const val EVENT_CONTENT = "event_content"

  /**
   * Sent by traceLoginNavigation when isNative is true. The H5 id below is sent when it is false.
   */
  private const val TRIGGER_LOGIN_NATIVE_EVENT =
    "trigger_home_login_native"
  private const val TRIGGER_LOGIN_H5_EVENT =
    "trigger_home_login_h5"

  /**
   * Phone sign-up ids. signupPhoneApp sends the page id as a view, and the matching
   * signupPhone*App methods send the ids after it as clicks.
   */
  private const val SIGNUP_PHONE_EVENT =
    "event_p_signup_phone"
  private const val SIGNUP_PHONE_SUBMIT_EVENT =
    "event_p_signup_phone_submit"
  private const val SIGNUP_PHONE_CODE_INPUT_EVENT =
    "event_p_signup_phone_codeinput"
  private const val SIGNUP_PHONE_PHONE_INPUT_EVENT =
    "event_p_signup_phone_phoneinput"
  private const val SIGNUP_PHONE_COUNTRY_EVENT =
    "event_p_signup_phone_country"
  private const val SIGNUP_PHONE_ACCESS_CODE_EVENT =
    "event_p_signup_phone_accesscode"

  /**
   * Sent as a click by signupPhonePolicyApp.
   */
  private const val SIGNUP_PHONE_POLICY_EVENT =
    "event_p_signup_phone_policy"

  /**
   * Sent as a click by signupPhoneReferralApp.
   */
  private const val SIGNUP_PHONE_REFERRAL_EVENT =
    "event_p_signup_phone_referral"

  /**
   * Email sign-up ids follow the phone group but have no country id. signupEmailApp sends the page
   * id as a view, and the others are sent as clicks.
   */
  private const val SIGNUP_EMAIL_EVENT =
    "event_p_signup_email"
  private const val SIGNUP_EMAIL_SUBMIT_EVENT =
    "event_p_signup_email_submit"
  private const val SIGNUP_EMAIL_CODE_INPUT_EVENT =
    "event_p_signup_email_codeinput"
  private const val SIGNUP_EMAIL_INPUT_EVENT =
    "event_p_signup_email_emailinput"
  private const val SIGNUP_EMAIL_ACCESS_CODE_EVENT =
    "event_p_signup_email_accesscode"
  private const val SIGNUP_EMAIL_POLICY_EVENT =
    "event_p_signup_email_policy"

  private const val SIGNUP_EMAIL_REFERRAL_EVENT =
    "event_p_signup_email_referral"

  /**
   * Sign-up success screen. eventSignupSuccessApp sends this id as a view with an extra content
   * value, while the next-time and add-child ids below are clicks.
   */
  private const val SIGNUP_SUCCESS_EVENT =
    "event_p_signup_success"

  private const val SIGNUP_SUCCESS_NEXTTIME_EVENT =
    "event_p_signup_success_nexttime"

  private const val SIGNUP_SUCCESS_ADDCHILD_EVENT =
    "event_p_signup_success_addchild"

  /**
   * Set-password ids. eventSetPasswordApp sends this one as a view, and the input, reconfirm and
   * submit ids are clicks.
   */
  private const val SET_PASSWORD_EVENT =
    "event_p_setpassword"
  private const val SET_PASSWORD_INPUT_EVENT =
    "event_p_setpassword_input"
  private const val SET_PASSWORD_RECONFIRM_EVENT =
    "event_p_setpassword_reconfirm"
  private const val SET_PASSWORD_SUBMIT_EVENT =
    "event_p_setpassword_submit"

  /**
   * Phone code login page id, sent as a view by eventLoginPhoneCodeApp. The LOGIN_PC_* ids after
   * it are clicks whose labels share this page's label prefix.
   */
  private const val LOGIN_PHONE_CODE_EVENT =
    "event_p_login_phonecode"
  private const val LOGIN_PC_PHONE_INPUT_EVENT =
    "event_p_login_pc_phoneinput"
  private const val LOGIN_PC_CODE_INPUT_EVENT =
    "event_p_login_pc_codeinput"
  private const val LOGIN_PC_COUNTRY_EVENT =
    "event_p_login_pc_country"
  private const val LOGIN_PC_SUBMIT_EVENT =
    "event_p_login_pc_submit"
  private const val LOGIN_PC_ACCESS_CODE_EVENT =
    "event_p_login_pc_accesscode"

  /**
   * Phone password login page id, sent as a view. The LOGIN_PP_* ids are clicks whose labels share
   * that page's label prefix.
   */
  private const val LOGIN_PHONE_PWD_EVENT =
    "event_p_login_phonepassword"
  private const val LOGIN_PP_PWD_EVENT =
    "event_p_login_pp_password"
  private const val LOGIN_PP_PHONE_EVENT =
    "event_p_login_pp_phone"
  private const val LOGIN_PP_COUNTRY_EVENT =
    "event_p_login_pp_country"
  private const val LOGIN_PP_SUBMIT_EVENT =
    "event_p_login_pp_submit"

  /**
   * Email code login page id, sent as a view, followed by its LOGIN_EC_* click ids.
   */
  private const val LOGIN_EMAIL_CODE_EVENT =
    "event_p_login_emailcode"
  private const val LOGIN_EC_EMAIL_INPUT_EVENT =
    "event_p_login_ec_emailinput"
  private const val LOGIN_EC_CODE_INPUT_EVENT =
    "event_p_login_ec_codeinput"
  private const val LOGIN_EC_ACCESS_CODE_EVENT =
    "event_p_login_ec_accesscode"
  private const val LOGIN_EC_SUBMIT_EVENT =
    "event_p_login_ec_submit"

  /**
   * Email password login page id, sent as a view, followed by its LOGIN_EP_* click ids.
   */
  private const val LOGIN_EMAIL_PWD_EVENT =
    "event_p_login_emailpassword"
  private const val LOGIN_EP_EMAIL_INPUT_EVENT =
    "event_p_login_ep_email"
  private const val LOGIN_EP_PWD_INPUT_EVENT =
    "event_p_login_ep_password"
  private const val LOGIN_EP_SUBMIT_EVENT =
    "event_p_login_ep_submit"

  /**
   * One-key-login ids. Every method that sends one of these starts from getOneKeyLoginSuperParams,
   * so each of these payloads also carries chfrom.
   */
  private const val ONE_KEY_LOGIN_PAGE_VIEW = "event_p_one_click_login"
  private const val ONE_KEY_LOGIN_TYPE_BTN_CLICK = "event_p_oneclicklogin_type_phone"
  private const val ONE_KEY_LOGIN_LOGIN_BTN_CLICK = "event_p_oneclicklogin_login"
  private const val ONE_KEY_LOGIN_JUST_SEE_SEE_CLICK = "event_p_oneclicklogin_just_see_see"
  private const val ONE_KEY_LOGIN_PRIVACY_URL_CLICK = "event_p_oneclicklogin_click_policy"
  private const val ONE_KEY_LOGIN_PRIVACY_AGREE_CLICK = "event_p_oneclicklogin_agree_policy"
  private const val ONE_KEY_LOGIN_ERROR = "event_p_oneclicklogin_error"
  private const val ONE_KEY_LOGIN_SUCCESS = "event_p_oneclicklogin_success"

  /**
   * Returns a new object on each call, so one event's extra keys never carry into the next.
   * signUpChannelId is read at call time, so a changed channel shows up in the very next event.
   */
  @Throws(JSONException::class)
  private fun getOneKeyLoginSuperParams(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("chfrom", LoginModule.capacity.signUpChannelId)
    return jsonObject
  }

  /**
   * Each plain method follows one pattern: a new JSONObject, an event id, a fixed label under
   * element_content and one SensorHelper call, all inside a try. This one records a click on the
   * send-code button of the email code login page.
   */
  fun eventLoginEcAccessCodeApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_EC_ACCESS_CODE_EVENT
      )
      params.put(
        "element_content",
        "邮箱验证码登录页_发送验证码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the code input field of the email code login page.
   */
  fun eventLoginEcCodeInputApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_EC_CODE_INPUT_EVENT
      )
      params.put(
        "element_content",
        "邮箱验证码登录页_验证码输入框"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the email input field of the email code login page. Here the JSONObject is created
   * inside the try, so its creation is also covered by the catch.
   */
  fun eventLoginEcEmailInputApp() {
    try {
      val params = JSONObject()
      params.put(
        EVENT_ID,
        LOGIN_EC_EMAIL_INPUT_EVENT
      )
      params.put(
        "element_content",
        "邮箱验证码登录页_邮箱输入框"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the login button of the email code login page.
   */
  fun eventLoginEcSubmitApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_EC_SUBMIT_EVENT
      )
      params.put(
        "element_content",
        "邮箱验证码登录页_登录"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Page-level event: it goes through sensorView rather than sensorClick, and its element_content
   * is the page label alone, with no field suffix.
   */
  fun eventLoginEmailCodeApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_EMAIL_CODE_EVENT
      )
      params.put(
        "element_content",
        "邮箱验证码登录页"
      )
      SensorHelper.sensorView(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * View of the email password login page. The clicks on that page are the three eventLoginEp*App
   * methods below.
   */
  fun eventLoginEmailPasswordApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_EMAIL_PWD_EVENT
      )
      params.put(
        "element_content",
        "邮箱密码登录页"
      )
      SensorHelper.sensorView(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the email field of the email password login page.
   */
  fun eventLoginEpEmailApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_EP_EMAIL_INPUT_EVENT
      )
      params.put(
        "element_content",
        "邮箱密码登录_邮箱"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the password field of the email password login page.
   */
  fun eventLoginEpPasswordApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_EP_PWD_INPUT_EVENT
      )
      params.put(
        "element_content",
        "邮箱密码登录_密码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the submit button of the email password login page.
   */
  fun eventLoginEpSubmitApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_EP_SUBMIT_EVENT
      )
      params.put(
        "element_content",
        "邮箱密码登录_提交"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Phone password login clicks begin here: country, password, phone and submit, each labelled
   * with the page prefix plus a field suffix.
   */
  fun eventLoginPPCountryApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PP_COUNTRY_EVENT
      )
      params.put(
        "element_content",
        "手机密码登录_国家"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the password field of the phone password login page.
   */
  fun eventLoginPPPasswordApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PP_PWD_EVENT
      )
      params.put(
        "element_content",
        "手机密码登录_密码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the phone number field of the phone password login page.
   */
  fun eventLoginPPPhoneApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PP_PHONE_EVENT
      )
      params.put(
        "element_content",
        "手机密码登录_手机号"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the submit button of the phone password login page.
   */
  fun eventLoginPPSubmitApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PP_SUBMIT_EVENT
      )
      params.put(
        "element_content",
        "手机密码登录_提交"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Phone code login clicks begin here. The view of that page is sent by eventLoginPhoneCodeApp.
   */
  fun eventLoginPcAccessCodeApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PC_ACCESS_CODE_EVENT
      )
      params.put(
        "element_content",
        "手机验证码登录_发送验证码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the code input field of the phone code login page.
   */
  fun eventLoginPcCodeInputApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PC_CODE_INPUT_EVENT
      )
      params.put(
        "element_content",
        "手机验证码登录_验证码输入框"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the country selector of the phone code login page.
   */
  fun eventLoginPcCountryApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PC_COUNTRY_EVENT
      )
      params.put(
        "element_content",
        "手机验证码登录_国家"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the phone number input field of the phone code login page.
   */
  fun eventLoginPcPhoneInputApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PC_PHONE_INPUT_EVENT
      )
      params.put(
        "element_content",
        "手机验证码登录_手机号输入框"
      )
      AccountManager.getInstance(AppHelper.getAppContext()).userIdPreference
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the login button of the phone code login page.
   */
  fun eventLoginPcSubmitApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PC_SUBMIT_EVENT
      )
      params.put(
        "element_content",
        "手机验证码登录_登录"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * View of the phone code login page, sent with the page label alone.
   */
  fun eventLoginPhoneCodeApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        LOGIN_PHONE_CODE_EVENT
      )
      params.put(
        "element_content",
        "手机验证码登录"
      )
      SensorHelper.sensorView(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * View of the phone password login page. As in eventLoginEcEmailInputApp, the JSONObject is
   * created inside the try.
   */
  fun eventLoginPhonePasswordApp() {
    try {
      val params = JSONObject()
      params.put(
        EVENT_ID,
        LOGIN_PHONE_PWD_EVENT
      )
      params.put(
        "element_content",
        "手机密码登录页"
      )
      SensorHelper.sensorView(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 一键登录按钮点击
   */
  @Throws(JSONException::class)
  fun eventOneKeyLoginBtnClick() {
    // There is no try here. A JSONException from getOneKeyLoginSuperParams or put, or any
    // exception from SensorHelper, reaches the caller; the @Throws annotation declares the
    // JSONException to Java callers.
    val params = getOneKeyLoginSuperParams()
    params.put(EVENT_ID, ONE_KEY_LOGIN_LOGIN_BTN_CLICK)
    // The label goes under event_content, not under the element_content key that the plain methods
    // use.
    params.put(EVENT_CONTENT, "一键登录页面_一键登录")
    SensorHelper.sensorClick(params)
  }

  /**
   * 一键登录异常
   */
  fun eventOneKeyLoginError(msg: String) {
    // Sent with sensorTrigger rather than sensorClick, as are eventOneKeyLoginSuccess and
    // traceLoginNavigation. It has no @Throws but makes the same calls that can throw.
    val params = getOneKeyLoginSuperParams()
    params.put(EVENT_ID, ONE_KEY_LOGIN_ERROR)
    params.put(EVENT_CONTENT, "一键登录失败")
    // Example: eventOneKeyLoginError("timeout") sends chfrom with the current channel id, event_id
    // "event_p_oneclicklogin_error", the failure label and error_message "timeout". The message is
    // stored exactly as given.
    params.put("error_message", msg)
    SensorHelper.sensorTrigger(params)
  }

  /**
   * 随便看看点击
   */
  @Throws(JSONException::class)
  fun eventOneKeyLoginJustSesSeeClick() {
    // Click on the browse option of the one-key login page, which lets the user look around
    // without logging in.
    val params = getOneKeyLoginSuperParams()
    params.put(EVENT_ID, ONE_KEY_LOGIN_JUST_SEE_SEE_CLICK)
    params.put(EVENT_CONTENT, "一键登录页面_随便看看")
    SensorHelper.sensorClick(params)
  }


  /**
   * 一键登录页面展示
   */
  @Throws(JSONException::class)
  fun eventOneKeyLoginPageView() {
    // View recorded once the one-key login page has been brought up.
    val params = getOneKeyLoginSuperParams()
    params.put(EVENT_ID, ONE_KEY_LOGIN_PAGE_VIEW)
    params.put(EVENT_CONTENT, "一键登录页面唤起成功")
    SensorHelper.sensorView(params)
  }

  /**
   * 一键登录页面隐私协议同意点击
   */
  @Throws(JSONException::class)
  fun eventOneKeyLoginPrivacyAgreeClick() {
    // Click on the agree-to-policy control of the one-key login page.
    val params = getOneKeyLoginSuperParams()
    params.put(EVENT_ID, ONE_KEY_LOGIN_PRIVACY_AGREE_CLICK)
    params.put(EVENT_CONTENT, "一键登录页面_同意协议")
    SensorHelper.sensorClick(params)
  }

  /**
   * 一键登录页面隐私协议链接点击
   */
  @Throws(JSONException::class)
  fun eventOneKeyLoginPrivacyUrlClick() {
    // Click on the policy link of the one-key login page.
    val params = getOneKeyLoginSuperParams()
    params.put(EVENT_ID, ONE_KEY_LOGIN_PRIVACY_URL_CLICK)
    params.put(EVENT_CONTENT, "一键登录页面_查看协议")
    SensorHelper.sensorClick(params)
  }

  /**
   * 一键登录成功触发
   * @param type 登录类型
   */
  fun eventOneKeyLoginSuccess(type: String) {
    // Trigger event for a successful one-key login. The caller's type string is stored under
    // "type" exactly as given.
    val params = getOneKeyLoginSuperParams()
    params.put(EVENT_ID, ONE_KEY_LOGIN_SUCCESS)
    params.put(EVENT_CONTENT, "一键登录成功")
    params.put("type", type)
    SensorHelper.sensorTrigger(params)
  }

  /**
   * 一键登录页面使用手机号登录按钮点击
   */
  @Throws(JSONException::class)
  fun eventOneKeyLoginTypeBtnClick() {
    // Click on the button of the one-key login page that switches to entering a phone number.
    val params = getOneKeyLoginSuperParams()
    params.put(EVENT_ID, ONE_KEY_LOGIN_TYPE_BTN_CLICK)
    params.put(EVENT_CONTENT, "一键登录页面_输入手机号")
    SensorHelper.sensorClick(params)
  }

  /**
   * View of the set-password page. content is supplied by the caller and may be null.
   */
  fun eventSetPasswordApp(content: String?) {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SET_PASSWORD_EVENT
      )
      params.put(
        "element_content",
        "设置密码"
      )
      // With org.json, put with a null value removes the key, so a null content gives an event
      // without a content entry rather than a null one.
      params.put("content", content)
      SensorHelper.sensorView(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the password input field of the set-password page.
   */
  fun eventSetPasswordInputApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SET_PASSWORD_INPUT_EVENT
      )
      params.put(
        "element_content",
        "设置密码_输入密码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the confirm-password field of the set-password page.
   */
  fun eventSetPasswordReconfirmApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SET_PASSWORD_RECONFIRM_EVENT
      )
      params.put(
        "element_content",
        "设置密码_确认密码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the submit button of the set-password page.
   */
  fun eventSetPasswordSubmitApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SET_PASSWORD_SUBMIT_EVENT
      )
      params.put(
        "element_content",
        "设置密码_提交设置"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on add-child on the sign-up success screen.
   */
  fun eventSignupSuccessAddchildApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_SUCCESS_ADDCHILD_EVENT
      )
      params.put(
        "element_content",
        "添加孩子"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * View of the sign-up success screen. As in eventSetPasswordApp, a null content leaves the
   * content key out.
   */
  fun eventSignupSuccessApp(content: String?) {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_SUCCESS_EVENT
      )
      params.put(
        "element_content",
        "注册成功"
      )
      params.put("content", content)
      SensorHelper.sensorView(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the add-child-next-time option of the sign-up success screen.
   */
  fun eventSignupSuccessNextTimeApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_SUCCESS_NEXTTIME_EVENT
      )
      params.put(
        "element_content",
        "下次再添加孩子"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Email sign-up clicks begin here. This one is the send-code button.
   */
  fun signupEmailAccesscodeApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_EMAIL_ACCESS_CODE_EVENT
      )
      params.put(
        "element_content",
        "邮箱注册_发送验证码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * View of the email sign-up verification page.
   */
  fun signupEmailApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_EMAIL_EVENT
      )
      params.put(
        "element_content",
        "邮箱注册_验证页面"
      )
      SensorHelper.sensorView(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the code input field of email sign-up.
   */
  fun signupEmailCodeinputApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_EMAIL_CODE_INPUT_EVENT
      )
      params.put(
        "element_content",
        "邮箱注册_验证码输入框"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the email input field of email sign-up.
   */
  fun signupEmailEmailinputApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_EMAIL_INPUT_EVENT
      )
      params.put(
        "element_content",
        "邮箱注册_邮箱输入框"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the privacy policy of email sign-up.
   */
  fun signupEmailPolicyApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_EMAIL_POLICY_EVENT
      )
      params.put(
        "element_content",
        "邮箱注册_隐私政策"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the referral code field of email sign-up.
   */
  fun signupEmailReferralApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_EMAIL_REFERRAL_EVENT
      )
      params.put(
        "element_content",
        "邮箱注册_邀请码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the submit button of email sign-up.
   */
  fun signupEmailSubmitApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_EMAIL_SUBMIT_EVENT
      )
      params.put(
        "element_content",
        "邮箱注册_提交注册"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Phone sign-up clicks begin here. This one is the send-code button.
   */
  fun signupPhoneAccesscodeApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_PHONE_ACCESS_CODE_EVENT
      )
      params.put(
        "element_content",
        "手机号注册_发送验证码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * View of the phone sign-up verification page.
   */
  fun signupPhoneApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_PHONE_EVENT
      )
      params.put(
        "element_content",
        "手机号注册_验证页面"
      )
      SensorHelper.sensorView(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the code input field of phone sign-up.
   */
  fun signupPhoneCodeinputApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_PHONE_CODE_INPUT_EVENT
      )
      params.put(
        "element_content",
        "手机号注册_验证码输入框"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the country selector of phone sign-up.
   */
  fun signupPhoneCountryApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_PHONE_COUNTRY_EVENT
      )
      params.put(
        "element_content",
        "手机号注册_国家"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the phone number input field of phone sign-up.
   */
  fun signupPhonePhoneinputApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_PHONE_PHONE_INPUT_EVENT
      )
      params.put(
        "element_content",
        "手机号注册_手机号输入框"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the privacy policy of phone sign-up.
   */
  fun signupPhonePolicyApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_PHONE_POLICY_EVENT
      )
      params.put(
        "element_content",
        "手机号注册_隐私政策"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the referral code field of phone sign-up.
   */
  fun signupPhoneReferralApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_PHONE_REFERRAL_EVENT
      )
      params.put(
        "element_content",
        "手机号注册_邀请码"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Click on the submit button of phone sign-up.
   */
  fun signupPhoneSubmitApp() {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        SIGNUP_PHONE_SUBMIT_EVENT
      )
      params.put(
        "element_content",
        "手机号注册_提交注册"
      )
      SensorHelper.sensorClick(params)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Example: traceLoginNavigation(false) sends only event_id "trigger_home_login_h5" through
   * sensorTrigger. No label is added, and the try covers only the put.
   */
  fun traceLoginNavigation(isNative: Boolean) {
    val params = JSONObject()
    try {
      params.put(
        EVENT_ID,
        if (isNative) TRIGGER_LOGIN_NATIVE_EVENT
        else TRIGGER_LOGIN_H5_EVENT
      )
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    // This call sits outside the try, so it runs even if put had thrown. In that case the event
    // would be sent without an event_id.
    SensorHelper.sensorTrigger(params)
  }

}
