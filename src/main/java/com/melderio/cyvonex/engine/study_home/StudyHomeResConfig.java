/*
 * Holds the resource ids and colours for the study home screen in one static map, shared by every
 * caller in the process and keyed by the public constants. Setup code stores values with the put
 * methods, and the screen reads them back with the get methods. The getters pass the map and key
 * to ResConfigMapUtil, and the array getters also pass a fixed number: 5, 4 or 3. Each put
 * replaces any earlier value under its key, and nothing is ever removed.
 */
package com.melderio.cyvonex.engine.study_home;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.melderio.cyvonex.engine.utils.CollectionUtil;
import com.melderio.cyvonex.engine.utils.ResConfigMapUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 通过 Map，传递资源文件 id
 */
public class StudyHomeResConfig {
    /**
     * These keys link each put method to its matching getter.
     */
    public static final String STUDY_HOME_BG_IMAGES = "study_home_bg_images";
    public static final String STUDY_HOME_BG_COLORS = "study_home_bg_colors";
    public static final String STUDY_HOME_MESSAGE_BG_COLOR = "study_home_message_bg_color";
    public static final String STUDY_HOME_MY_COURSE = "study_home_my_course";
    public static final String STUDY_HOME_PULL_ANIM_ICON = "study_home_pull_anim_icon";
    public static final String STUDY_HOME_REFRESH_ICON = "study_home_refresh_icon";
    /**
     * 以 Map 容器来存储，传递资源文件 id
     */
    private static final ConcurrentHashMap<String, Object> studyHomeResMap = new ConcurrentHashMap<>();

    public static Integer[] getStudyHomeBgColorRes() {
        return ResConfigMapUtil.getIntArrayFromMapWithKey(studyHomeResMap, STUDY_HOME_BG_COLORS, 5);
    }

    public static Integer[] getStudyHomeBgDrawableRes() {
        return ResConfigMapUtil.getIntArrayFromMapWithKey(studyHomeResMap, STUDY_HOME_BG_IMAGES, 4);
    }

    public static int getStudyHomeMessageBGColor() {
        return ResConfigMapUtil.getIntFromMapWithKey(studyHomeResMap, STUDY_HOME_MESSAGE_BG_COLOR);
    }

    public static int getStudyHomeMyCourseIcon() {
        return ResConfigMapUtil.getIntFromMapWithKey(studyHomeResMap, STUDY_HOME_MY_COURSE);
    }

    public static Integer[] getStudyHomePullAnimIcon() {
        return ResConfigMapUtil.getIntArrayFromMapWithKey(studyHomeResMap, STUDY_HOME_PULL_ANIM_ICON, 3);
    }

    public static int getStudyHomeRefreshIcon() {
        return ResConfigMapUtil.getIntFromMapWithKey(studyHomeResMap, STUDY_HOME_REFRESH_ICON);
    }

    /**
     * 设置 首页背景颜色 或 背景图片
     */
    public static void putStudyHomeBgRes(@DrawableRes Integer[] bgImagesRes, @ColorInt Integer[] bgColorsRes) {
        // Each array is checked on its own, so one can be updated while the other keeps its
        // earlier value. A null or empty array is skipped and does not clear the stored value.
        if (!CollectionUtil.isEmpty(bgImagesRes)) {
            studyHomeResMap.put(STUDY_HOME_BG_IMAGES, bgImagesRes);
        }
        if (!CollectionUtil.isEmpty(bgColorsRes)) {
            studyHomeResMap.put(STUDY_HOME_BG_COLORS, bgColorsRes);
        }
    }

    /**
     * 设置 HomeMessageView 的背景色
     */
    public static void putStudyHomeMessageViewBGColor(int messageViewBGColor) {
        // The int is boxed into an Integer, so int values are never null here.
        studyHomeResMap.put(STUDY_HOME_MESSAGE_BG_COLOR, messageViewBGColor);
    }

    /**
     * 设置 我的课程 的按钮的图标
     */
    public static void putStudyHomeMyCourseIcon(@DrawableRes int myCourseIconRes) {
        studyHomeResMap.put(STUDY_HOME_MY_COURSE, myCourseIconRes);
    }

    /**
     * 设置 下拉动画 的图标
     */
    public static void putStudyHomePullAnimIcon(@DrawableRes Integer[] pullAnimIconsRes) {
        // Unlike putStudyHomeBgRes, this has no empty check. An empty array replaces the stored
        // one, and the caller's array itself is what gets stored.
        studyHomeResMap.put(STUDY_HOME_PULL_ANIM_ICON, pullAnimIconsRes);
    }

    /**
     * 设置 刷新按钮 的图标
     */
    public static void putStudyHomeRefreshIcon(@DrawableRes int refreshIcon) {
        studyHomeResMap.put(STUDY_HOME_REFRESH_ICON, refreshIcon);
    }
}
