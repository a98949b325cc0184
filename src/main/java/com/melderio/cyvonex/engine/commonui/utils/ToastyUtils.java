/*
 * Static helpers used when building toast views: they resolve colors and drawables from resource
 * ids, set a background, and tint an icon or a fresh copy of the toast background shape. The
 * private constructor keeps the class from being instantiated.
 */
package com.melderio.cyvonex.engine.commonui.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.melderio.cyvonex.engine.commonui.R;

final class ToastyUtils {
    private ToastyUtils() {
    }

    /**
     * @return The color.
     * @see ContextCompat#getColor(Context, int)
     */
    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * @return The drawable
     * @see AppCompatResources#getDrawable(Context, int)
     */
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    public static void setBackground(@NonNull View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static Drawable tintIcon(@NonNull Drawable drawable,
                                    @ColorInt int tintColor) {
        // Tints the given drawable in place and returns that same object. SRC_IN keeps the icon's
        // alpha outline and replaces its colors with tintColor.
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

        return drawable;
    }

    public static Drawable tintShapeDrawable(@NonNull Context context,
                                             @ColorInt int tintColor) {
        // mutate() gives this drawable its own state, so setColor does not recolor other users of
        // the same resource. The cast requires the resource to be a shape (GradientDrawable).
        GradientDrawable drawable = (GradientDrawable) getDrawable(context, R.drawable.common_shape_toast_bg).mutate();
        drawable.setColor(tintColor);

        return drawable;
    }
}
