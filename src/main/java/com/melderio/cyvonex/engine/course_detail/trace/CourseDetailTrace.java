/*
 * Builds analytics events for the course detail and course card screens and hands them to
 * SensorHelper. Each method fills a new JSONObject with an event_id taken from the constants below
 * plus event-specific fields, then reports it as a view, a click or a trigger. One shared instance
 * is reached through getInstance; it holds no mutable state, so calls need no order. A
 * JSONException from put is printed and swallowed. Where the send comes after the catch, a partly
 * filled event is still sent; where it sits inside the try, nothing is sent.
 */
package com.melderio.cyvonex.engine.course_detail.trace;

import com.melderio.cyvonex.engine.sensor.SensorHelper;
import com.melderio.cyvonex.engine.utils.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailTrace {

    private static final String VIEW_CARD_DETAIL_EVENT = "event_s_card_detailspage"; //卡片详情页展示
    private static final String CLICK_CARD_DETAIL_EVENT = "event_s_card_details"; //卡片详情跳转
    private static final String CLICK_CARD_HIGH_LIGHT_EVENT = "event_s_card_highlight"; //卡片亮点点击
    private static final String VIEW_CARD_DETAIL_PHONE_EVENT = "event_p_carddetails"; //卡片详情页展示（手机端）
    private static final String CLICK_CARD_DETAIL_BUTTON_EVENT = "course_resource_btn"; //课前课后资源点击

    private static final String SHOW_COURSE_CARD = "course_card_show"; //推荐功能入口曝光
    private static final String SHOW_COURSE_CARD_DETAIL = "course_detail_card_show"; //课程详情卡片曝光

    private static final String COURSE_CARD_CLICK_EVENT = "coursecard_recommend_click"; //推荐功能点击事件
    private static final String AI_COURSE_CARD_CLICK_EVENT = "ai_classroom_click"; //ai课堂进教室点击
    private static final String COURSE_CARD_RESOURCE_LIST_CLICK_EVENT = "coursecard_resourcelist_click"; //学习资源点击

    private static final String CLICK_RESOURCE_CLICK_ERROR = "course_detail_click_resource_error"; //学习资源点击错误
    /**
     * Key under which several events carry a readable description; not every method sets it.
     */
    private static final String EVENT_CONTENT = "event_content";
    /**
     * Key that every method sets, with one of the event constants above as its value.
     */
    private static final String EVENT_ID = "event_id";


    /**
     * Holds the single instance, which is created when this holder class is first initialized; the
     * JVM does that once and thread-safely, on first access, normally through getInstance.
     */
    public static class CourseDetailTraceHelper {
        public static final CourseDetailTrace INSTANCES = new CourseDetailTrace();

        private CourseDetailTraceHelper() {
        }
    }

    public static CourseDetailTrace getInstance() {
        return CourseDetailTraceHelper.INSTANCES;
    }

    private CourseDetailTrace() {
    }

    /**
     * Picks the pad event id when isPad is true and the phone event id otherwise, and sends only
     * that id as a view event.
     */
    public void traceDetailView(boolean isPad) {
        JSONObject eventBeans = new JSONObject();

        try {
            eventBeans.put(EVENT_ID, isPad ? VIEW_CARD_DETAIL_EVENT : VIEW_CARD_DETAIL_PHONE_EVENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorView(eventBeans);
    }

    /**
     * traceBean is dereferenced without a check, so it must be non-null; a NullPointerException
     * would escape the JSONException handler. The schedule time goes out three ways: raw
     * milliseconds, a Date, and a string from DateUtil.millsToDate3.
     */
    public void traceDetailButtonClick(String cardStatus, CourseTraceBean traceBean) {
        JSONObject eventBeans = new JSONObject();
        try {
            eventBeans.put(EVENT_ID, CLICK_CARD_DETAIL_BUTTON_EVENT);
            eventBeans.put("type", cardStatus);
            eventBeans.put(EVENT_CONTENT, "课前课后资源");
            eventBeans.put("online_class_id", traceBean.getOnlineClassId());
            eventBeans.put("class_status", traceBean.getClassStatus());
            eventBeans.put("course_id", traceBean.getCourseId());
            eventBeans.put("lesson_id", traceBean.getLessonId());
            eventBeans.put("lessonSerial_number", traceBean.getLessonSerialNumber());
            eventBeans.put("schedule_time", traceBean.getScheduleTime());
            eventBeans.put("scheduled_time", new Date(traceBean.getScheduleTime()));
            eventBeans.put("str", DateUtil.millsToDate3(traceBean.getScheduleTime()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(eventBeans);
    }

    /**
     * Sends the same card fields as traceDetailButtonClick plus typeName under from, and has the
     * same non-null requirement on traceBean.
     */
    public void traceCardButtonClick(String cardStatus, String typeName, CourseTraceBean traceBean) {
        JSONObject eventBeans = new JSONObject();
        try {
            eventBeans.put(EVENT_ID, COURSE_CARD_CLICK_EVENT);
            eventBeans.put(EVENT_CONTENT, "推荐功能点击");
            eventBeans.put("from", typeName);
            eventBeans.put("type", cardStatus);
            eventBeans.put("online_class_id", traceBean.getOnlineClassId());
            eventBeans.put("class_status", traceBean.getClassStatus());
            eventBeans.put("course_id", traceBean.getCourseId());
            eventBeans.put("lesson_id", traceBean.getLessonId());
            eventBeans.put("lessonSerial_number", traceBean.getLessonSerialNumber());
            eventBeans.put("schedule_time", traceBean.getScheduleTime());
            eventBeans.put("scheduled_time", new Date(traceBean.getScheduleTime()));
            eventBeans.put("str", DateUtil.millsToDate3(traceBean.getScheduleTime()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(eventBeans);
    }

    /**
     * The ids and times are boxed, and JSONObject.put removes the key when given null. A null
     * argument therefore leaves that field out of the event rather than sending a null value.
     */
    public void traceCardResourceListClick(String typeName, Long onlineClassId, String classStatus, Long course_id, Long lesson_id, String lessonSerial_number, Long schedule_time) {
        try {

            JSONObject eventBeans = new JSONObject();

            eventBeans.put(EVENT_ID, COURSE_CARD_RESOURCE_LIST_CLICK_EVENT);

            eventBeans.put("type", typeName);
            eventBeans.put("online_class_id", onlineClassId);
            eventBeans.put("class_status", classStatus);
            eventBeans.put("course_id", course_id);
            eventBeans.put("lesson_id", lesson_id);
            eventBeans.put("lessonSerial_number", lessonSerial_number);
            eventBeans.put("schedule_time", schedule_time);
            // The send sits inside the try, so a failed put drops the whole event.
            SensorHelper.sensorClick(eventBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries only the id, the card status under type and the source under from, with no
     * event_content.
     */
    public void traceAICardEnterClassroomClick(String cardStatus, String typeName) {
        try {
            JSONObject eventBeans = new JSONObject();
            eventBeans.put(EVENT_ID, AI_COURSE_CARD_CLICK_EVENT);
            eventBeans.put("type", cardStatus);
            eventBeans.put("from", typeName);
            SensorHelper.sensorClick(eventBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void traceResourceClickError(String url, String error) {
        try {
            JSONObject eventBeans = new JSONObject();
            eventBeans.put(EVENT_ID, CLICK_RESOURCE_CLICK_ERROR);
            eventBeans.put(EVENT_CONTENT, "学习资源点击错误");
            eventBeans.put("str", error);
            eventBeans.put("url", url);
            SensorHelper.sensorClick(eventBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Field names differ from the parameter names: typeName goes under status, cardEventTime under
     * schedule_time and preEventTime under duration. For example, cardStatus "a", typeName "b",
     * 1000, 200 and 7 yield type a, status b, schedule_time 1000, duration 200 and lesson_id 7.
     */
    public void traceCardTrigger(String cardStatus, String typeName, long cardEventTime, long preEventTime, long lessonId) {
        JSONObject eventBeans = new JSONObject();
        try {
            eventBeans.put(EVENT_ID, SHOW_COURSE_CARD);

            eventBeans.put("type", cardStatus);
            eventBeans.put("status", typeName);
            eventBeans.put("schedule_time", cardEventTime);
            eventBeans.put("duration", preEventTime);
            eventBeans.put("lesson_id", lessonId);
            eventBeans.put(EVENT_CONTENT, "推荐功能入口曝光");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(eventBeans);
    }

    /**
     * Unlike traceCardTrigger, the card status goes under content rather than type, and no
     * event_content is set.
     */
    public void traceCardDetailTrigger(String cardStatus, String typeName, long lessonId) {
        JSONObject eventBeans = new JSONObject();
        try {
            eventBeans.put(EVENT_ID, SHOW_COURSE_CARD_DETAIL);

            eventBeans.put("content", cardStatus);
            eventBeans.put("status", typeName);
            eventBeans.put("lesson_id", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(eventBeans);
    }
}
