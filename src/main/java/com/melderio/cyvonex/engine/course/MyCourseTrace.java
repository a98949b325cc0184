/*
 * Sends analytics events for the my-course screen: each trace method builds a JSONObject carrying
 * an event_id and, where relevant, a course name, URL or error text, and hands it to SensorHelper
 * as either a click or a view event. One instance is shared through the nested holder class, and
 * the methods keep no state between calls.
 */
package com.melderio.cyvonex.engine.course;

import com.melderio.cyvonex.engine.sensor.SensorHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCourseTrace {

    public static MyCourseTrace getInstance() {
        return MyCourseTraceHelper.INSTANCES;
    }

    private static final String
            //学习资源点击错误
            CLICK_RESOURCE_CLICK_ERROR = "mycourse_click_resource_error",

    //事件id
    EVENT_ID = "event_id",
            EVENT_CONTENT = "event_content",

    //点击我的课程卡片事件
    CLICK_MY_COURSE_CARD_EVENT = "event_s_mycourse_click",

    //查看我的课程卡片详情事件
    VIEW_MY_COURSE_CARD_DETAIL_EVENT = "event_s_mycourse_details",

    //查看我的课程
    VIEW_MY_COURSE_EVENT = "event_s_mycourse";

    /**
     * In org.json, putting a null value removes the key, so a null courseName sends the event with
     * no type field at all.
     */
    public void traceMyCourseCardClick(String courseName) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(EVENT_ID, CLICK_MY_COURSE_CARD_EVENT);
            jsonBody.put("type", courseName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send is outside the try, so the event still goes out even if a put threw and left
        // the body only partly filled.
        SensorHelper.sensorClick(jsonBody);
    }

    public void traceMyCourseCardDetailView(String courseName) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(EVENT_ID, VIEW_MY_COURSE_CARD_DETAIL_EVENT);
            jsonBody.put("type", courseName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorView(jsonBody);
    }

    public void traceMyCourseView() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(EVENT_ID, VIEW_MY_COURSE_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorView(jsonBody);
    }


    /**
     * Unlike the other trace methods, the send sits inside the try, so a JSONException here means
     * no event is sent.
     */
    public void traceResourceClickError(String url,String errorMsg){
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put(EVENT_ID, CLICK_RESOURCE_CLICK_ERROR);
            jsonBody.put(EVENT_CONTENT, "学习资源点击错误");
            jsonBody.put("str", errorMsg);
            jsonBody.put("url", url);
            SensorHelper.sensorClick(jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private MyCourseTrace() {
    }

    public static class MyCourseTraceHelper {
        /**
         * The JVM creates this when the holder class is first used, which getInstance triggers;
         * class initialisation runs once and is thread-safe, so no locking is needed.
         */
        public static final MyCourseTrace INSTANCES = new MyCourseTrace();

        private MyCourseTraceHelper() {
        }
    }
}
