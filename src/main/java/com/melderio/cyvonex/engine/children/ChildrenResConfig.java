/*
 * Holds overridable resource ids for the children screens in a static map. The put methods store a
 * value under a fixed string key, and the get methods read it back through
 * ResConfigMapUtil.getIntFromMapWithKey. getBackground and getBackgroundLogo replace a
 * non-positive result with a built-in drawable, while the other three getters return the looked-up
 * value unchanged. A value must be put before a screen reads it for the override to take effect.
 */
package com.melderio.cyvonex.engine.children;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.melderio.cyvonex.engine.utils.ResConfigMapUtil;

import java.util.concurrent.ConcurrentHashMap;

public class ChildrenResConfig {
	private static final String BACKGROUND = "background";
	private static final String BACKGROUND_LOGO = "background_logo";
	private static final String PRIMARY_TEXT_COLOR = "primary_text_color";
	private static final String PICK_CHILD_BG_RES = "pick_child_bg_res";
	private static final String NEXT_BUTTON_BG_RES = "next_button_bg_res";
 	/**
 	 * Shared for the whole process. ConcurrentHashMap lets puts and gets run from different
 	 * threads, and a later put to a key replaces the earlier one.
 	 */
 	private static final ConcurrentHashMap<String, Object> childrenResMap = new ConcurrentHashMap<>();


	/**
	 * Public and non-final, so other code can reassign these resource ids directly instead of
	 * going through the map.
	 */
	public static int addLessonItemTextColor = (R.color.vkg_add_lesson_recy_text_name_textcolor_select);
	public static int addLessonItemTextBackground = (R.drawable.vkg_add_lesson_item_bg_select);
	public static int addLessonItemChildBackground = (R.drawable.vkg_add_lesson_item_bg_shape_false);

	//ai限制小孩分配页面：开始新的课程
	public static int childrenAiLessonTextStudyBackground = (R.drawable.vkg_children_ai_lesson_text_study_selector);
	public static int childrenAiLessonTextKnowBackgtound = (R.drawable.vkg_children_ai_lesson_text_study_bg_true);
	public static int childrenAiLessonAddImageBackground = (R.drawable.vkg_children_ai_lesson_recy_add_child_left_bg);


	@DrawableRes
	public static int getBackground() {
		int res = ResConfigMapUtil.getIntFromMapWithKey(childrenResMap, BACKGROUND);
		// Zero or negative counts as unset; for example, putBackground(0) makes this return the
		// built-in background again.
		if(res <= 0) {
			res = R.drawable.vkg_children_create_background;
		}
		return res;
	}
	public static void putBackground(@DrawableRes int res) {
		childrenResMap.put(BACKGROUND, res);
	}

	@DrawableRes
	public static int getBackgroundLogo() {
		int res = ResConfigMapUtil.getIntFromMapWithKey(childrenResMap, BACKGROUND_LOGO);
		if(res <= 0) {
			res = R.drawable.vkg_children_main_logo;
		}
		return res;
	}

	/**
	 * There is no fallback here or in the next two getters, so callers must handle whatever the
	 * lookup returns when nothing was put.
	 */
	public static int getNextButtonBgRes(){
		return ResConfigMapUtil.getIntFromMapWithKey(childrenResMap, NEXT_BUTTON_BG_RES);
	}
	public static int getPickChildBgRes(){
		return ResConfigMapUtil.getIntFromMapWithKey(childrenResMap, PICK_CHILD_BG_RES);
	}
	public static int getPrimaryTextColor(){
		return ResConfigMapUtil.getIntFromMapWithKey(childrenResMap, PRIMARY_TEXT_COLOR);
	}
	public static void putBackgroundLogo(@DrawableRes int newBackgroundLogoId) {
		childrenResMap.put(BACKGROUND_LOGO, newBackgroundLogoId);
	}
	public static void putNextButtonBgRes(@DrawableRes int newNextButtonBgId){
		childrenResMap.put(NEXT_BUTTON_BG_RES, newNextButtonBgId);
	}
	public static void putPickChildBgRes(@DrawableRes int newPickChildBgId){
		childrenResMap.put(PICK_CHILD_BG_RES, newPickChildBgId);
	}
	/**
	 * Stores a color value, not a resource id. An opaque ARGB color has its top bit set and is
	 * therefore negative, which getPrimaryTextColor passes through unchanged because it has no
	 * non-positive check.
	 */
	public static void putPrimaryTextColorRes(@ColorInt int newPrimaryTextColor){
		childrenResMap.put(PRIMARY_TEXT_COLOR, newPrimaryTextColor);
	}

}
