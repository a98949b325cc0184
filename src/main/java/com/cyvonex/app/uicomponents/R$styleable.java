package com.cyvonex.app.uicomponents;

import com.melderio.international.study.R;

/**
 * This module's styleables, under the top-level name its views import; each is the app's entry of
 * the same name.
 */
public final class R$styleable {
    public static final int[] LibUIComponentsPopLayout = R.styleable.LibUIComponentsPopLayout;
    public static final int LibUIComponentsPopLayout_lib_ui_components_background_color = R.styleable.LibUIComponentsPopLayout_lib_ui_components_background_color;
    public static final int LibUIComponentsPopLayout_lib_ui_components_shadow_size = R.styleable.LibUIComponentsPopLayout_lib_ui_components_shadow_size;
    public static final int LibUIComponentsPopLayout_lib_ui_components_radius = R.styleable.LibUIComponentsPopLayout_lib_ui_components_radius;
    public static final int LibUIComponentsPopLayout_lib_ui_components_direction = R.styleable.LibUIComponentsPopLayout_lib_ui_components_direction;
    public static final int LibUIComponentsPopLayout_lib_ui_components_offset = R.styleable.LibUIComponentsPopLayout_lib_ui_components_offset;
}
