package com.cyvonex.app.uicomponents;

import com.melderio.international.study.R;

/**
 * This module's layout resource ids, under the top-level name its views import; each is the app's
 * id of the same name.
 */
public final class R$layout {
    public static final int lib_ui_components_nocourse_view = R.layout.lib_ui_components_nocourse_view;
    public static final int lib_ui_components_dataempty_view = R.layout.lib_ui_components_dataempty_view;
    public static final int lib_ui_components_neterror_view = R.layout.lib_ui_components_neterror_view;
}
