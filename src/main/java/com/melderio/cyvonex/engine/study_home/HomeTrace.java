/*
 * Builds analytics events for the home page and sends them through SensorHelper. Each trace method
 * puts an event_id, and in some methods an event_content text and extra fields, into a new
 * JSONObject. Page views go to sensorView and clicks go to sensorClick. A JSONException is printed
 * and not rethrown. Methods that build the object inside the try send nothing on failure, and
 * those that build it outside still send what was put. The single instance comes from getInstance
 * and is created when HomeTraceHelper is first loaded.
 */
package com.melderio.cyvonex.engine.study_home;

import com.melderio.cyvonex.engine.sensor.SensorHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTrace {

    private static final String VIEW_COURSE_CENTER_EVENT = "home_coursecenter";
    private static final String VIEW_HOME_EVENT = "event_s_home";
    private static final String VIEW_AI_COURSE_LIST = "ai_courselist";
    private static final String VIEW_ADVANCED_LEARNING_EVENT = "home_advancedlearning";
    private static final String CLICK_RESOURCE_CLICK_ERROR = "home_click_resource_error";
    private static final String CLICK_HOME_SETTING_EVENT = "event_s_home_set";
    private static final String CLICK_HOME_REFRESH_EVENT = "event_s_home_refresh";
    private static final String CLICK_HOME_MY_COURSE_EVENT = "event_s_home_mycourse";
    private static final String CLICK_SKIP_MY_COURSE_EVENT = "event_s_home_tomycourse";
    private static final String CLICK_ADVANCED_LEARNING_BTN_EVENT = "advanced_learning_btn";
    private static final String CLICK_STUDY_TIME_ENTER_PAD = "studytime_entpad";

    /**
     * EVENT_ID is set in every event. EVENT_CONTENT is set only in the events that carry a
     * readable label.
     */
    private static final String EVENT_ID = "event_id";
    private static final String EVENT_CONTENT = "event_content";

    /**
     * ai课列表浏览神策数据埋点
     */
    public void traceAICourseListView() {
        try {
            JSONObject jsonObject = new JSONObject();
            // This view event carries only its event id.
            jsonObject.put(EVENT_ID, VIEW_AI_COURSE_LIST);
            SensorHelper.sensorView(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拓展学习点击神策数据埋点
     */
    public void traceAdvancedLearningClick(String title, String url) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(EVENT_ID, CLICK_ADVANCED_LEARNING_BTN_EVENT);
            jsonObject.put(EVENT_CONTENT, "拓展内容");
            // The title is sent under the key "type", not "title". A null title or url leaves out
            // its key.
            jsonObject.put("type", title);
            jsonObject.put("url", url);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拓展学习浏览神策数据埋点
     */
    public void traceAdvancedLearningView() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(EVENT_ID, VIEW_ADVANCED_LEARNING_EVENT);
            jsonObject.put(EVENT_CONTENT, "拓展学习");
            SensorHelper.sensorView(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Studytime报告点击入口埋点
     */
    public void traceClickStudyTimeEnter(String url) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(EVENT_ID, CLICK_STUDY_TIME_ENTER_PAD);
            jsonObject.put(EVENT_CONTENT, "Pad 入口点击");
            // A null url means the event has no "url" key.
            jsonObject.put("url", url);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页我的课程点击神策埋点
     */
    public void traceHomeMyCourseClick() {
        // Built outside the try, so it exists even if the put fails.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, CLICK_HOME_MY_COURSE_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the event is sent even when the put above throws.
        SensorHelper.sensorClick(jsonObject);
    }

    /**
     * Sends a click event that carries only the refresh event id.
     */
    public void traceHomeRefreshClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, CLICK_HOME_REFRESH_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(jsonObject);
    }

    /**
     * Sends a click event that carries only the setting event id.
     */
    public void traceHomeSettingClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, CLICK_HOME_SETTING_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(jsonObject);
    }

    /**
     * 首页跳转我的课程点击神策埋点
     */
    public void traceHomeSkipMyCourseClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, CLICK_SKIP_MY_COURSE_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(jsonObject);
    }

    /**
     * 首页浏览数据埋点
     */
    public void traceHomeView() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, VIEW_HOME_EVENT);
            jsonObject.put(EVENT_CONTENT, "课程中心");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a page view, and sent even if a put above failed.
        SensorHelper.sensorView(jsonObject);
    }

    /**
     * 学习资源点击 点进去如果不对 上报数据
     */
    public void traceResourceClickError(String url, String error) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(EVENT_ID, CLICK_RESOURCE_CLICK_ERROR);
            jsonObject.put(EVENT_CONTENT, "学习资源点击错误");
            // url is reported under "url" and error under "str". Either one is left out when it is
            // null.
            jsonObject.put("str", error);
            jsonObject.put("url", url);
            // Reported as a click event, not as a view.
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static HomeTrace getInstance() {
        // Reading INSTANCES makes the JVM load and set up HomeTraceHelper only once. The first
        // caller creates the instance, and later callers get the same one.
        return HomeTrace.HomeTraceHelper.INSTANCES;
    }

    /**
     * Private, so the holder's field is the only instance made.
     */
    private HomeTrace() {}

    public static class HomeTraceHelper {
        public static final HomeTrace INSTANCES = new HomeTrace();

        private HomeTraceHelper() {}
    }

}
