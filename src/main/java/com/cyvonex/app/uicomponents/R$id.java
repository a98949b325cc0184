package com.cyvonex.app.uicomponents;

import com.melderio.international.study.R;

/**
 * This module's id resource ids, under the top-level name its views import; each is the app's
 * id of the same name.
 */
public final class R$id {
    public static final int sub_title = R.id.sub_title;
    public static final int img_error = R.id.img_error;
    public static final int refresh = R.id.refresh;
    public static final int empty_data_root = R.id.empty_data_root;
    public static final int empty_core_view = R.id.empty_core_view;
    public static final int empty_text = R.id.empty_text;
    public static final int checknet = R.id.checknet;
    public static final int net_error_rrot = R.id.net_error_rrot;
    public static final int net_error_core = R.id.net_error_core;
    public static final int net_error_text = R.id.net_error_text;
}
