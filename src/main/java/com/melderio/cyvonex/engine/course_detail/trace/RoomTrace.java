/*
 * Builds one JSON payload for each step of classroom and playback entry and hands it to
 * SensorHelper for analytics logging. Callers get the shared instance through getInstance and then
 * call the method for the step they reached, such as requesting the room type, entering the SDK
 * room, being kicked out or leaving. Each method fills a fresh JSONObject with an event_id and a
 * readable event_content, usually a log_type of info or error, and any data the caller passes.
 * Because no payload is kept between calls, the methods share no state and need no particular call
 * order. Every method reports through SensorHelper.sensorTrigger except the AI practice popup
 * click, which goes through sensorClick.
 */
package com.melderio.cyvonex.engine.course_detail.trace;

import com.melderio.cyvonex.engine.sensor.SensorHelper;
import com.melderio.cyvonex.engine.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomTrace {
    // 开始进入1V1教室
    private static final String TRIGGER_ENTER_ROOM_EVENT = "start_enter_room";
    // 无法进入1V1教室
    private static final String TRIGGER_ENTER_ROOM_ERROR_EVENT = "start_enter_1V1_room_error";
    // 开始进入拓课SDK教室
    private static final String TRIGGER_START_ENTER_TALK_ROOM_EVENT = "start_enter_tk_room";
    // 开始进入拓课SDK教室出错
    private static final String TRIGGER_START_ENTER_TALK_ROOM_ERROR_EVENT = "tksdk_didfailenterroom";
    // 成功进入拓课SDK教室
    private static final String TRIGGER_ENTER_TALK_ROOM_SUCCESS_EVENT = "tksdk_didenter_room_success";
    // 开始进入1V1回放
    private static final String TRIGGER_ENTER_REPLAY_EVENT = "start_enter_room_playback";
    // 开始进入拓课SDK回放
    private static final String TRIGGER_START_ENTER_TALK_REPLAY_EVENT = "start_enter_tk_room_playback";
    // 开始请求教室类型接口
    private static final String TRIGGER_REQUEST_ROOM_DATA_EVENT = "requestGetMobileRequest";
    // 教室类型接口请求成功
    private static final String TRIGGER_REQUEST_ROOM_DATA_SUCCESS_EVENT = "requestGetMobileRequestSuccess";
    // 教室类型接口请求失败
    private static final String TRIGGER_REQUEST_ROOM_DATA_FAILED_EVENT = "requestGetMobileRequestFailed";
    // 无法识别的教室类型
    private static final String TRIGGER_REQUEST_ROOM_DATA_UN_KNOW_EVENT = "unknow_room_type";
    // 开始请求回放类型接口
    private static final String TRIGGER_REQUEST_REPLAY_DATA_EVENT = "requestGetWatchUrl";
    // 回放类型接口请求成功
    private static final String TRIGGER_REQUEST_REPLAY_DATA_SUCCESS_EVENT = "requestGetWatchUrlSuccess";
    // 回放类型接口请求失败
    private static final String TRIGGER_REQUEST_REPLAY_DATA_FAILED_EVENT = "requestGetWatchUrlFailed";
    // 拓课SDK摄像头权限获取失败
    private static final String TRIGGER_TALK_CAMERA_PERMISSION_ERROR_EVENT = "tksdk_request_camera_authorization_failure";
    // 拓课SDK离开教室成功
    private static final String TRIGGER_LEAVE_TALK_ROOM_SUCCESS_EVENT = "tksdk_leave_room";
    // 回放 URL 为空，回放还未生成
    private static final String TRIGGER_REPLAY_URL_EMPTY_EVENT = "playbackNotGenerated";
    // 拓课SDK课堂结束
    private static final String TRIGGER_FINISH_TALK_CLASS_EVENT = "tksdk_finish_class";
    // 拓课SDK课堂开始
    private static final String TRIGGER_START_TALK_CLASS_EVENT = "tksdk_start_class";
    // 拓课SDK学生被踢
    private static final String TRIGGER_TALK_ROOM_KIT_OUT_EVENT = "tksdk_kit_out";

    /**
     * Event id for entering AI practice from the SDK classroom; its event carries the course id as
     * content and sets no log type.
     */
    private static final String TRIGGER_TALK_ENTER_AI_PRACTICE = "tksdk_enter_ai_practice";


    /**
     * Event id for a tap on the in-classroom AI practice popup; this one is sent as a click rather
     * than a trigger.
     */
    private static final String CLICK_CLASSROOM_AI_PRACTICE_POPUP_CTA = "app_retention_classroom_ai_practice_popup_cta_click";
    /**
     * Payload keys used across the methods; SensorHelper receives these names verbatim, so
     * renaming one changes the key sent for every event that uses it.
     */
    private static final String EVENT_ID = "event_id";
    private static final String EVENT_CONTENT = "event_content";
    private static final String LOG_TYPE = "log_type";
    private static final String CONTENT = "content";
    private static final String TYPE = "type";
    private static final String URL = "url";

    /**
     * Private, so the only instance is the one held by RoomTraceHelper.
     */
    private RoomTrace() {

    }

    /**
     * Singleton holder: the JVM initializes this nested class, and so creates INSTANCE, once and
     * only on first access, which gives lazy, thread-safe creation without locking.
     */
    public static class RoomTraceHelper {
        public static final RoomTrace INSTANCE = new RoomTrace();

        private RoomTraceHelper() {
        }
    }

    /**
     * Returns the same object on every call; RoomTrace has no instance fields, so the instance
     * only groups the tracking methods.
     */
    public static RoomTrace getInstance() {
        return RoomTraceHelper.INSTANCE;
    }

    public void triggerStartTalkClass(){
        // A new object per call keeps each event's fields from leaking into the next one.
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_START_TALK_CLASS_EVENT);
            params.put(EVENT_CONTENT, "拓课SDK课堂开始");
            params.put(LOG_TYPE,"info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerTalkRoomKitOut(int reason){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_TALK_ROOM_KIT_OUT_EVENT);
            params.put(EVENT_CONTENT, "拓课SDK学生被踢");
            params.put(LOG_TYPE,"info");
            // The caller's kick-out reason is recorded as-is under code, and sub_module tags the
            // event as part of the exit-room flow.
            params.put("code",reason);
            params.put("sub_module","exit_room_proccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerReplayUrlEmpty(){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_REPLAY_URL_EMPTY_EVENT);
            params.put(EVENT_CONTENT, "回放Url为空，回放还未生成");
            params.put(LOG_TYPE,"error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * Info-level with no caller data, like the class start and finish events.
     */
    public void triggerLeaveTalkRoomSuccess(){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_LEAVE_TALK_ROOM_SUCCESS_EVENT);
            params.put(EVENT_CONTENT, "拓课SDK成功离开教室");
            params.put(LOG_TYPE,"info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerFinishTalkClass(){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_FINISH_TALK_CLASS_EVENT);
            params.put(EVENT_CONTENT, "拓课SDK课堂结束");
            params.put(LOG_TYPE,"info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * Marked error but carries no details, so only the event id tells this camera-permission
     * failure apart from other SDK errors.
     */
    public void triggerTalkCameraPermissionError(){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_TALK_CAMERA_PERMISSION_ERROR_EVENT);
            params.put(EVENT_CONTENT, "拓课SDK摄像头权限获取失败");
            params.put(LOG_TYPE,"error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * data lands under content; a null data leaves content out, since org.json's put removes a key
     * when given null.
     */
    public void triggerRequestReplayDataSuccess(String data){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_REQUEST_REPLAY_DATA_SUCCESS_EVENT);
            params.put(EVENT_CONTENT, "开始请求回放类型接口成功");
            params.put(LOG_TYPE, "info");
            params.put(CONTENT,data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * Records the server's code and message next to the request data, so a failed replay lookup
     * can be matched to its start event by content.
     */
    public void triggerRequestReplayDataFailed(String data, int code, String message){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_REQUEST_REPLAY_DATA_FAILED_EVENT);
            params.put(EVENT_CONTENT, "开始请求回放类型接口失败");
            params.put(LOG_TYPE, "error");
            params.put(CONTENT, data);
            params.put("code", code);
            params.put("message", message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerRequestReplayData(String data){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_REQUEST_REPLAY_DATA_EVENT);
            params.put(EVENT_CONTENT, "开始请求回放类型接口");
            params.put(LOG_TYPE, "info");
            params.put(CONTENT, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerEnterTalkRoomSuccess(){
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_ENTER_TALK_ROOM_SUCCESS_EVENT);
            params.put(EVENT_CONTENT, "拓课SDK成功进入教室");
            params.put(LOG_TYPE, "info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }


    /**
     * classInfo is stored unchanged under content, the same key the SDK room and error events use,
     * so the steps of one entry can be lined up by it.
     */
    public void triggerEnterRoom(String classInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_ENTER_ROOM_EVENT);
            params.put(EVENT_CONTENT, "开始进入1V1教室");
            params.put(LOG_TYPE, "info");
            params.put(CONTENT, classInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerEnterRoomError(String classInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_ENTER_ROOM_ERROR_EVENT);
            params.put(EVENT_CONTENT, "无法进入1V1教室");
            params.put(LOG_TYPE, "error");
            params.put(CONTENT, classInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * classInfo is always written; errorMsg and code are optional and each has its own test below.
     */
    public void triggerEnterTalkRoomError(String classInfo, String errorMsg, int code) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_START_ENTER_TALK_ROOM_ERROR_EVENT);
            params.put(EVENT_CONTENT, "拓课SDK进教室失败");
            params.put(LOG_TYPE, "error");
            params.put(CONTENT, classInfo);
            // reason is added only when StringUtil.isNotEmpty accepts errorMsg, which keeps blank
            // reasons out of the payload.
            if (StringUtil.isNotEmpty(errorMsg)) {
                params.put("reason", errorMsg);
            }

            // -1 means no code: a call with -1 omits the key, while 0 or any other value, such as
            // 404, is recorded.
            if (code != -1) {
                params.put("code", code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerEnterTalkRoom(String classInfo, boolean isRoom, String roomId) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_START_ENTER_TALK_ROOM_EVENT);
            params.put(EVENT_CONTENT, "开始进入拓课教室");
            params.put(LOG_TYPE, "info");
            params.put(CONTENT, classInfo);
            params.put("str1", isRoom);
            params.put("str1", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * Takes no arguments, so unlike the SDK replay event it carries no class info.
     */
    public void triggerEnterReplay() {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_ENTER_REPLAY_EVENT);
            params.put(EVENT_CONTENT, "开始进入1V1回放");
            params.put(LOG_TYPE, "info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerEnterTalkReplay(String classInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_START_ENTER_TALK_REPLAY_EVENT);
            params.put(EVENT_CONTENT, "开始进入拓课回放");
            params.put(LOG_TYPE, "info");
            params.put(CONTENT, classInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * Start of the room-type request; the success, failure and unknown-type methods below also
     * take a data string, so the four events can be matched by content.
     */
    public void triggerRequestRoomData(String data) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_REQUEST_ROOM_DATA_EVENT);
            params.put(EVENT_CONTENT, "开始请求教室类型接口");
            params.put(LOG_TYPE, "info");
            params.put(CONTENT, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    public void triggerRequestRoomDataSuccess(String data) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_REQUEST_ROOM_DATA_SUCCESS_EVENT);
            params.put(EVENT_CONTENT, "请求教室类型接口成功");
            params.put(LOG_TYPE, "info");
            params.put(CONTENT, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * data, code and message are all recorded, and code is written even when it is -1, unlike in
     * triggerEnterTalkRoomError.
     */
    public void triggerRequestRoomDataFailed(String data, int code, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_REQUEST_ROOM_DATA_FAILED_EVENT);
            params.put(EVENT_CONTENT, "请求教室类型接口失败");
            params.put(LOG_TYPE, "error");
            params.put(CONTENT, data);
            params.put("code", code);
            params.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * reason is stored as given; unlike in triggerEnterTalkRoomError it is not checked for
     * emptiness first.
     */
    public void triggerRequestRoomDataUnKnow(String data, String reason) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_REQUEST_ROOM_DATA_UN_KNOW_EVENT);
            params.put(EVENT_CONTENT, "不支持的教室类型");
            params.put(LOG_TYPE, "error");
            params.put(CONTENT, data);
            params.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }

    /**
     * Goes through sensorClick instead of sensorTrigger and sets no log_type.
     */
    public void clickTalkAIPractice(boolean isConfirm,String courseId) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, CLICK_CLASSROOM_AI_PRACTICE_POPUP_CTA);
            params.put(EVENT_CONTENT, "App 学生教室内弹窗课课练入口点击");
            // true is recorded as confirm and false as cancel.
            params.put(TYPE, isConfirm?"confirm":"cancel");
            // The course id is stored under the url key.
            params.put(URL, courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorClick(params);
    }

    /**
     * Uses courseId itself as event_content instead of a fixed description, and sets no log_type.
     */
    public void triggerTalkAIPractice(String courseId) {
        JSONObject params = new JSONObject();
        try {
            params.put(EVENT_ID, TRIGGER_TALK_ENTER_AI_PRACTICE);
            params.put(EVENT_CONTENT, courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorHelper.sensorTrigger(params);
    }
}
