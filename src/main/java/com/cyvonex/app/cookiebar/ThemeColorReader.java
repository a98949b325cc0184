/*
 * Resolves one color attribute from the context's theme, returning defaultColor when it is unset,
 * and recycles the TypedArray in finally so it is released even if reading throws.
 */
package com.cyvonex.app.cookiebar;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;

public class ThemeColorReader {

    public static int getThemeColor(Context context, @AttrRes int attr, int defaultColor) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return typedArray.getColor(0, defaultColor);
        } finally {
            typedArray.recycle();
        }
    }

}
