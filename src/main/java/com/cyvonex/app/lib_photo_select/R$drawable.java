/*
 * Holds drawable resource identifiers as int constants, covering this photo-selection library's
 * own images alongside the framework, pull-to-refresh, UI-component, utility and support-library
 * drawables it can reach. No methods are declared, and nothing reads or changes shared state
 * beyond class initialization. Most fields are compile-time constants, while six photo-select
 * fields get their values in the static block at the end of the class. Callers only pass these
 * numbers on, so a value matters only by being distinct from the others.
 */
package com.cyvonex.app.lib_photo_select;

/**
 * The class is final and has no instance members, so it is used only through its static fields. A
 * field whose initializer is a literal is a constant expression, so Java copies its value into any
 * class that reads it at compile time. Changing such a value here therefore does not reach callers
 * until they are recompiled.
 */
public final class R$drawable {
    /**
     * The lib_framework group runs from 2131231391 to 2131231423 with no gaps. For example,
     * arrow_next is 2131231391 and slide_button_on, 32 entries later, is 2131231423.
     */
    public static final int lib_framework_arrow_next = 2131231391;
    public static final int lib_framework_background_off = 2131231392;
    public static final int lib_framework_background_on = 2131231393;
    public static final int lib_framework_bg_banner_homepage = 2131231394;
    public static final int lib_framework_bg_base = 2131231395;
    public static final int lib_framework_close_navbar = 2131231396;
    public static final int lib_framework_error_layout_detect_button_selector = 2131231397;
    public static final int lib_framework_error_layout_refresh_button_selector = 2131231398;
    public static final int lib_framework_green_round_shape = 2131231399;
    public static final int lib_framework_green_stroke_button_selector = 2131231400;
    public static final int lib_framework_green_stroke_button_shape = 2131231401;
    public static final int lib_framework_green_stroke_button_shape_pressed = 2131231402;
    public static final int lib_framework_icon_back = 2131231403;
    public static final int lib_framework_icon_back_black = 2131231404;
    public static final int lib_framework_icon_back_black_navbar = 2131231405;
    public static final int lib_framework_icon_close = 2131231406;
    public static final int lib_framework_icon_default_banner = 2131231407;
    public static final int lib_framework_icon_default_round = 2131231408;
    public static final int lib_framework_icon_error = 2131231409;
    public static final int lib_framework_icon_error_server = 2131231410;
    public static final int lib_framework_icon_loading = 2131231411;
    public static final int lib_framework_icon_refresh_scale = 2131231412;
    public static final int lib_framework_icon_refreshing_head_homepage = 2131231413;
    public static final int lib_framework_loading = 2131231414;
    public static final int lib_framework_loading_progress_animated_rotate = 2131231415;
    public static final int lib_framework_progressbar_circle = 2131231416;
    public static final int lib_framework_progressbar_situation_circle = 2131231417;
    public static final int lib_framework_red_round_shape = 2131231418;
    public static final int lib_framework_refresh_loading = 2131231419;
    public static final int lib_framework_shape_bg_loading = 2131231420;
    public static final int lib_framework_situation_loading = 2131231421;
    public static final int lib_framework_slide_button_off = 2131231422;
    public static final int lib_framework_slide_button_on = 2131231423;
    /**
     * The pull-to-refresh pair takes the two values just above the photo-select block, 2131231442
     * and 2131231443.
     */
    public static final int lib_ptrr_arrow_down = 2131231442;
    public static final int lib_ptrr_loading = 2131231443;
    /**
     * The ui_components values are not consecutive. After bg_point (2131231453) come dialog
     * (2131231456), iamge_error (2131231458) and shape_divider_pointslayout (2131231459). Only
     * these four names are declared here for that prefix.
     */
    public static final int lib_ui_components_bg_point = 2131231453;
    public static final int lib_ui_components_dialog = 2131231456;
    public static final int lib_ui_components_iamge_error = 2131231458;
    public static final int lib_ui_components_shape_divider_pointslayout = 2131231459;
    /**
     * This is the only lib_utils entry, and it sits well past the other library ranges, at
     * 2131231502.
     */
    public static final int lib_utils_round_rect_toast_shape = 2131231502;
    /**
     * Taken together, the photo-select fields here and in the static block fill 2131231424 through
     * 2131231441 exactly once each, although the declaration order does not follow numeric order.
     * A new photo-select entry would need a value that none of these eighteen already uses.
     */
    public static final int lib_photo_select_nav_back = 2131231435;
    public static final int lib_photo_select_ic_arrow_drop_down_white = 2131231427;
    public static final int lib_photo_select_ic_play_circle_outline_white = 2131231430;
    /**
     * This field has no initializer, so it is a blank final. Java requires the static block to
     * assign it exactly once, before any read through the class can see it. Because it is not a
     * constant expression, callers read it at run time, which also triggers initialization of this
     * class.
     */
    public static final int lib_photo_ic_check_white;
    public static final int lib_photo_select_ic_preview_radio_off;
    public static final int lib_photo_select_ic_preview_radio_on;
    /**
     * Two empty-state images are declared. This one is 2131231425, and lib_photo_select_ic_empty,
     * declared next, is 2131231428. Both are plain literals, so they are inlined like the other
     * constant fields.
     */
    public static final int lib_photo_ic_empty_dracula = 2131231425;
    public static final int lib_photo_select_ic_empty = 2131231428;
    public static final int lib_photo_select_thumbnail_selected_bg = 2131231441;
    public static final int lib_photo_select_selected = 2131231439;
    public static final int lib_photo_select_send_bg = 2131231440;
    public static final int lib_photo_select_loading_progressbar = 2131231434;
    /**
     * The nav_show and nav_hide pair, together with pop_bg_border, are the other blank finals.
     * Deleting their assignments in the static block, or also giving them an inline initializer,
     * would stop the class from compiling.
     */
    public static final int lib_photo_select_nav_show;
    public static final int lib_photo_select_nav_hide;
    public static final int lib_photo_select_pop_bg_border;
    public static final int lib_photo_select_ic_gif = 2131231429;
    public static final int lib_photo_select_camera = 2131231426;
    public static final int lib_photo_select_icon_loading = 2131231433;
    /**
     * This single test_level entry lies outside every prefixed range in the class, at 2131231791.
     */
    public static final int test_level_drawable = 2131231791;
    /**
     * The abc group is contiguous from 2131230783 to 2131230861, one value per name in declaration
     * order. That makes it the lowest-numbered block in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230783;
    public static final int abc_action_bar_item_background_material = 2131230784;
    public static final int abc_btn_borderless_material = 2131230785;
    public static final int abc_btn_check_material = 2131230786;
    public static final int abc_btn_check_material_anim = 2131230787;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230788;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230789;
    public static final int abc_btn_colored_material = 2131230790;
    public static final int abc_btn_default_mtrl_shape = 2131230791;
    public static final int abc_btn_radio_material = 2131230792;
    public static final int abc_btn_radio_material_anim = 2131230793;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230794;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230795;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230796;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230797;
    public static final int abc_cab_background_internal_bg = 2131230798;
    public static final int abc_cab_background_top_material = 2131230799;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230800;
    public static final int abc_control_background_material = 2131230801;
    public static final int abc_dialog_material_background = 2131230802;
    public static final int abc_edit_text_material = 2131230803;
    public static final int abc_ic_ab_back_material = 2131230804;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230805;
    public static final int abc_ic_clear_material = 2131230806;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230807;
    public static final int abc_ic_go_search_api_material = 2131230808;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230809;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230810;
    public static final int abc_ic_menu_overflow_material = 2131230811;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230812;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230813;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230814;
    public static final int abc_ic_search_api_material = 2131230815;
    public static final int abc_ic_voice_search_api_material = 2131230816;
    public static final int abc_item_background_holo_dark = 2131230817;
    public static final int abc_item_background_holo_light = 2131230818;
    public static final int abc_list_divider_material = 2131230819;
    public static final int abc_list_divider_mtrl_alpha = 2131230820;
    public static final int abc_list_focused_holo = 2131230821;
    public static final int abc_list_longpressed_holo = 2131230822;
    public static final int abc_list_pressed_holo_dark = 2131230823;
    public static final int abc_list_pressed_holo_light = 2131230824;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230825;
    public static final int abc_list_selector_background_transition_holo_light = 2131230826;
    public static final int abc_list_selector_disabled_holo_dark = 2131230827;
    public static final int abc_list_selector_disabled_holo_light = 2131230828;
    public static final int abc_list_selector_holo_dark = 2131230829;
    public static final int abc_list_selector_holo_light = 2131230830;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230831;
    public static final int abc_popup_background_mtrl_mult = 2131230832;
    public static final int abc_ratingbar_indicator_material = 2131230833;
    public static final int abc_ratingbar_material = 2131230834;
    public static final int abc_ratingbar_small_material = 2131230835;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230836;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230837;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230838;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230839;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230840;
    public static final int abc_seekbar_thumb_material = 2131230841;
    public static final int abc_seekbar_tick_mark_material = 2131230842;
    public static final int abc_seekbar_track_material = 2131230843;
    public static final int abc_spinner_mtrl_am_alpha = 2131230844;
    public static final int abc_spinner_textfield_background_material = 2131230845;
    public static final int abc_star_black_48dp = 2131230846;
    public static final int abc_star_half_black_48dp = 2131230847;
    public static final int abc_switch_thumb_material = 2131230848;
    public static final int abc_switch_track_mtrl_alpha = 2131230849;
    public static final int abc_tab_indicator_material = 2131230850;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230851;
    public static final int abc_text_cursor_material = 2131230852;
    public static final int abc_text_select_handle_left_mtrl = 2131230853;
    public static final int abc_text_select_handle_middle_mtrl = 2131230854;
    public static final int abc_text_select_handle_right_mtrl = 2131230855;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230856;
    public static final int abc_textfield_default_mtrl_alpha = 2131230857;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230858;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230859;
    public static final int abc_textfield_search_material = 2131230860;
    public static final int abc_vector_test = 2131230861;
    /**
     * These two are the only avd entries, 2131230893 and 2131230894.
     */
    public static final int avd_hide_password = 2131230893;
    public static final int avd_show_password = 2131230894;
    /**
     * In the btn group, the checkbox names take 2131231012 to 2131231015 and the radio names take
     * 2131231017 to 2131231020. No field here is declared with 2131231016.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231012;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231013;
    public static final int btn_checkbox_unchecked_mtrl = 2131231014;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231015;
    public static final int btn_radio_off_mtrl = 2131231017;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231018;
    public static final int btn_radio_on_mtrl = 2131231019;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231020;
    /**
     * The design entries run without gaps from 2131231190 to 2131231194.
     */
    public static final int design_fab_background = 2131231190;
    public static final int design_ic_visibility = 2131231191;
    public static final int design_ic_visibility_off = 2131231192;
    public static final int design_password_eye = 2131231193;
    public static final int design_snackbar_background = 2131231194;
    /**
     * The three chip icons are consecutive, from 2131231328 to 2131231330.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231328;
    public static final int ic_mtrl_chip_checked_circle = 2131231329;
    public static final int ic_mtrl_chip_close_circle = 2131231330;
    /**
     * The mtrl_tabs indicator (2131231633) and the navigation empty icon (2131231636) are the only
     * two names in this stretch. The notification and notify entries then follow contiguously from
     * 2131231642 to 2131231653.
     */
    public static final int mtrl_tabs_default_indicator = 2131231633;
    public static final int navigation_empty_icon = 2131231636;
    public static final int notification_action_background = 2131231642;
    public static final int notification_bg = 2131231643;
    public static final int notification_bg_low = 2131231644;
    public static final int notification_bg_low_normal = 2131231645;
    public static final int notification_bg_low_pressed = 2131231646;
    public static final int notification_bg_normal = 2131231647;
    public static final int notification_bg_normal_pressed = 2131231648;
    public static final int notification_icon_background = 2131231649;
    public static final int notification_template_icon_bg = 2131231650;
    public static final int notification_template_icon_low_bg = 2131231651;
    public static final int notification_tile_bg = 2131231652;
    public static final int notify_panel_notification_icon_bg = 2131231653;
    /**
     * The tooltip frames have the highest values in the class, 2131232551 and 2131232552. Across
     * every field in the file, checked case by case, no two names share a value.
     */
    public static final int tooltip_frame_dark = 2131232551;
    public static final int tooltip_frame_light = 2131232552;

    static {
        // The static block runs once, when the class is first initialized, and it sets all six
        // blank finals. After that, their values are fixed for the life of the loaded class.
        lib_photo_ic_check_white = 2131231424;
        lib_photo_select_ic_preview_radio_off = 2131231431;
        lib_photo_select_ic_preview_radio_on = 2131231432;
        // The assignment order here does not match numeric order. nav_show receives 2131231437,
        // while nav_hide on the next line receives the lower value, 2131231436.
        lib_photo_select_nav_show = 2131231437;
        lib_photo_select_nav_hide = 2131231436;
        // pop_bg_border receives 2131231438, which sits between nav_show and
        // lib_photo_select_selected (2131231439) and keeps the photo-select range free of gaps.
        lib_photo_select_pop_bg_border = 2131231438;
    }
}
