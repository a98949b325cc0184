/*
 * Holds process-wide, mutable UI settings as static fields: resource ids for button, error and
 * header images, a primary color, a course theme color string, typefaces and a 12-hour flag.
 * Getters that take a Context turn a stored id into a Drawable or ColorStateList through
 * ContextCompat on every call; the other getters return the stored value as is. Setters only
 * overwrite a field, with no checks, so they should run before any screen reads the values. The
 * fields are neither volatile nor guarded, so a write on one thread is reliably seen by others
 * only after some other synchronization.
 */
package com.melderio.cyvonex.engine.commonui.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.melderio.cyvonex.engine.commonui.R;

/**
 * Engine config
 */
public class CommonUIConfig {
    /**
     * sBtnMajor, sBtnSecondarySolid, sBtnSecondaryStroke, the two dialog ids and
     * sBtnThirdlySolidSmall are each read as a drawable and, by the matching Color getter, as a
     * color state list. Replacing one of these ids therefore changes both the background and the
     * text colors.
     */
    private static int sBtnMajor = R.drawable.common_btn_common_major;
    private static int sBtnSecondarySolid = R.drawable.common_btn_common_secondary_solid;
    private static int sBtnSecondaryStroke = R.drawable.common_btn_common_secondary_stroke;
    private static int sBtnMajorSmall = R.drawable.common_btn_common_major_small;
    /**
     * Public, unlike most fields here, so it can also be assigned directly rather than through its
     * setter.
     */
    public static int sBtnSecondarySolidSmall = R.drawable.common_btn_common_secondary_solid_small;
    /**
     * Defaults to the same drawable as sBtnSecondaryStroke, so small and full stroke buttons share
     * a background until setBtnSecondaryStrokeSmall is called.
     */
    private static int sBtnSecondaryStrokeSmall = R.drawable.common_btn_common_secondary_stroke;
    public static int sBtnThirdlySolidSmall  = R.drawable.common_btn_common_thirdly_small;
    /**
     * The circle button ids point at mipmap resources. Their getters return the raw id, so callers
     * load the image themselves.
     */
    private static int sBtnCirclePrimary = R.mipmap.common_circle_next_btn;
    private static int sBtnCircleSecondary = R.mipmap.common_circle_not_next_btn;
    private static int sBtnMajorAutoSize = R.drawable.common_btn_common_major_auto;
    private static int sBtnDialogMajor = R.drawable.common_btn_dialog_major;
    private static int sBtnDialogSecondary = R.drawable.common_btn_dialog_secondary;


    /**
     * The error-state icons are handed out as raw ids, not loaded drawables.
     */
    private static int sAppCommonNetworkErrorIcon = R.drawable.common_error_no_network;
    private static int sAppCommonLoginIcon = R.drawable.common_error_no_loggin;

    private static int sHeaderSetting = R.drawable.common_config_header_setting;
    private static int sHeaderRefresh = R.drawable.common_config_header_refresh;
    private static int sHeaderBack = R.drawable.common_config_header_back;
    private static int sHeaderClose = R.drawable.common_config_header_close;

    /**
     * Kept as a hex string and returned unparsed, unlike sAppPrimaryColor, which is held as a
     * packed color int.
     */
    private static String sThemeColorForCourse = "#718F44";

    /**
     * Parsed once when the class loads; the default becomes the ARGB int 0xFFF85415, with full
     * alpha added by parseColor.
     */
    @ColorInt
    private static int sAppPrimaryColor = Color.parseColor("#F85415");

    /**
     * Only stored and returned here; nothing in this class formats times.
     */
    private static boolean is12Hour = false;

    //全局通用字体，正文字体
    private static Typeface sNormalTypeface = Typeface.DEFAULT;
    //全局通用字体，标题字体
    private static Typeface sHeadlineTypeface = Typeface.DEFAULT_BOLD;

    @DrawableRes
    public static int getAppCommonNetworkErrorIcon() {
        return sAppCommonNetworkErrorIcon;
    }

    @DrawableRes
    public static int getAppCommonLoginIcon() {
        return sAppCommonLoginIcon;
    }

    @ColorInt
    public static int getAppPrimaryColor() {
        return sAppPrimaryColor;
    }

    /**
     * ContextCompat.getDrawable runs on every request, so a new sBtnMajorAutoSize takes effect on
     * the next call.
     */
    public static Drawable getBtnAutoSizeMajor(Context context) {
        return ContextCompat.getDrawable(context, sBtnMajorAutoSize);
    }

    @DrawableRes
    public static int getBtnCirclePrimary() {
        return sBtnCirclePrimary;
    }

    @DrawableRes
    public static int getBtnCircleSecondary() {
        return sBtnCircleSecondary;
    }

    public static Drawable getBtnDialogMajor(Context context) {
        return ContextCompat.getDrawable(context, sBtnDialogMajor);
    }

    /**
     * Reads the dialog button's id as a color state list. The lint suppression turns off the
     * resource-type check for passing this id to getColorStateList.
     */
    @SuppressLint("ResourceType")
    public static ColorStateList getBtnDialogMajorColor(Context context) {
        return ContextCompat.getColorStateList(context, sBtnDialogMajor);
    }

    public static Drawable getBtnDialogSecondary(Context context) {
        return ContextCompat.getDrawable(context, sBtnDialogSecondary);
    }

    @SuppressLint("ResourceType")
    public static ColorStateList getBtnDialogSecondaryColor(Context context) {
        return ContextCompat.getColorStateList(context, sBtnDialogSecondary);
    }

    public static Drawable getBtnMajor(Context context) {
        return ContextCompat.getDrawable(context, sBtnMajor);
    }

    /**
     * The auto-size, partial auto-size, major and small major button styles in CommonBtnUtils all
     * take their text color from this, so sBtnMajor drives all four.
     */
    @SuppressLint("ResourceType")
    public static ColorStateList getBtnMajorColor(Context context) {
        return ContextCompat.getColorStateList(context, sBtnMajor);
    }

    public static Drawable getBtnMajorSmall(Context context) {
        return ContextCompat.getDrawable(context, sBtnMajorSmall);
    }

    public static Drawable getBtnSecondarySolid(Context context) {
        return ContextCompat.getDrawable(context, sBtnSecondarySolid);
    }

    @SuppressLint("ResourceType")
    public static ColorStateList getBtnSecondarySolidColor(Context context) {
        return ContextCompat.getColorStateList(context, sBtnSecondarySolid);
    }

    public static Drawable getBtnSecondarySolidSmall(Context context) {
        return ContextCompat.getDrawable(context, sBtnSecondarySolidSmall);
    }

    public static Drawable getBtnSecondaryStroke(Context context) {
        return ContextCompat.getDrawable(context, sBtnSecondaryStroke);
    }

    /**
     * Serves both stroke sizes; there is no separate color for the small stroke button.
     */
    @SuppressLint("ResourceType")
    public static ColorStateList getBtnSecondaryStrokeColor(Context context) {
        return ContextCompat.getColorStateList(context, sBtnSecondaryStroke);
    }

    public static Drawable getBtnSecondaryStrokeSmall(Context context) {
        return ContextCompat.getDrawable(context, sBtnSecondaryStrokeSmall);
    }

    /**
     * This getter and getBtnThirdlySolidSmall read the same sBtnThirdlySolidSmall id, one as
     * colors and the other as a drawable.
     */
    @SuppressLint("ResourceType")
    public static ColorStateList getBtnThirdlySolidColor(Context context) {
        return ContextCompat.getColorStateList(context, sBtnThirdlySolidSmall);
    }

    public static Drawable getBtnThirdlySolidSmall(Context context) {
        return ContextCompat.getDrawable(context, sBtnThirdlySolidSmall);
    }

    public static Drawable getHeaderBack(Context context) {
        return ContextCompat.getDrawable(context, sHeaderBack);
    }

    public static Drawable getHeaderClose(Context context) {
        return ContextCompat.getDrawable(context, sHeaderClose);
    }

    public static Drawable getHeaderRefresh(Context context) {
        return ContextCompat.getDrawable(context, sHeaderRefresh);
    }

    public static Drawable getHeaderSetting(Context context) {
        return ContextCompat.getDrawable(context, sHeaderSetting);
    }

    /**
     * Defaults to Typeface.DEFAULT_BOLD and returns whatever setHeadlineTypeface last stored,
     * without a null check.
     */
    public static Typeface getHeadlineTypeface() {
        return sHeadlineTypeface;
    }

    public static Typeface getNormalTypeface() {
        return sNormalTypeface;
    }

    public static String getThemeColorForCourse() {
        return sThemeColorForCourse;
    }

    public static boolean is12Hour() {
        return is12Hour;
    }

    /**
     * Stores the int unchanged, so pass a full ARGB value. For example, a bare 0xF85415 has zero
     * alpha and would be fully transparent.
     */
    public static void setAppPrimaryColor(@ColorInt int sAppPrimaryColor) {
        CommonUIConfig.sAppPrimaryColor = sAppPrimaryColor;
    }

    /**
     * Setters store resource ids without resolving them; an id is only loaded when a getter that
     * takes a Context uses it.
     */
    public static void setBtnAutoSizeMajor(@DrawableRes int sBtnMajorAutoSize) {
        CommonUIConfig.sBtnMajorAutoSize = sBtnMajorAutoSize;
    }

    public static void setBtnCirclePrimary(@DrawableRes int sBtnCirclePrimary) {
        CommonUIConfig.sBtnCirclePrimary = sBtnCirclePrimary;
    }

    public static void setBtnCircleSecondary(@DrawableRes int sBtnCircleSecondary) {
        CommonUIConfig.sBtnCircleSecondary = sBtnCircleSecondary;
    }

    /**
     * Changes both the dialog major background and its text colors.
     */
    public static void setBtnDialogMajor(@DrawableRes int sBtnDialogMajor) {
        CommonUIConfig.sBtnDialogMajor = sBtnDialogMajor;
    }

    public static void setBtnDialogSecondary(@DrawableRes int sBtnDialogSecondary) {
        CommonUIConfig.sBtnDialogSecondary = sBtnDialogSecondary;
    }

    /**
     * Changes the text color of all four major styles, but only the background of setMajorBtn.
     */
    public static void setBtnMajor(@DrawableRes int sBtnMajor) {
        CommonUIConfig.sBtnMajor = sBtnMajor;
    }

    public static void setBtnMajorSmall(@DrawableRes int sBtnMajorSmall) {
        CommonUIConfig.sBtnMajorSmall = sBtnMajorSmall;
    }

    public static void setBtnSecondarySolid(@DrawableRes int sBtnSecondarySolid) {
        CommonUIConfig.sBtnSecondarySolid = sBtnSecondarySolid;
    }

    public static void setBtnSecondarySolidSmall(@DrawableRes int sBtnSecondarySolidSmall) {
        CommonUIConfig.sBtnSecondarySolidSmall = sBtnSecondarySolidSmall;
    }

    public static void setBtnSecondaryStroke(@DrawableRes int sBtnSecondaryStroke) {
        CommonUIConfig.sBtnSecondaryStroke = sBtnSecondaryStroke;
    }

    public static void setBtnSecondaryStrokeSmall(@DrawableRes int sBtnSecondaryStrokeSmall){
        CommonUIConfig.sBtnSecondaryStrokeSmall = sBtnSecondaryStrokeSmall;
    }

    /**
     * Changes both the background and the text colors applied by setThirdlySolidBtnSmall, since
     * both come from this id.
     */
    public static void setBtnThirdlySolidSmall(@DrawableRes int sBtnThirdlySolidSmall) {
        CommonUIConfig.sBtnThirdlySolidSmall = sBtnThirdlySolidSmall;
    }

    public static void setHeaderBack(@DrawableRes int sHeaderBack) {
        CommonUIConfig.sHeaderBack = sHeaderBack;
    }

    public static void setHeaderClose(@DrawableRes int sHeaderClose) {
        CommonUIConfig.sHeaderClose = sHeaderClose;
    }

    public static void setHeaderRefresh(@DrawableRes int sHeaderRefresh) {
        CommonUIConfig.sHeaderRefresh = sHeaderRefresh;
    }

    public static void setHeaderSetting(@DrawableRes int sHeaderSetting) {
        CommonUIConfig.sHeaderSetting = sHeaderSetting;
    }

    /**
     * Stored as given; getHeadlineTypeface hands back this same object.
     */
    public static void setHeadlineTypeface(Typeface headlineTypeface) {
        CommonUIConfig.sHeadlineTypeface = headlineTypeface;
    }

    /**
     * Only updates the flag that is12Hour returns; nothing already shown is refreshed.
     */
    public static void setIs12Hour(boolean is12Hour) {
        CommonUIConfig.is12Hour = is12Hour;
    }

    public static void setNormalTypeface(Typeface normalTypeface) {
        CommonUIConfig.sNormalTypeface = normalTypeface;
    }

    /**
     * Not parsed or checked, so getThemeColorForCourse returns the value exactly as passed in.
     */
    public static void setThemeColorForCourse(String mThemeColorForCourse) {
        CommonUIConfig.sThemeColorForCourse = mThemeColorForCourse;
    }
}
