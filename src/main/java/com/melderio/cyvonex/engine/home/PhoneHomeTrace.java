/*
 * Reports analytics events for the phone home screen, video player pages, recommended courses, AI
 * course distribution and home router entries through SensorHelper. Each public method builds a
 * new JSONObject with an event id from the constants below plus fixed or caller-supplied fields.
 * It then sends the object to sensorView for page views, sensorClick for taps, or sensorTrigger
 * for the AI window shown event. Errors are printed and swallowed. The class holds only constants,
 * so the single instance from getInstance keeps no state between calls, and its methods can be
 * called in any order.
 */
package com.melderio.cyvonex.engine.home;

import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.sensor.SensorHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneHomeTrace {

    /**
     * Payload keys. Every method writes EVENT_ID first. CONTENT carries the per-call detail, such
     * as a title, video id or clicked item.
     */
    private static final String EVENT_ID = "event_id";
    private static final String CONTENT = "content";
    private static final String EVENT_CONTENT = "event_content";

    /**
     * Values sent under event_id. The paid and unpaid variants are separate ids whose payloads
     * otherwise have the same shape.
     */
    private static final String PHONE_HOME_VIEW = "app_home_view";
    private static final String PHONE_HOME_FREE_HOME_VIEW = "app_topay_home";
    private static final String PHONE_HOME_FREE_VIDEO_PLAY_VIEW = "app_topay_videoplay";
    private static final String PHONE_HOME_PAID_VIDEO_PLAY_VIEW = "app_paid_videoplay";
    private static final String PHONE_HOME_VIDEO_PLAY_CLICK = "content_video_play_click";
    private static final String PHONE_HOME_FREE_VIDEO_TYPE_CLICK = "app_topay_videotype";
    private static final String PHONE_HOME_PAID_VIDEO_TYPE_CLICK = "app_paid_videotype";
    private static final String PHONE_HOME_FREE_CLICK_BANNER = "unpaid_homebanner";
    private static final String PHONE_HOME_OPERATION_CLICK = "home_operation_click";
    private static final String PHONE_HOME_CLICK_STUDY_TIME = "studytime_entapp";
    private static final String PHONE_HOME_VIEW_STUDY_TIME = "studytime_home";
    private static final String PHONE_HOME_CLICK_RCMD_COURSE_VIDEO = "app_home_coursevideo";
    private static final String PHONE_HOME_CLICK_RCMD_COURSE_BOOK = "app_home_coursebook";
    private static final String PHONE_HOME_CLICK_RCMD_COURSE_CENTER = "app_home_coursecenter";
    private static final String PHONE_HOME_VIEW_RCMD_COURSE_VIDEO = "app_coursevideo_detail";
    private static final String PHONE_HOME_VIEW_RCMD_COURSE_BOOK = "app_coursevideo_detail_book";

    /**
     * This id is a Chinese label rather than a snake_case key. eventPhoneHomeAiDistributeJump also
     * reuses it as element_content.
     */
    private static final String PHONE_HOME_AI_DISTRIBUTE_JUMP = "AI进教室按钮点击";
    private static final String PHONE_HOME_AI_DISTRIBUTE_SHOW = "ai_distribute_show";
    private static final String PHONE_HOME_AI_DISTRIBUTE_STUDY = "ai_distribute_submit";

    /**
     * Ids for the home router entries. Each one goes out through sensorClick in the router methods
     * near the end of the class.
     */
    private static final String PHONE_HOME_CLICK_ROUTER_BANNER = "app_home_banner";
    private static final String PHONE_HOME_CLICK_ROUTER_COURSE = "app_home_coursereminder";
    private static final String PHONE_HOME_CLICK_ROUTER_LEARN_TIME = "app_home_learntime";
    private static final String PHONE_HOME_CLICK_ROUTER_TRAIL_GUIDE = "app_home_trailguide";
    private static final String PHONE_HOME_CLICK_ROUTER_EXPAND = "app_home_expand";
    private static final String PHONE_HOME_CLICK_ROUTER_AI_DISTRIBUTE = "app_home_aidistribute";
    private static final String PHONE_HOME_QUICK_LINKS_CLICKED = "quicklinks_clicked";




    /**
     * The catch takes any Exception, so a runtime failure inside SensorHelper is printed here
     * instead of reaching the caller. The three AI methods do the same.
     */
    public void eventPhoneHomeView() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_VIEW);
            jsonObject.put(EVENT_CONTENT, "首页");
            SensorHelper.sensorView(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isPaid selects the type value: true gives "paid" and false gives "topay", so one event id
     * covers both audiences. The title is written twice, under content and content_title, and vid
     * goes under content_id.
     */
    public void eventVideoPlayClick(boolean isPaid, String vid, String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_VIDEO_PLAY_CLICK);
            jsonObject.put(EVENT_CONTENT, "视频天地视频点击（参数type区分是付费还是未付费）");
            jsonObject.put(CONTENT, title);
            jsonObject.put("type", isPaid ? "paid" : "topay");
            jsonObject.put("content_id", vid);
            jsonObject.put("content_title", title);
            SensorHelper.sensorClick(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This quick-link tap has no event_content label. It reports id, title and url each under its
     * own key.
     */
    public void eventDiamondClick(String id, String title, String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_QUICK_LINKS_CLICKED);
            jsonObject.put("content_id", id);
            jsonObject.put("content_title", title);
            jsonObject.put("url", url);
            SensorHelper.sensorClick(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void eventOperationClick(String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_OPERATION_CLICK);
            jsonObject.put(CONTENT, title);
            SensorHelper.sensorClick(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries only the event id. The paired view event below does the same but goes through
     * sensorView.
     */
    public void eventPhoneStudyTimeClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_STUDY_TIME);
            SensorHelper.sensorClick(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void eventPhoneStudyTimeView() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_VIEW_STUDY_TIME);
            SensorHelper.sensorView(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The video id is stored under the url key, as in the three recommended-course methods that
     * follow. Like every method here that catches only JSONException, a RuntimeException thrown by
     * SensorHelper propagates to the caller.
     */
    public void pvRCMDCourseView(String lessonTitle, String vid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_VIEW_RCMD_COURSE_VIDEO);
            jsonObject.put(EVENT_CONTENT, "推荐课程视频");
            jsonObject.put(CONTENT, lessonTitle);
            jsonObject.put("url", vid);
            SensorHelper.sensorView(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload shape as pvRCMDCourseView but reported as a click with a different id and
     * label.
     */
    public void clickRCMDCourseVideo(String lessonTitle, String vid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_RCMD_COURSE_VIDEO);
            jsonObject.put(EVENT_CONTENT, "APP推荐课程视频");
            jsonObject.put(CONTENT, lessonTitle);
            jsonObject.put("url", vid);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clickRCMDCourseBook(String lessonTitle, String vid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_RCMD_COURSE_BOOK);
            jsonObject.put(EVENT_CONTENT, "APP推荐课程约课");
            jsonObject.put(CONTENT, lessonTitle);
            jsonObject.put("url", vid);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes its id from PHONE_HOME_VIEW_RCMD_COURSE_BOOK but reports it through sensorClick, so
     * this is counted as a click rather than a page view.
     */
    public void clickRCMDCourseVideoBook(String lessonTitle, String vid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_VIEW_RCMD_COURSE_BOOK);
            jsonObject.put(EVENT_CONTENT, "推荐课程视频约课");
            jsonObject.put(CONTENT, lessonTitle);
            jsonObject.put("url", vid);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the url unchanged. JSONObject.put removes a key when the value is null, so a null url
     * leaves only the id and the label in the payload.
     */
    public void clickRCMDCourseCenter(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_RCMD_COURSE_CENTER);
            jsonObject.put(EVENT_CONTENT, "APP课程中心");
            jsonObject.put("url", url);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page view for the unpaid home screen. It carries only the id and a fixed label.
     */
    public void pageViewFreeHome() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_FREE_HOME_VIEW);
            jsonObject.put(EVENT_CONTENT, "未付费首页");
            SensorHelper.sensorView(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The unpaid and paid player views share this shape; vid is the only variable field. Only the
     * id and label differ from pageViewPaidVideoPlay.
     */
    public void pageViewFreeVideoPlay(String vid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_FREE_VIDEO_PLAY_VIEW);
            jsonObject.put(EVENT_CONTENT, "未付费视频天地视频播放页");
            jsonObject.put(CONTENT, vid);
            SensorHelper.sensorView(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void pageViewPaidVideoPlay(String vid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_PAID_VIDEO_PLAY_VIEW);
            jsonObject.put(EVENT_CONTENT, "已付费视频天地视频播放页");
            jsonObject.put(CONTENT, vid);
            SensorHelper.sensorView(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * vid may be null. Because JSONObject.put drops null values, the event is then sent without a
     * content key instead of failing.
     */
    public void clickFreeHomeBanner(@Nullable String vid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_FREE_CLICK_BANNER);
            jsonObject.put(EVENT_CONTENT, "未付费_首页banner点击");
            jsonObject.put(CONTENT, vid);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clickFreeVideoType(String clickItem) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_FREE_VIDEO_TYPE_CLICK);
            jsonObject.put(EVENT_CONTENT, "未付费视频天地分类点击");
            jsonObject.put(CONTENT, clickItem);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The clicked index arrives as a String and is sent unchanged under content, just as
     * clickFreeVideoType sends its item.
     */
    public void clickPaidVideoType(String clickIndex) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_PAID_VIDEO_TYPE_CLICK);
            jsonObject.put(EVENT_CONTENT, "已付费视频天地分类点击");
            jsonObject.put(CONTENT, clickIndex);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every value is fixed: the event id doubles as element_content, with type "去学习" and from
     * "courselist". Callers cannot add detail.
     */
    public void eventPhoneHomeAiDistributeJump() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_AI_DISTRIBUTE_JUMP);
            jsonObject.put("element_content", PHONE_HOME_AI_DISTRIBUTE_JUMP);
            jsonObject.put("type", "去学习");
            jsonObject.put("from", "courselist");
            SensorHelper.sensorClick(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only event reported through sensorTrigger rather than sensorView or sensorClick. It
     * records the distribution window being displayed.
     */
    public void eventPhoneHomeAiDistributeShow() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_AI_DISTRIBUTE_SHOW);
            jsonObject.put("element_content", "分配AI课权益窗展示");
            SensorHelper.sensorTrigger(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paired with eventPhoneHomeAiDistributeShow. Comparing the two counts gives how many shown
     * windows led to the start-study tap.
     */
    public void eventPhoneHomeAiDistributeToStudy() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_AI_DISTRIBUTE_STUDY);
            jsonObject.put("element_content", "分配AI课权益“开始学习”");
            SensorHelper.sensorClick(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //首页Banner路导
    public void clickHomeRouterBanner(String clickItem) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_ROUTER_BANNER);
            jsonObject.put(EVENT_CONTENT, "首页banner");
            jsonObject.put(CONTENT, clickItem);
            // clickItem is passed through as given. A null value drops the content key, as in
            // clickFreeHomeBanner.
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //首页课程提醒路导
    public void clickHomeRouterCourse() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_ROUTER_COURSE);
            jsonObject.put(EVENT_CONTENT, "首页课程提醒");
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //学习时长 路导
    public void clickHomeRouterLearnTime() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_ROUTER_LEARN_TIME);
            jsonObject.put(EVENT_CONTENT, "学习时长");
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //首页试听课引导 路导
    public void clickHomeRouterGuide() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_ROUTER_TRAIL_GUIDE);
            jsonObject.put(EVENT_CONTENT, "首页试听课引导");
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //拓展学习 路导
    public void clickHomeRouterExpand(String clickItem) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_ROUTER_EXPAND);
            jsonObject.put(EVENT_CONTENT, "拓展学习");
            jsonObject.put(CONTENT, clickItem);
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //首页AI权益分配 路导提交权益
    public void clickHomeRouterAiDistribute() {
        JSONObject jsonObject = new JSONObject();
        try {
            // This id is separate from ai_distribute_submit, so the router submit and the window's
            // start-study tap are counted apart.
            jsonObject.put(EVENT_ID, PHONE_HOME_CLICK_ROUTER_AI_DISTRIBUTE);
            jsonObject.put(EVENT_CONTENT, "首页AI权益分配提交");
            SensorHelper.sensorClick(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder class. INSTANCES is created when PhoneHomeHelper is first initialized, which happens
     * on the first getInstance call. The JVM's class initialization rules make this happen once
     * and thread-safely, without locks in getInstance. The field is public, so reading
     * PhoneHomeHelper.INSTANCES directly returns the same object.
     */
    public static class PhoneHomeHelper{
        public static final PhoneHomeTrace INSTANCES = new PhoneHomeTrace();

        /**
         * The holder only hosts the static field and is never instantiated.
         */
        private PhoneHomeHelper(){}
    }

    public static PhoneHomeTrace getInstance(){
        return PhoneHomeHelper.INSTANCES;
    }

    /**
     * Private, so the holder's INSTANCES stays the only instance. The nested class can still call
     * this constructor.
     */
    private PhoneHomeTrace(){}

}
