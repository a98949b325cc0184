/*
 * Records analytics events for the add-child flow: each public method builds a new JSON object
 * holding a fixed event_id and a fixed element_content label, then hands it to SensorHelper's
 * sensorView, sensorClick or sensorTrigger. Page displays go to sensorView, and taps on form
 * fields and on the success-page buttons go to sensorClick. Only the AI-lesson window display goes
 * to sensorTrigger. A single shared instance is reached through getInstance, backed by a nested
 * holder class. The instance keeps no state, so the methods may be called in any order and any
 * number of times.
 */
package com.melderio.cyvonex.engine.children;

import com.melderio.cyvonex.engine.sensor.SensorHelper;

import org.json.JSONObject;

public class ChildrenListTrace {


    /**
     * Event ids sent as the event_id value. Each constant is used by exactly one method below, so
     * changing a value changes the id reported for that one action only.
     */
    private static final String ADD_CHILD_ICON_EVENT = "event_p_addchild_icon";
    private static final String ADD_CHILD_INFO_EVENT = "event_p_addchild_info";
    private static final String ADD_CHILD_SCHOOL_FIRST_EVENT = "event_p_addchild_school_yiji";
    private static final String ADD_CHILD_SCHOOL_SECOND_EVENT = "event_p_addchild_school_erji";
    private static final String ADD_CHILD_SCHOOL_EVENT = "event_p_addchild_school";
    private static final String ADD_CHILD_INFO_SEX_EVENT = "event_p_addchild_info_sex";
    private static final String ADD_CHILD_INFO_BIRTHDAY_EVENT = "event_p_addchild_info_birthday";
    private static final String ADD_CHILD_INFO_XING_EVENT = "event_p_addchild_info_xing";
    private static final String ADD_CHILD_INFO_NAME_EVENT = "event_p_addchild_info_name";
    private static final String ADD_CHILD_INFO_ENAME_EVENT = "event_p_addchild_info_ename";
    private static final String ADD_CHILD_SUCCESS_EVENT = "event_p_addchild_success";
    private static final String ADD_CHILD_SUCCESS_TO_HOME_EVENT = "event_p_addchild_success_tohome";
    private static final String ADD_CHILD_SUCCESS_TO_BOOK_EVENT = "event_p_addchild_success_tobook";
    /**
     * These two ids lack the event_p_addchild prefix shared by the constants above, so anything
     * matching on that prefix will not catch the AI-lesson distribution events.
     */
    private static final String ADD_CHILD_AI_DISTRIBUTE_STUDY = "ai_distribute_submit";
    private static final String ADD_CHILD_AI_DISTRIBUTE_SHOW = "ai_distribute_show";


    /**
     * Returns the one instance held by ChildrenListHelper. The JVM initializes that holder's
     * static field on first access, so the instance is created once and no locking is needed here.
     */
    public static ChildrenListTrace getInstance() {
        return ChildrenListHelper.INSTANCES;
    }

    /**
     * 分配AI课的展示
     */
    public void eventAddChildAiDistributeShow() {
        // This display event goes to sensorTrigger rather than sensorView, unlike the other
        // display events in this class. The try block is needed because JSONObject.put declares
        // JSONException. Any exception from SensorHelper is also caught and printed, so the caller
        // gets no signal that the event failed.
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_AI_DISTRIBUTE_SHOW);
            mJSONObject.put("element_content", "分配AI课权益窗展示");
            SensorHelper.sensorTrigger(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分配AI课的点击开始学习
     */
    public void eventAddChildAiDistributeToStudy() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_AI_DISTRIBUTE_STUDY);
            mJSONObject.put("element_content", "分配AI课权益“开始学习”");
            // Pairs with eventAddChildAiDistributeShow: the display uses sensorTrigger, while this
            // tap uses sensorClick.
            SensorHelper.sensorClick(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加孩子的头像的页面
     */
    public void eventAddChildIconApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_ICON_EVENT);
            mJSONObject.put("element_content", "添加孩子选择头像");
            SensorHelper.sensorView(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加孩子的信息页面
     */
    public void eventAddChildInfoApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_INFO_EVENT);
            mJSONObject.put("element_content", "添加孩子-填写信息");
            SensorHelper.sensorView(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加孩子的信息-姓
     */
    public void eventAddChildInfoXingApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_INFO_XING_EVENT);
            mJSONObject.put("element_content", "添加孩子-姓");
            // The field events (this one and the name, English name, sex and birthday ones below)
            // carry only the id and label, not the value the user typed or picked.
            SensorHelper.sensorClick(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加孩子的信息-名
     */
    public void eventAddChildInfoNameApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_INFO_NAME_EVENT);
            mJSONObject.put("element_content", "添加孩子-名");
            SensorHelper.sensorClick(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加孩子的信息-英文名
     */
    public void eventAddChildInfoENameApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_INFO_ENAME_EVENT);
            mJSONObject.put("element_content", "添加孩子-英文名");
            SensorHelper.sensorClick(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加孩子的信息-性别
     */
    public void eventAddChildInfoSexApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_INFO_SEX_EVENT);
            mJSONObject.put("element_content", "添加孩子-性别");
            SensorHelper.sensorClick(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加孩子的信息-生日
     */
    public void eventAddChildInfoBirthdayApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_INFO_BIRTHDAY_EVENT);
            mJSONObject.put("element_content", "添加孩子-生日");
            SensorHelper.sensorClick(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择学校一级页面页
     */
    public void eventAddChildSchoolYiJiApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_SCHOOL_FIRST_EVENT);
            mJSONObject.put("element_content", "添加孩子-一级学校信息");
            // The school flow reports three separate views: this one, the second-level one and the
            // plain school one below. Each has its own id, so showing one page twice produces two
            // identical events.
            SensorHelper.sensorView(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择学校二级页面
     */
    public void eventAddChildSchoolErJiApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_SCHOOL_SECOND_EVENT);
            mJSONObject.put("element_content", "添加孩子-二级学校信息");
            SensorHelper.sensorView(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择学校内容页面视图展示
     */
    public void eventAddChildSchoolApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_SCHOOL_EVENT);
            mJSONObject.put("element_content", "添加孩子-选择学校");
            SensorHelper.sensorView(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加孩子信息成功页面视图展示
     */
    public void eventAddChildSuccessApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_SUCCESS_EVENT);
            mJSONObject.put("element_content", "孩子添加成功");
            // The to-book and to-home click ids below share this success id as a prefix, so
            // prefix-based counting of this id also takes in those clicks.
            SensorHelper.sensorView(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加孩子信息成功时去约课点击事件
     */
    public void eventAddChildToBookApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_SUCCESS_TO_BOOK_EVENT);
            mJSONObject.put("element_content", "添加孩子成功-去约课");
            SensorHelper.sensorClick(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加孩子信息成功时去首页的点击事件
     */
    public void eventAddChildToHomeApp() {
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("event_id", ADD_CHILD_SUCCESS_TO_HOME_EVENT);
            mJSONObject.put("element_content", "添加孩子成功-去首页");
            SensorHelper.sensorClick(mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static class ChildrenListHelper {
        /**
         * Built when ChildrenListHelper is first loaded, which getInstance triggers. The field is
         * public, so callers can also read it directly.
         */
        public static final ChildrenListTrace INSTANCES = new ChildrenListTrace();

        /**
         * Private so the holder itself is never instantiated; it exists only to carry INSTANCES.
         */
        private ChildrenListHelper() {

        }
    }

    /**
     * Private so code outside this class cannot create more instances. The nested holder can still
     * call it because it is a member of this class.
     */
    private ChildrenListTrace() {

    }
}
