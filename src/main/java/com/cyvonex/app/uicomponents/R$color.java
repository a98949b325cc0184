package com.cyvonex.app.uicomponents;

import com.melderio.international.study.R;

/**
 * This module's color resource ids, under the top-level name its views import; each is the app's
 * id of the same name.
 */
public final class R$color {
    public static final int lib_ui_components_tips_color = R.color.lib_ui_components_tips_color;
}
