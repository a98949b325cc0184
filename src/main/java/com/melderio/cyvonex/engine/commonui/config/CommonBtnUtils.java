/*
 * Styles a TextView as one of several button variants by setting its background, text color, text
 * size and gravity. Most two-argument methods forward to a three-argument overload with one of the
 * size constants. The overloads read the background and color from CommonUIConfig at call time, so
 * replacing a resource there affects only views styled afterwards. The class keeps no state of its
 * own, and every method is static.
 */
package com.melderio.cyvonex.engine.commonui.config;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class CommonBtnUtils {
    /**
     * Every setter passes COMPLEX_UNIT_SP, so these sizes are in sp and scale with the user's font
     * setting. For example, 20 at a scaled density of 3 gives text 60 pixels tall.
     */
    public static final int COMMON_TEXT_SIZE = 20;
    /**
     * Used by the auto-size major style. The partial variant uses PART_COMMON_TEXT_SIZE_AUTO
     * instead.
     */
    public static final int COMMON_TEXT_SIZE_AUTO = 26;
    public static final int DIALOG_TEXT_SIZE = 24;
    public static final int PART_COMMON_TEXT_SIZE_AUTO = 18;
    /**
     * Used by every Small variant, including setThirdlySolidBtnSmall, which ignores its own size
     * argument.
     */
    public static final int SMALL_TEXT_SIZE = 17;

    /**
     * Same as the three-argument overload with 26 sp; call that overload directly to pick another
     * size.
     */
    public static void setAutoSizeMajorBtn(@NonNull Context context, @NonNull TextView textView) {
        setAutoSizeMajorBtn(context, textView, COMMON_TEXT_SIZE_AUTO);
    }

    /**
     * Dialog major and dialog secondary both use 24 sp, so a pair of buttons in one dialog match.
     */
    public static void setDialogMajorBtn(@NonNull Context context, @NonNull TextView textView) {
        setDialogMajorBtn(context, textView, DIALOG_TEXT_SIZE);
    }

    public static void setDialogSecondaryBtn(@NonNull Context context, @NonNull TextView textView) {
        setDialogSecondaryBtn(context, textView, DIALOG_TEXT_SIZE);
    }

    public static void setMajorBtn(@NonNull Context context, @NonNull TextView textView) {
        setMajorBtn(context, textView, COMMON_TEXT_SIZE);
    }

    public static void setMajorBtnSmall(@NonNull Context context, @NonNull TextView textView) {
        setMajorBtnSmall(context, textView, SMALL_TEXT_SIZE);
    }

    /**
     * Uses the same background and major color as setAutoSizeMajorBtn, but with 18 sp and
     * horizontal-only gravity. Because setGravity replaces the whole gravity, the text is not
     * centred vertically.
     */
    public static void setPartAutoSizeMajorBtn(@NonNull Context context, @NonNull TextView textView) {
        textView.setBackground(CommonUIConfig.getBtnAutoSizeMajor(context));
        textView.setTextColor(CommonUIConfig.getBtnMajorColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, PART_COMMON_TEXT_SIZE_AUTO);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * The solid and stroke secondary variants differ only in the background and color resources
     * they read.
     */
    public static void setSecondarySolidBtn(@NonNull Context context, @NonNull TextView textView) {
        setSecondarySolidBtn(context, textView, COMMON_TEXT_SIZE);
    }

    public static void setSecondarySolidBtnSmall(@NonNull Context context, @NonNull TextView textView) {
        setSecondarySolidBtnSmall(context, textView, SMALL_TEXT_SIZE);
    }

    public static void setSecondaryStrokeBtn(@NonNull Context context, @NonNull TextView textView) {
        setSecondaryStrokeBtn(context, textView, COMMON_TEXT_SIZE);
    }

    public static void setSecondaryStrokeBtnSmall(@NonNull Context context, @NonNull TextView textView) {
        setSecondaryStrokeBtnSmall(context, textView, SMALL_TEXT_SIZE);
    }

    // The last parameter is ignored; the text size is always SMALL_TEXT_SIZE
    public static void setThirdlySolidBtnSmall(@NonNull Context context, @NonNull TextView textView, int height) {
        // The background and the text color both come from the same configured id,
        // sBtnThirdlySolidSmall.
        textView.setBackground(CommonUIConfig.getBtnThirdlySolidSmall(context));
        textView.setTextColor(CommonUIConfig.getBtnThirdlySolidColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SMALL_TEXT_SIZE);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Each overload sets the same four properties, so calling another style afterwards fully
     * replaces this one, and the order of the four calls does not matter.
     */
    public static void setAutoSizeMajorBtn(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnAutoSizeMajor(context));
        textView.setTextColor(CommonUIConfig.getBtnMajorColor(context));
        // textSize is taken as sp and is not range-checked here, so zero or negative values pass
        // straight through.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * The dialog major background and its color are looked up again on every call.
     */
    public static void setDialogMajorBtn(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnDialogMajor(context));
        textView.setTextColor(CommonUIConfig.getBtnDialogMajorColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }

    public static void setDialogSecondaryBtn(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnDialogSecondary(context));
        textView.setTextColor(CommonUIConfig.getBtnDialogSecondaryColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }

    public static void setMajorBtn(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnMajor(context));
        textView.setTextColor(CommonUIConfig.getBtnMajorColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Keeps the major text color but swaps in the smaller major background.
     */
    public static void setMajorBtnSmall(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnMajorSmall(context));
        textView.setTextColor(CommonUIConfig.getBtnMajorColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }

    public static void setSecondarySolidBtn(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnSecondarySolid(context));
        textView.setTextColor(CommonUIConfig.getBtnSecondarySolidColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Shares the text color with the full-size solid secondary button; only the background
     * differs.
     */
    public static void setSecondarySolidBtnSmall(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnSecondarySolidSmall(context));
        textView.setTextColor(CommonUIConfig.getBtnSecondarySolidColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }

    public static void setSecondaryStrokeBtn(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnSecondaryStroke(context));
        textView.setTextColor(CommonUIConfig.getBtnSecondaryStrokeColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Shares the stroke text color with the full-size stroke button. By default, CommonUIConfig
     * also gives both the same background drawable.
     */
    public static void setSecondaryStrokeBtnSmall(@NonNull Context context, @NonNull TextView textView, int textSize) {
        textView.setBackground(CommonUIConfig.getBtnSecondaryStrokeSmall(context));
        textView.setTextColor(CommonUIConfig.getBtnSecondaryStrokeColor(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
    }
}
