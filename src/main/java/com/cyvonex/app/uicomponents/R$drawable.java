package com.cyvonex.app.uicomponents;

import com.melderio.international.study.R;

/**
 * This module's drawable resource ids, under the top-level name its views import; each is the app's
 * id of the same name.
 */
public final class R$drawable {
    public static final int lib_ui_components_bg_point = R.drawable.lib_ui_components_bg_point;
    public static final int lib_ui_components_shape_divider_pointslayout = R.drawable.lib_ui_components_shape_divider_pointslayout;
}
