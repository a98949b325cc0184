/*
 * Keeps drawable resource ids for the phone home screen in a static, thread-safe map that any
 * caller can read or overwrite. Each put method stores a value under its key, and the matching get
 * method reads it back through ResConfigMapUtil. The array getters also pass 4 to that utility,
 * which fits four home tabs. Because the store is static, a put anywhere changes what every later
 * get returns.
 */
package com.melderio.cyvonex.engine.home;

import androidx.annotation.DrawableRes;

import com.melderio.cyvonex.engine.utils.ResConfigMapUtil;

import java.util.concurrent.ConcurrentHashMap;

public class PhoneHomeResConfig {
    /**
     * Map keys. Each key is paired with one put and one get method below. The four strings are
     * distinct, so no two entries overwrite each other.
     */
    public static final String PHONE_HOME_ARROW_ICON = "phone_home_arrow_icon";
    public static final String PHONE_HOME_SMALL_LOGO_IMAGE = "phone_home_small_logo_image";
    public static final String PHONE_HOME_TAB_NORMAL_IMAGES = "parent_home_tab_normal_images";
    public static final String PHONE_HOME_TAB_SELECT_IMAGES = "phone_home_tab_select_images";

    /**
     * A mutable static default kept apart from the map. The getters never read it.
     */
    public static int addLessonStudyTextBackground = R.drawable.sc_add_lesson_study_bg_select;
    /**
     * ConcurrentHashMap rejects null values. A null array passed to either array put method
     * therefore throws NullPointerException.
     */
    private static final ConcurrentHashMap<String, Object> phoneHomeResMap
            = new ConcurrentHashMap<>();

    public static int getParentArrowIcon() {
        return ResConfigMapUtil.getIntFromMapWithKey(phoneHomeResMap, PHONE_HOME_ARROW_ICON);
    }

    public static void putParentArrowIcon(@DrawableRes int res) {
        phoneHomeResMap.put(PHONE_HOME_ARROW_ICON, res);
    }

    public static int getParentHomeSmallLogoImage() {
        return ResConfigMapUtil.getIntFromMapWithKey(phoneHomeResMap, PHONE_HOME_SMALL_LOGO_IMAGE);
    }

    public static void putParentHomeSmallLogoImage(@DrawableRes int res) {
        phoneHomeResMap.put(PHONE_HOME_SMALL_LOGO_IMAGE, res);
    }

    public static Integer[] getParentHomeTabNormalImage() {
        return ResConfigMapUtil.getIntArrayFromMapWithKey(phoneHomeResMap, PHONE_HOME_TAB_NORMAL_IMAGES, 4);
    }

    /**
     * The map stores this array reference, not a copy. Changes the caller makes to the array later
     * show up in getParentHomeTabNormalImage.
     */
    public static void putParentHomeTabNormalImages(@DrawableRes Integer[] res) {
        phoneHomeResMap.put(PHONE_HOME_TAB_NORMAL_IMAGES, res);
    }

    public static Integer[] getParentHomeTabSelectImage() {
        return ResConfigMapUtil.getIntArrayFromMapWithKey(phoneHomeResMap, PHONE_HOME_TAB_SELECT_IMAGES, 4);
    }

    public static void putParentHomeTabSelectImages(@DrawableRes Integer[] res) {
        phoneHomeResMap.put(PHONE_HOME_TAB_SELECT_IMAGES, res);
    }

}
