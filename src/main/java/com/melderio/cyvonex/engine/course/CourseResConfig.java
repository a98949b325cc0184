/*
 * Holds course-screen resource settings in one static map shared across the process: the put
 * methods store drawable ids, drawable id arrays and a colour string under fixed keys, and the get
 * methods read them back through ResConfigMapUtil using the same keys. A value is only visible to
 * readers after its matching put call, so the puts have to run before a screen such as
 * MyCourseActivity reads them; what a getter yields for a key never put is decided inside
 * ResConfigMapUtil.
 */
package com.melderio.cyvonex.engine.course;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.utils.ResConfigMapUtil;

import java.util.concurrent.ConcurrentHashMap;

public class CourseResConfig {

    //用于访问courseConfigMap中Int型与Str型数据
    private static final String
            MY_COURSE_BG_RES = "my_course_bg",
            MY_COURSE_TAB_COLOR = "my_course_tab_color";
    //用于访问courseConfigMap中Int型数据
    private static final String
            COURSE_CARD_COVER_RES = "course_card_cover_res";
    //用于访问courseConfigMap中Int[]型数据
    private static final String
            MY_COURSE_TAB_ARROW_RES = "my_course_tab_arrow_res",
            SUBJECT_BG_RES = "subject_bg_res";

    /**
     * ConcurrentHashMap lets puts and gets run on different threads, but it rejects null values,
     * so passing a null array or null colour to a put method throws NullPointerException.
     */
    private static final ConcurrentHashMap<String, Object> courseConfigMap = new ConcurrentHashMap<>();

    public static int getCourseCardCoverRes() {
        return ResConfigMapUtil.getIntFromMapWithKey(courseConfigMap, COURSE_CARD_COVER_RES);
    }

    public static int getMyCourseBgRes() {
        return ResConfigMapUtil.getIntFromMapWithKey(courseConfigMap, MY_COURSE_BG_RES);
    }

    public static Integer[] getMyCourseTabArrowRes() {
        // The same length argument 2 is used by getSubjectTabBgRes; putMyCourseTabArrowRes does
        // not check length, so the stored array has whatever size the caller chose.
        return ResConfigMapUtil.getIntArrayFromMapWithKey(courseConfigMap, MY_COURSE_TAB_ARROW_RES, 2);
    }

    public static String getMyCourseTabColor() {
        return ResConfigMapUtil.getStringFromMapWithKey(courseConfigMap, MY_COURSE_TAB_COLOR);
    }

    /**
     * Reads the entry written by putSubjectTabBgRes, since both use SUBJECT_BG_RES even though the
     * method names differ.
     */
    public static Integer[] getSubjectTabBgRes() {
        return ResConfigMapUtil.getIntArrayFromMapWithKey(courseConfigMap, SUBJECT_BG_RES, 2);
    }

    /**
     * 课程卡片的cover背景
     */
    public static void putCourseCardCoverBg(@DrawableRes int resId) {
        courseConfigMap.put(COURSE_CARD_COVER_RES, resId);
    }

    public static void putMyCourseBgRes(@DrawableRes int resId) {
        courseConfigMap.put(MY_COURSE_BG_RES, resId);
    }

    /**
     * 箭头资源图片
     */
    public static void putMyCourseTabArrowRes(@DrawableRes Integer[] resId) {
        // The caller's array object itself becomes the map value, so later changes made through
        // the caller's reference show up in this entry.
        courseConfigMap.put(MY_COURSE_TAB_ARROW_RES, resId);
    }

    public static void putMyCourseTabColor(@NonNull String color) {
        courseConfigMap.put(MY_COURSE_TAB_COLOR, color);
    }

    public static void putSubjectTabBgRes(@DrawableRes Integer[] BgRes) {
        courseConfigMap.put(SUBJECT_BG_RES, BgRes);
    }

}
