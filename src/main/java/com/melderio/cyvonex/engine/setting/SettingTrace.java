/*
 * Turns each settings-screen action into an analytics event. Every trace method builds a JSON
 * object whose event_id names the action and hands it to SensorHelper: a page_view for the
 * settings screen itself and a page_click for every other action. The feedback submit method also
 * carries the user's text under content. One instance is shared through a holder class that is
 * initialized the first time getInstance is called.
 */
package com.melderio.cyvonex.engine.setting;

import com.melderio.cyvonex.engine.sensor.SensorHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingTrace {
    public static SettingTrace getInstance() {
        return SettingTraceHelper.INSTANCES;
    }

    /**
     * Holder idiom: INSTANCES is created once, when getInstance first touches this class, and JVM
     * class initialization handles concurrent first calls without explicit locking.
     */
    public static class SettingTraceHelper {
        public static final SettingTrace INSTANCES = new SettingTrace();

        private SettingTraceHelper() {
        }
    }

    /**
     * Key shared by every event payload below; its value tells which settings action the event
     * reports.
     */
    private static final String EVENT_ID = "event_id";

    /* Click IT测试 */
    private static final String CLICK_SETTING_IT_TEST_EVENT = "event_s_setting_ittest";
    /* Click 语言切换 */
    private static final String CLICK_SETTING_LANGUAGE_EVENT = "event_s_setting_langrage";
    /* Click 清除缓存 */
    private static final String CLICK_SETTING_CLEAR_CACHE_EVENT = "event_s_setting_cache";
    /* Click 反馈与建议 */
    private static final String CLICK_SETTING_FEEDBACK_EVENT = "event_s_setting_feedback";
    /* Click 测评入口 */
    private static final String CLICK_SETTING_EVALUATION_EVENT = "event_s_setting_evaluation";
    /* 设置页面 */
    private static final String VIEW_SETTING_EVENT = "event_s_setting";


    /* 反馈建议提交 */
    private static final String CLICK_FEEDBACK_SUBMIT = "event_report_content_submit";

    /**
     * Click 语言切换
     */
    public void traceSettingLanguageClick() {
        // If put fails, the exception is printed and the empty object is still sent, so the click
        // is tracked without an event_id; the other trace methods follow the same pattern.
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, CLICK_SETTING_LANGUAGE_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(params);
    }

    /**
     * Click 清除缓存
     */
    public void traceClearCacheClick() {
        // Called from the clear-cache completion callback, not when the row is tapped.
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, CLICK_SETTING_CLEAR_CACHE_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(params);
    }

    /**
     * Click 反馈与建议
     */
    public void traceFeedBackClick() {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, CLICK_SETTING_FEEDBACK_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(params);
    }

    /**
     * Click 测评入口
     */
    public void traceEvaluationClick() {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, CLICK_SETTING_EVALUATION_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(params);
    }

    /**
     * Click IT测试
     */
    public void traceITTestClick() {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, CLICK_SETTING_IT_TEST_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(params);
    }

    /**
     * View 设置页面
     */
    public void traceSettingView() {
        // Unlike the click methods, this reports a page_view event when the settings screen opens.
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, VIEW_SETTING_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorView(params);
    }

    /**
     * 反馈建议提交
     *
     * @param content 相关描述信息
     */
    public void traceReportContentSubmitClick(String content) {
        // content may be null; JSONObject.put with a null value removes the key, so the event then
        // carries only event_id.
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, CLICK_FEEDBACK_SUBMIT);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(params);
    }

    /**
     * Private, so the holder's INSTANCES stays the only instance.
     */
    private SettingTrace() {
    }
}
