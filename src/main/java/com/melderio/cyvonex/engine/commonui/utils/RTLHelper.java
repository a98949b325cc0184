package com.melderio.cyvonex.engine.commonui.utils;

import android.content.Context;
import android.view.View;

/**
 * Whether the context lays out right to left (Arabic, Hebrew, …).
 */
public class RTLHelper {

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
