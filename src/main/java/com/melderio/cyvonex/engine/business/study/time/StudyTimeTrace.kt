/*
 * Builds study-time analytics events and hands them to SensorHelper. Each public function fills a
 * fresh JSONObject with an event id from the private constants, an event_content string and
 * context attributes. It then sends it with sensorClick for the timeout button, sensorShow for the
 * timeout dialog, or sensorTrigger for every other event. No state is kept between calls, so the
 * functions can be called in any order.
 */
package com.melderio.cyvonex.engine.business.study.time

import com.melderio.cyvonex.engine.sensor.SensorHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * 专注时间埋点
 */
object StudyTimeTrace {
  private const val STUDY_TIME_WINDOW = "studytime_window"
  private const val STUDY_TIME_TIMER = "studytime_timer"
  private const val STUDY_TIME_LIFECYCLE = "studytime_lifecycle"
  private const val STUDY_TIME_REPORT = "studytime_report"
  private const val STUDY_TIME_ERROR = "studytime_error"
  private const val STUDY_TIME_TIMEOUT_BUTTON = "studytime_timeoutbutton"
  private const val STUDY_TIME_TIMEOUT_SHOW = "studytime_timeoutshow"


  /**
   * EVENT_ID and EVENT_CONTENT are set in every event; EVENT_ID always holds one of the
   * studytime_* identifiers above.
   */
  private const val EVENT_ID = "event_id"
  private const val EVENT_CONTENT = "event_content"
  private const val ATTR_SCREEN_NAME = "screen_name"

  /**
   * Context keys for lifecycle, report, timer and error events; a null argument is stored as the
   * string "nil", so these keys are always present in those events.
   */
  private const val ATTR_RES_TYPE = "type"
  private const val ATTR_STUDENT_ID = "sid"
  private const val ATTR_LESSON_SN = "lessonSerial_number"
  private const val ATTR_STUDENT_OC_ID = "ocId"


  /**
   * The type argument goes unchanged into the generic "str1" slot, and the event is sent as a
   * click.
   */
  fun pageClickStudyTimeoutButton(screenName: String, type: String) {
    val attributes = JSONObject()
    attributes.put(EVENT_ID, STUDY_TIME_TIMEOUT_BUTTON)
    attributes.put(EVENT_CONTENT, "超时弹窗点击")
    attributes.put(ATTR_SCREEN_NAME, screenName)
    attributes.put("str1", type)
    SensorHelper.sensorClick(attributes)
  }

  /**
   * org.json declares JSONException on put, and this annotation passes it on to Java callers.
   */
  @Throws(JSONException::class)
  fun pageShowStudyTimeout(screenName: String) {
    val attributes = JSONObject()
    attributes.put(EVENT_ID, STUDY_TIME_TIMEOUT_SHOW)
    attributes.put(EVENT_CONTENT, "超时弹窗显示")
    attributes.put(ATTR_SCREEN_NAME, screenName)
    SensorHelper.sensorShow(attributes)
  }

  fun traceErrorLog(
    content: String?,
    screenName: String?,
    resourceType: String?,
    studentId: String?,
    lessonSN: String?,
    ocId: Long?,
  ) {
    // This is the only function that catches JSONException; on failure the stack trace is printed
    // and the event is not sent, so nothing reaches the caller.
    try {
      val attributes = JSONObject()
      attributes.put(EVENT_ID, STUDY_TIME_ERROR)
      // Content and screenName get no "nil" fallback; with org.json, putting a null value removes
      // the key, so a null here leaves that key out of the event.
      attributes.put(EVENT_CONTENT, content)
      attributes.put(ATTR_SCREEN_NAME, screenName)
      attributes.put(ATTR_RES_TYPE, resourceType ?: "nil")
      attributes.put(ATTR_STUDENT_ID, studentId ?: "nil")
      attributes.put(ATTR_LESSON_SN, lessonSN ?: "nil")
      // ocId ?: "nil" has type Any, so the field is a number when an id is given and a string
      // otherwise.
      attributes.put(ATTR_STUDENT_OC_ID, ocId ?: "nil")

      SensorHelper.sensorTrigger(attributes)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }


  /**
   * 页面生命周期
   */
  fun tracePageLifecycle(
    screenName: String,
    lifecycle: String,
    trackTime: Boolean = false,
    isTalk: Boolean = false,
    resourceType: String? = null,
    studentId: String? = null,
    lessonSN: String? = null,
    ocId: Long?,
  ) {
    val attributes = JSONObject()
    attributes.put(EVENT_ID, STUDY_TIME_LIFECYCLE)
    attributes.put(EVENT_CONTENT, lifecycle)
    attributes.put(ATTR_SCREEN_NAME, screenName)
    attributes.put(ATTR_RES_TYPE, resourceType ?: "nil")
    attributes.put(ATTR_STUDENT_ID, studentId ?: "nil")
    attributes.put(ATTR_LESSON_SN, lessonSN ?: "nil")
    attributes.put(ATTR_STUDENT_OC_ID, ocId ?: "nil")
    // The flags are nested as JSON text; with the defaults, str1 becomes
    // {"trackTime":false,"isTalk":false}.
    val info = JSONObject()
    info.put("trackTime", trackTime)
    info.put("isTalk", isTalk)
    attributes.put("str1", info.toString())
    SensorHelper.sensorTrigger(attributes)
  }

  /**
   * 页面弹窗
   */
  fun tracePageWindow(
    screenName: String,
    content: String,
  ) {
    val attributes = JSONObject()
    attributes.put(EVENT_ID, STUDY_TIME_WINDOW)
    attributes.put(EVENT_CONTENT, content)
    attributes.put(ATTR_SCREEN_NAME, screenName)
    SensorHelper.sensorTrigger(attributes)
  }

  /**
   * 上报结果
   */
  fun traceReportResult(
    result: String,
    resourceType: String? = null,
    studentId: String? = null,
    lessonSN: String? = null,
    ocId: Long?,
    body: Map<String, Any?>? = null,
  ) {
    val attributes = JSONObject()
    attributes.put(EVENT_ID, STUDY_TIME_REPORT)
    attributes.put(EVENT_CONTENT, result)
    attributes.put(ATTR_RES_TYPE, resourceType ?: "nil")
    attributes.put(ATTR_STUDENT_ID, studentId ?: "nil")
    attributes.put(ATTR_LESSON_SN, lessonSN ?: "nil")
    attributes.put(ATTR_STUDENT_OC_ID, ocId ?: "nil")
    // When body is null or empty, str1 is "{}"; an entry with a null value is dropped, because put
    // removes the key.
    val map = JSONObject()
    if (body != null) {
      for (entry in body.entries) {
        map.put(entry.key, entry.value)
      }
    }
    attributes.put("str1", map.toString())
    SensorHelper.sensorTrigger(attributes)
  }

  /**
   * 计时器
   */
  fun traceTimer(
    type: String,
    resourceType: String? = null,
    studentId: String? = null,
    lessonSN: String? = null,
    ocId: Long? = null,
  ) {
    // Like report events, timer events carry no screen_name, only the content and context fields.
    val attributes = JSONObject()
    attributes.put(EVENT_ID, STUDY_TIME_TIMER)
    attributes.put(EVENT_CONTENT, type)
    attributes.put(ATTR_RES_TYPE, resourceType ?: "nil")
    attributes.put(ATTR_STUDENT_ID, studentId ?: "nil")
    attributes.put(ATTR_LESSON_SN, lessonSN ?: "nil")
    attributes.put(ATTR_STUDENT_OC_ID, ocId ?: "nil")

    SensorHelper.sensorTrigger(attributes)
  }
}
