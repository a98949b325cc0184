/*
 * Holds a fixed table of named int constants, one per drawable-style entry, so other code can
 * refer to each entry by name instead of by a bare number. Nothing is computed, stored or called
 * at run time. Every member is a public static final int set from a literal, so the class has no
 * shared state and no call order to respect. Fields are declared in ascending name order, and
 * their values rise strictly with that order, so no two fields share a value and a value
 * identifies at most one field.
 */
package cn.com.cyvonex.media;

/**
 * Declares no constructor and no instance fields, so members are reached statically as
 * R$drawable.name. Each field is a constant variable under the Java rules, because it is static,
 * final and initialised from a literal. The compiler therefore copies the literal into every class
 * that reads it, and those reads can also serve as switch case labels. If a value here changes,
 * callers compiled earlier keep the old number until they are rebuilt too, so values here and in
 * callers must be rebuilt together.
 */
public final class R$drawable
{
    /**
     * Smallest value in the class. The abc_ entries run one apart from here through
     * abc_vector_test at 2131230861 with no skipped number. 2131230861 − 2131230783 = 78, so the
     * run holds 79 fields. Values are opaque keys, not quantities, and adding two of them
     * overflows int. For example, 2131230783 + 2131230784 exceeds 2147483647 and wraps to a
     * negative number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230783;
    public static final int abc_action_bar_item_background_material = 2131230784;
    public static final int abc_btn_borderless_material = 2131230785;
    public static final int abc_btn_check_material = 2131230786;
    public static final int abc_btn_check_material_anim = 2131230787;
    /**
     * The numeric suffixes _000 and _015 are part of the name only and bear no arithmetic relation
     * to the values. _000 maps to 2131230788 and _015 to 2131230789, adjacent numbers, because the
     * declarations are simply sorted by name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230788;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230789;
    public static final int abc_btn_colored_material = 2131230790;
    public static final int abc_btn_default_mtrl_shape = 2131230791;
    public static final int abc_btn_radio_material = 2131230792;
    public static final int abc_btn_radio_material_anim = 2131230793;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230794;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230795;
    /**
     * Same point on a wider spread of suffixes. _00001 is 2131230796 and _00012 is 2131230797, so
     * a suffix gap of 11 still yields a value gap of one. Code must not derive one of these
     * constants from another by offsetting.
     */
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
    /**
     * Every holo entry with a dark and a light form sits on two adjacent values, with the dark
     * form one lower because "dark" sorts before "light". For example, abc_list_pressed_holo_dark
     * is 2131230823 and abc_list_pressed_holo_light is 2131230824. abc_list_focused_holo and
     * abc_list_longpressed_holo have no such pair.
     */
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
     * Values are not contiguous across the class. This entry is 2131230893, 32 above
     * abc_vector_test's 2131230861, with no field in between. Across the class the values span
     * 2131233017 − 2131230783 + 1 = 2235 numbers, but only 627 fields are declared. Walking from
     * one field's value by adding one therefore does not reliably land on another field.
     */
    public static final int avd_hide_password = 2131230893;
    public static final int avd_show_password = 2131230894;
    /**
     * The bg_ entries take 2131230945, then 2131230978 through 2131230984, then 2131230986. The
     * player entries sit next to each other in name order, with seek_progress and seek_thumb
     * appearing in both the plain and the lyric variants as separate values.
     */
    public static final int bg_audio_lyric = 2131230945;
    public static final int bg_player = 2131230978;
    public static final int bg_player_lyric_seek_progress = 2131230979;
    public static final int bg_player_lyric_seek_thumb = 2131230980;
    public static final int bg_player_lyric_voice_bg = 2131230981;
    public static final int bg_player_seek_progress = 2131230982;
    public static final int bg_player_seek_thumb = 2131230983;
    public static final int bg_player_voice_bg = 2131230984;
    public static final int bg_project_video = 2131230986;
    /**
     * Two runs of four follow, with one unused number between them. The checkbox entries take
     * 2131231012–2131231015 and the radio entries 2131231017–2131231020. Each run holds two static
     * states and two state-to-state entries, and every one is a distinct constant that must be
     * chosen by name.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231012;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231013;
    public static final int btn_checkbox_unchecked_mtrl = 2131231014;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231015;
    public static final int btn_radio_off_mtrl = 2131231017;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231018;
    public static final int btn_radio_on_mtrl = 2131231019;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231020;
    public static final int choose_business_bg_land = 2131231035;
    /**
     * The common_ entries form the largest prefix group, from 2131231043 to 2131231158. The run
     * breaks after 2131231059, resuming at 2131231064, and again after 2131231121, after
     * 2131231148 and after 2131231151. A count of common_ fields therefore cannot be taken from
     * the span of their values.
     */
    public static final int common_bg_base_dialog = 2131231043;
    public static final int common_btn_card_major_disable_shape = 2131231044;
    public static final int common_btn_card_major_enable_shape = 2131231045;
    /**
     * common_btn_card_major_selector is declared beside its disable and enable shapes at
     * 2131231044, 2131231045 and 2131231046. Only the names tie the three together; the class
     * holds no link between a selector constant and its state constants.
     */
    public static final int common_btn_card_major_selector = 2131231046;
    public static final int common_btn_card_secondary_shape = 2131231047;
    public static final int common_btn_common_major = 2131231048;
    public static final int common_btn_common_major_auto = 2131231049;
    public static final int common_btn_common_major_small = 2131231050;
    public static final int common_btn_common_secondary_solid = 2131231051;
    public static final int common_btn_common_secondary_solid_small = 2131231052;
    public static final int common_btn_common_secondary_stroke = 2131231053;
    public static final int common_btn_common_thirdly_small = 2131231054;
    public static final int common_btn_dialog_major = 2131231055;
    public static final int common_btn_dialog_secondary = 2131231056;
    public static final int common_btn_shine = 2131231057;
    public static final int common_btn_stroke_background_disabled = 2131231058;
    public static final int common_btn_stroke_background_enabled = 2131231059;
    public static final int common_check_box = 2131231064;
    public static final int common_checkbox_no = 2131231065;
    public static final int common_checkbox_ok = 2131231066;
    public static final int common_child_dialog_large_bg = 2131231067;
    public static final int common_child_dialog_small_bg = 2131231068;
    public static final int common_children_ai_lesson_text_study_bg_false = 2131231069;
    public static final int common_config_bg_btn_gray = 2131231070;
    public static final int common_config_bg_btn_gray_small = 2131231071;
    public static final int common_config_bg_btn_major = 2131231072;
    public static final int common_config_bg_btn_major_small = 2131231073;
    public static final int common_config_bg_btn_secondary = 2131231074;
    public static final int common_config_bg_btn_secondary_small = 2131231075;
    public static final int common_config_header_back = 2131231076;
    public static final int common_config_header_close = 2131231077;
    public static final int common_config_header_refresh = 2131231078;
    public static final int common_config_header_setting = 2131231079;
    public static final int common_default_avatar_gray_icon = 2131231080;
    public static final int common_dialog_bg = 2131231081;
    public static final int common_dialog_close = 2131231082;
    public static final int common_dialog_close2 = 2131231083;
    public static final int common_dialog_left_balloon = 2131231084;
    public static final int common_dialog_right_balloon = 2131231085;
    public static final int common_edittext_bottom_border_focused = 2131231086;
    public static final int common_edittext_bottom_border_normal = 2131231087;
    public static final int common_edittext_bottom_border_selector = 2131231088;
    public static final int common_error_load_empty = 2131231089;
    public static final int common_error_load_fail = 2131231090;
    public static final int common_error_no_loggin = 2131231091;
    public static final int common_error_no_network = 2131231092;
    public static final int common_full_open_on_phone = 2131231093;
    /**
     * The common_google_signin_ entries form an unbroken run of 18 values, 2131231094 through
     * 2131231111. Each of the icon and text sets has nine: dark and light, each with a plain,
     * focused, normal and normal_background form, plus one disabled. The icon set fills
     * 2131231094–2131231102 and the text set 2131231103–2131231111.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231094;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231095;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231096;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231097;
    public static final int common_google_signin_btn_icon_disabled = 2131231098;
    public static final int common_google_signin_btn_icon_light = 2131231099;
    public static final int common_google_signin_btn_icon_light_focused = 2131231100;
    public static final int common_google_signin_btn_icon_light_normal = 2131231101;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231102;
    public static final int common_google_signin_btn_text_dark = 2131231103;
    public static final int common_google_signin_btn_text_dark_focused = 2131231104;
    public static final int common_google_signin_btn_text_dark_normal = 2131231105;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231106;
    public static final int common_google_signin_btn_text_disabled = 2131231107;
    public static final int common_google_signin_btn_text_light = 2131231108;
    public static final int common_google_signin_btn_text_light_focused = 2131231109;
    public static final int common_google_signin_btn_text_light_normal = 2131231110;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231111;
    public static final int common_gray_button = 2131231112;
    public static final int common_ic_close = 2131231113;
    public static final int common_ic_dialog_warning = 2131231114;
    public static final int common_ic_nav_back = 2131231115;
    public static final int common_ic_toast_error_white_20dp = 2131231116;
    public static final int common_ic_toast_info_white_20dp = 2131231117;
    public static final int common_ic_toast_success_white_20dp = 2131231118;
    public static final int common_icon_edittext_delete = 2131231119;
    /**
     * The three loading-related names take 2131231120, 2131231121 and 2131231124, leaving two
     * numbers between the last pair unclaimed by any field here. Their names share words but place
     * them apart in sort order, so they are not contiguous in the declarations either.
     */
    public static final int common_icon_loading = 2131231120;
    public static final int common_loading_anim = 2131231121;
    public static final int common_loading_icon = 2131231124;
    public static final int common_no_booked_bj = 2131231125;
    public static final int common_no_booked_button = 2131231126;
    public static final int common_no_ripple_checkbox_background = 2131231127;
    public static final int common_normal_header_return_black = 2131231128;
    public static final int common_normal_header_return_white = 2131231129;
    public static final int common_orange_button = 2131231130;
    /**
     * A name-based triple of checked, selector and unchecked at 2131231131–2131231133. The
     * selector value sits between the two state values only because of alphabetical order.
     */
    public static final int common_radio_btn_checked = 2131231131;
    public static final int common_radio_btn_selector = 2131231132;
    public static final int common_radio_btn_unchecked = 2131231133;
    public static final int common_select_icon = 2131231134;
    public static final int common_shape_solid_primary_12 = 2131231135;
    public static final int common_shape_solid_primary_8 = 2131231136;
    public static final int common_shape_solid_primary_round = 2131231137;
    public static final int common_shape_solid_secondary_round = 2131231138;
    public static final int common_shape_solid_white_r16 = 2131231139;
    public static final int common_shape_stroke_fcbba1_12 = 2131231140;
    public static final int common_shape_stroke_fcbba1_8 = 2131231141;
    public static final int common_shape_stroke_primary_12 = 2131231142;
    public static final int common_shape_stroke_white2_40 = 2131231143;
    public static final int common_shape_toast_bg = 2131231144;
    public static final int common_star_normal_icon = 2131231145;
    public static final int common_star_pressed_icon = 2131231146;
    public static final int common_student_default_icon = 2131231147;
    public static final int common_student_small_icon = 2131231148;
    public static final int common_teacher_default_icon = 2131231150;
    public static final int common_teacher_small_icon = 2131231151;
    public static final int common_ui_round_toast_bg = 2131231153;
    /**
     * Another focused, normal and selector triple, at 2131231154–2131231156. It has the same shape
     * as the edittext_bottom_border triple at 2131231086–2131231088, but the two triples are fully
     * separate constants.
     */
    public static final int common_verify_bottom_line_shape_focused = 2131231154;
    public static final int common_verify_bottom_line_shape_normal = 2131231155;
    public static final int common_verify_bottom_line_shape_selector = 2131231156;
    public static final int common_vkeditext_bj = 2131231157;
    public static final int common_yellow_button = 2131231158;
    /**
     * The five design_ entries occupy 2131231190–2131231194. empty_drawable follows at 2131231203,
     * after a gap of eight unclaimed values.
     */
    public static final int design_fab_background = 2131231190;
    public static final int design_ic_visibility = 2131231191;
    public static final int design_ic_visibility_off = 2131231192;
    public static final int design_password_eye = 2131231193;
    public static final int design_snackbar_background = 2131231194;
    public static final int empty_drawable = 2131231203;
    /**
     * The exo_ entries run without a gap from 2131231204 to 2131231282, 79 values for 79 fields.
     * Several actions recur under different sub-prefixes as separate constants. exo_controls_play
     * is 2131231209, exo_icon_play 2131231242, exo_notification_play 2131231255 and
     * exo_styled_controls_play 2131231270. Swapping one for another selects a different entry even
     * though the names look alike.
     */
    public static final int exo_controls_fastforward = 2131231204;
    public static final int exo_controls_fullscreen_enter = 2131231205;
    public static final int exo_controls_fullscreen_exit = 2131231206;
    public static final int exo_controls_next = 2131231207;
    public static final int exo_controls_pause = 2131231208;
    public static final int exo_controls_play = 2131231209;
    public static final int exo_controls_previous = 2131231210;
    public static final int exo_controls_repeat_all = 2131231211;
    public static final int exo_controls_repeat_off = 2131231212;
    public static final int exo_controls_repeat_one = 2131231213;
    public static final int exo_controls_rewind = 2131231214;
    public static final int exo_controls_shuffle_off = 2131231215;
    public static final int exo_controls_shuffle_on = 2131231216;
    public static final int exo_controls_vr = 2131231217;
    public static final int exo_edit_mode_logo = 2131231218;
    public static final int exo_ic_audiotrack = 2131231219;
    public static final int exo_ic_check = 2131231220;
    public static final int exo_ic_chevron_left = 2131231221;
    public static final int exo_ic_chevron_right = 2131231222;
    public static final int exo_ic_default_album_image = 2131231223;
    public static final int exo_ic_forward = 2131231224;
    public static final int exo_ic_fullscreen_enter = 2131231225;
    public static final int exo_ic_fullscreen_exit = 2131231226;
    public static final int exo_ic_pause_circle_filled = 2131231227;
    public static final int exo_ic_play_circle_filled = 2131231228;
    public static final int exo_ic_rewind = 2131231229;
    public static final int exo_ic_settings = 2131231230;
    public static final int exo_ic_skip_next = 2131231231;
    public static final int exo_ic_skip_previous = 2131231232;
    public static final int exo_ic_speed = 2131231233;
    public static final int exo_ic_subtitle_off = 2131231234;
    public static final int exo_ic_subtitle_on = 2131231235;
    public static final int exo_icon_circular_play = 2131231236;
    public static final int exo_icon_fastforward = 2131231237;
    public static final int exo_icon_fullscreen_enter = 2131231238;
    public static final int exo_icon_fullscreen_exit = 2131231239;
    public static final int exo_icon_next = 2131231240;
    public static final int exo_icon_pause = 2131231241;
    public static final int exo_icon_play = 2131231242;
    public static final int exo_icon_previous = 2131231243;
    public static final int exo_icon_repeat_all = 2131231244;
    public static final int exo_icon_repeat_off = 2131231245;
    public static final int exo_icon_repeat_one = 2131231246;
    public static final int exo_icon_rewind = 2131231247;
    public static final int exo_icon_shuffle_off = 2131231248;
    public static final int exo_icon_shuffle_on = 2131231249;
    public static final int exo_icon_stop = 2131231250;
    public static final int exo_icon_vr = 2131231251;
    public static final int exo_notification_fastforward = 2131231252;
    public static final int exo_notification_next = 2131231253;
    public static final int exo_notification_pause = 2131231254;
    public static final int exo_notification_play = 2131231255;
    public static final int exo_notification_previous = 2131231256;
    public static final int exo_notification_rewind = 2131231257;
    public static final int exo_notification_small_icon = 2131231258;
    public static final int exo_notification_stop = 2131231259;
    public static final int exo_rounded_rectangle = 2131231260;
    public static final int exo_styled_controls_audiotrack = 2131231261;
    public static final int exo_styled_controls_check = 2131231262;
    public static final int exo_styled_controls_fastforward = 2131231263;
    public static final int exo_styled_controls_fullscreen_enter = 2131231264;
    public static final int exo_styled_controls_fullscreen_exit = 2131231265;
    public static final int exo_styled_controls_next = 2131231266;
    /**
     * The overflow_hide and overflow_show entries exist only under exo_styled_controls_, at
     * 2131231267 and 2131231268. No other exo_ sub-prefix declares them, so code moving between
     * sub-prefixes cannot assume every action is present in each.
     */
    public static final int exo_styled_controls_overflow_hide = 2131231267;
    public static final int exo_styled_controls_overflow_show = 2131231268;
    public static final int exo_styled_controls_pause = 2131231269;
    public static final int exo_styled_controls_play = 2131231270;
    public static final int exo_styled_controls_previous = 2131231271;
    public static final int exo_styled_controls_repeat_all = 2131231272;
    public static final int exo_styled_controls_repeat_off = 2131231273;
    public static final int exo_styled_controls_repeat_one = 2131231274;
    public static final int exo_styled_controls_rewind = 2131231275;
    public static final int exo_styled_controls_settings = 2131231276;
    public static final int exo_styled_controls_shuffle_off = 2131231277;
    public static final int exo_styled_controls_shuffle_on = 2131231278;
    public static final int exo_styled_controls_speed = 2131231279;
    public static final int exo_styled_controls_subtitle_off = 2131231280;
    public static final int exo_styled_controls_subtitle_on = 2131231281;
    public static final int exo_styled_controls_vr = 2131231282;
    /**
     * A pair at 2131231286 and 2131231287. The _18 suffix is part of the name, not a size stored
     * anywhere in this class.
     */
    public static final int googleg_disabled_color_18 = 2131231286;
    public static final int googleg_standard_color_18 = 2131231287;
    /**
     * The ic_ entries start sparsely at 2131231306, 2131231310 and 2131231315, then run one apart
     * from ic_loading through ic_player_voice_zero at 2131231343.
     */
    public static final int ic_clock_black_24dp = 2131231306;
    public static final int ic_keyboard_black_24dp = 2131231310;
    public static final int ic_loading = 2131231315;
    public static final int ic_lyric_next = 2131231316;
    public static final int ic_lyric_pause = 2131231317;
    public static final int ic_lyric_play = 2131231318;
    public static final int ic_lyric_pre = 2131231319;
    public static final int ic_lyric_repeat_once = 2131231320;
    public static final int ic_lyric_repeat_ordered = 2131231321;
    /**
     * Both volume names are declared exactly as shown, at 2131231322 and 2131231323. References
     * must match these identifiers character for character, or the caller will not compile.
     */
    public static final int ic_lyric_vulume = 2131231322;
    public static final int ic_lyric_vulume_zero = 2131231323;
    public static final int ic_m3_chip_check = 2131231324;
    public static final int ic_m3_chip_checked_circle = 2131231325;
    public static final int ic_m3_chip_close = 2131231326;
    public static final int ic_mtrl_checked_circle = 2131231327;
    public static final int ic_mtrl_chip_checked_black = 2131231328;
    public static final int ic_mtrl_chip_checked_circle = 2131231329;
    public static final int ic_mtrl_chip_close_circle = 2131231330;
    /**
     * The seven ic_player_audio_ entries fill 2131231331–2131231337. The player controls that
     * follow come in pairs on adjacent values: repeat_once and repeat_ordered, start and stop,
     * voice_yes and voice_zero. Matching ic_lyric_ names exist at other values.
     */
    public static final int ic_player_audio_cd = 2131231331;
    public static final int ic_player_audio_last = 2131231332;
    public static final int ic_player_audio_next = 2131231333;
    public static final int ic_player_audio_play = 2131231334;
    public static final int ic_player_audio_point = 2131231335;
    public static final int ic_player_audio_rail = 2131231336;
    public static final int ic_player_audio_stick = 2131231337;
    public static final int ic_player_repeat_once = 2131231338;
    public static final int ic_player_repeat_ordered = 2131231339;
    public static final int ic_player_start = 2131231340;
    public static final int ic_player_stop = 2131231341;
    public static final int ic_player_voice_yes = 2131231342;
    public static final int ic_player_voice_zero = 2131231343;
    /**
     * The lib_framework_ entries run unbroken from 2131231391 to 2131231423, 33 fields in all. The
     * slide_button_off and slide_button_on entries at the end of the run are 2131231422 and
     * 2131231423, so off comes before on purely by sort order.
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
     * The lib_ptrr_ pair at 2131231442–2131231443 leads straight into the nine lib_share_ entries
     * at 2131231444–2131231452. After them, lib_ui_components_ takes 2131231453, 2131231456,
     * 2131231458 and 2131231459, and lib_utils_ follows alone at 2131231502.
     */
    public static final int lib_ptrr_arrow_down = 2131231442;
    public static final int lib_ptrr_loading = 2131231443;
    public static final int lib_share_douyin_icon = 2131231444;
    public static final int lib_share_icon_loading = 2131231445;
    public static final int lib_share_progressbar_circle = 2131231446;
    public static final int lib_share_qzone_icon = 2131231447;
    public static final int lib_share_shape_bg_loading = 2131231448;
    public static final int lib_share_shape_bg_share = 2131231449;
    public static final int lib_share_weibo_icon = 2131231450;
    public static final int lib_share_weixin_friend_icon = 2131231451;
    public static final int lib_share_weixin_timeline_icon = 2131231452;
    public static final int lib_ui_components_bg_point = 2131231453;
    public static final int lib_ui_components_dialog = 2131231456;
    public static final int lib_ui_components_iamge_error = 2131231458;
    public static final int lib_ui_components_shape_divider_pointslayout = 2131231459;
    public static final int lib_utils_round_rect_toast_shape = 2131231502;
    /**
     * lock is 2131231514 while unlock is 2131232557, over a thousand apart. Position in this table
     * comes from name order alone, so entries related in meaning can sit far apart. Their numeric
     * closeness says nothing about how they relate.
     */
    public static final int lock = 2131231514;
    /**
     * Eight m3_ entries fill 2131231538–2131231545.
     */
    public static final int m3_appbar_background = 2131231538;
    public static final int m3_popupmenu_background_overlay = 2131231539;
    public static final int m3_radiobutton_ripple = 2131231540;
    public static final int m3_selection_control_ripple = 2131231541;
    public static final int m3_tabs_background = 2131231542;
    public static final int m3_tabs_line_indicator = 2131231543;
    public static final int m3_tabs_rounded_line_indicator = 2131231544;
    public static final int m3_tabs_transparent_background = 2131231545;
    /**
     * The ten material_ entries take 2131231563–2131231572, and the media_ entries carry on
     * directly from 2131231573 to 2131231586. Two unrelated prefixes therefore share one unbroken
     * run, so a contiguous run of values does not mark a group.
     */
    public static final int material_cursor_drawable = 2131231563;
    public static final int material_ic_calendar_black_24dp = 2131231564;
    public static final int material_ic_clear_black_24dp = 2131231565;
    public static final int material_ic_edit_black_24dp = 2131231566;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231567;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231568;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231569;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231570;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231571;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231572;
    /**
     * Fourteen media_ entries. Most carry the media_vlog_ prefix, covering list lock, player
     * controls, reward, scroll and seek progress. Only the names group them; the class has no
     * nested grouping.
     */
    public static final int media_bottom_btn_bg = 2131231573;
    public static final int media_continue_bg = 2131231574;
    public static final int media_vlog_list_lock_bean = 2131231575;
    public static final int media_vlog_list_lock_bg = 2131231576;
    public static final int media_vlog_list_lock_edit = 2131231577;
    public static final int media_vlog_player_back = 2131231578;
    public static final int media_vlog_player_enter_full = 2131231579;
    public static final int media_vlog_player_play_icon = 2131231580;
    public static final int media_vlog_player_quitfull = 2131231581;
    public static final int media_vlog_reward = 2131231582;
    public static final int media_vlog_scroll_next = 2131231583;
    public static final int media_vlog_unlock_dialog_icon = 2131231584;
    public static final int media_vlog_video_seek_progress = 2131231585;
    public static final int media_vlog_video_seek_progress_default = 2131231586;
    /**
     * The mtrl_ entries run unbroken from 2131231597 to 2131231633, 37 fields for 37 values. The
     * checkbox_button_icon_ entries name each pair of states in a fixed from_to order, and each
     * direction is its own constant.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231597;
    public static final int mtrl_checkbox_button = 2131231598;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231599;
    public static final int mtrl_checkbox_button_icon = 2131231600;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231601;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231602;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231603;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231604;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231605;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231606;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231607;
    public static final int mtrl_dialog_background = 2131231608;
    public static final int mtrl_dropdown_arrow = 2131231609;
    public static final int mtrl_ic_arrow_drop_down = 2131231610;
    public static final int mtrl_ic_arrow_drop_up = 2131231611;
    public static final int mtrl_ic_cancel = 2131231612;
    public static final int mtrl_ic_check_mark = 2131231613;
    public static final int mtrl_ic_checkbox_checked = 2131231614;
    public static final int mtrl_ic_checkbox_unchecked = 2131231615;
    public static final int mtrl_ic_error = 2131231616;
    public static final int mtrl_ic_indeterminate = 2131231617;
    public static final int mtrl_navigation_bar_item_background = 2131231618;
    public static final int mtrl_popupmenu_background = 2131231619;
    public static final int mtrl_popupmenu_background_overlay = 2131231620;
    /**
     * Ten switch-thumb entries fill 2131231621–2131231630, combining checked, pressed and
     * unchecked in both orders. For example, mtrl_switch_thumb_checked_pressed is 2131231623 and
     * mtrl_switch_thumb_pressed_checked is 2131231626. The word order picks a different value, so
     * the two must not be treated as aliases.
     */
    public static final int mtrl_switch_thumb = 2131231621;
    public static final int mtrl_switch_thumb_checked = 2131231622;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231623;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231624;
    public static final int mtrl_switch_thumb_pressed = 2131231625;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231626;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231627;
    public static final int mtrl_switch_thumb_unchecked = 2131231628;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231629;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231630;
    public static final int mtrl_switch_track = 2131231631;
    public static final int mtrl_switch_track_decoration = 2131231632;
    public static final int mtrl_tabs_default_indicator = 2131231633;
    public static final int navigation_empty_icon = 2131231636;
    public static final int no_network = 2131231640;
    /**
     * Eleven notification_ entries occupy 2131231642–2131231652, and
     * notify_panel_notification_icon_bg follows at 2131231653. The low and normal backgrounds each
     * come with a pressed form on its own value.
     */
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
     * Two single entries stand apart here: rc_bg_toast at 2131231674 and rsb_default_thumb at
     * 2131231690.
     */
    public static final int rc_bg_toast = 2131231674;
    public static final int rsb_default_thumb = 2131231690;
    /**
     * A top, center and bottom item triple at 2131231740–2131231742. The bottom one is declared
     * under the spelling shown and sorts first because of that spelling.
     */
    public static final int select_dialog_item_bg_buttom = 2131231740;
    public static final int select_dialog_item_bg_center = 2131231741;
    public static final int select_dialog_item_bg_top = 2131231742;
    /**
     * Three shape_ entries are adjacent at 2131231751–2131231753, while
     * shape_solid_blue_radius_100 stands apart at 2131231765. The _100 in its name is part of the
     * identifier, not a stored radius.
     */
    public static final int shape_custom_dialog = 2131231751;
    public static final int shape_dialog_item_bg_only = 2131231752;
    public static final int shape_load_bg = 2131231753;
    public static final int shape_solid_blue_radius_100 = 2131231765;
    /**
     * The largest step between neighbours in the class falls here. This entry is 2131231791 and
     * toast_frame is 2131232550, a difference of 759. Any scheme that sizes a lookup by the
     * distance between neighbouring values would waste that whole stretch.
     */
    public static final int test_level_drawable = 2131231791;
    public static final int toast_frame = 2131232550;
    /**
     * A dark and light pair on adjacent values, 2131232551 and 2131232552, like the other dark and
     * light pairs.
     */
    public static final int tooltip_frame_dark = 2131232551;
    public static final int tooltip_frame_light = 2131232552;
    public static final int unlock = 2131232557;
    /**
     * The video_ entries span 2131232562–2131232593 but leave 2131232574, 2131232578 and
     * 2131232591 unclaimed. That gives 29 fields over 32 numbers.
     */
    public static final int video_back = 2131232562;
    public static final int video_backward_icon = 2131232563;
    public static final int video_brightness_6_white_36dp = 2131232564;
    public static final int video_click_error_selector = 2131232565;
    /**
     * The three click selectors at 2131232565–2131232567 sit apart from the normal and pressed
     * images they share names with. Those images are video_error_normal and video_error_pressed at
     * 2131232571–2131232572, and the pause and play pairs at 2131232579–2131232582. Nothing here
     * binds a selector to its images.
     */
    public static final int video_click_pause_selector = 2131232566;
    public static final int video_click_play_selector = 2131232567;
    public static final int video_dialog_progress = 2131232568;
    public static final int video_dialog_progress_bg = 2131232569;
    public static final int video_enlarge = 2131232570;
    public static final int video_error_normal = 2131232571;
    public static final int video_error_pressed = 2131232572;
    public static final int video_forward_icon = 2131232573;
    public static final int video_jump_btn_bg = 2131232575;
    public static final int video_loading = 2131232576;
    public static final int video_loading_bg = 2131232577;
    public static final int video_pause_normal = 2131232579;
    public static final int video_pause_pressed = 2131232580;
    public static final int video_play_normal = 2131232581;
    public static final int video_play_pressed = 2131232582;
    public static final int video_progress = 2131232583;
    public static final int video_seek_progress = 2131232584;
    public static final int video_seek_thumb = 2131232585;
    public static final int video_seek_thumb_normal = 2131232586;
    public static final int video_seek_thumb_pressed = 2131232587;
    public static final int video_shrink = 2131232588;
    public static final int video_small_close = 2131232589;
    public static final int video_title_bg = 2131232590;
    public static final int video_volume_icon = 2131232592;
    public static final int video_volume_progress_bg = 2131232593;
    /**
     * The two vk_ dialog backgrounds take 2131232611–2131232612. The vkg_ prefix that follows is a
     * separate name group with its own range.
     */
    public static final int vk_dialog_material_background = 2131232611;
    public static final int vk_dialog_two_balloon_background = 2131232612;
    /**
     * The vkg_business_ entries run unbroken from 2131232639 to 2131232661, 23 fields. Of those,
     * the site_item entries cover five two-letter codes. Each code has a selected, selector and
     * unselected entry in that order, which makes 15 values from 2131232647 to 2131232661.
     */
    public static final int vkg_business_choice_close = 2131232639;
    public static final int vkg_business_choice_confirm_disabled = 2131232640;
    public static final int vkg_business_choice_confirm_enabled = 2131232641;
    public static final int vkg_business_choice_confirm_selector = 2131232642;
    public static final int vkg_business_choice_hilt_bg_shape = 2131232643;
    public static final int vkg_business_choice_panel_bg = 2131232644;
    public static final int vkg_business_ic_introduce_close = 2131232645;
    public static final int vkg_business_logout_bg = 2131232646;
    public static final int vkg_business_site_item_ae_selected = 2131232647;
    public static final int vkg_business_site_item_ae_selector = 2131232648;
    public static final int vkg_business_site_item_ae_unselected = 2131232649;
    public static final int vkg_business_site_item_hk_selected = 2131232650;
    public static final int vkg_business_site_item_hk_selector = 2131232651;
    public static final int vkg_business_site_item_hk_unselected = 2131232652;
    public static final int vkg_business_site_item_jp_selected = 2131232653;
    public static final int vkg_business_site_item_jp_selector = 2131232654;
    public static final int vkg_business_site_item_jp_unselected = 2131232655;
    public static final int vkg_business_site_item_kr_selected = 2131232656;
    public static final int vkg_business_site_item_kr_selector = 2131232657;
    public static final int vkg_business_site_item_kr_unselected = 2131232658;
    public static final int vkg_business_site_item_tw_selected = 2131232659;
    public static final int vkg_business_site_item_tw_selector = 2131232660;
    public static final int vkg_business_site_item_tw_unselected = 2131232661;
    /**
     * Six vkg_push_ entries at 2131232817–2131232822. The close icon has a plain form and a _land
     * form on adjacent values.
     */
    public static final int vkg_push_icon_bell = 2131232817;
    public static final int vkg_push_icon_close = 2131232818;
    public static final int vkg_push_icon_close_land = 2131232819;
    public static final int vkg_push_shape_tips = 2131232820;
    public static final int vkg_push_tips_container_bg = 2131232821;
    public static final int vkg_push_tips_rela_bg_white = 2131232822;
    /**
     * The vlog_ entries run unbroken from 2131232923 to 2131233016, 94 fields over 94 values. That
     * makes this the longest contiguous run in the class.
     */
    public static final int vlog_anim_again = 2131232923;
    public static final int vlog_anim_awesome = 2131232924;
    public static final int vlog_anim_bean = 2131232925;
    public static final int vlog_anim_btn_again_bg = 2131232926;
    public static final int vlog_anim_btn_bg = 2131232927;
    /**
     * The four vlog_anim_gif_ entries at 2131232928–2131232931 sit between vlog_anim_awesome and
     * vlog_anim_great by sort order. They are separate values from the non-gif names that share
     * their endings, such as vlog_anim_terrific at 2131232935.
     */
    public static final int vlog_anim_gif_awesome = 2131232928;
    public static final int vlog_anim_gif_oh_yeah = 2131232929;
    public static final int vlog_anim_gif_terrific = 2131232930;
    public static final int vlog_anim_gif_wonderfuf = 2131232931;
    public static final int vlog_anim_great = 2131232932;
    public static final int vlog_anim_oh_yeah = 2131232933;
    public static final int vlog_anim_star = 2131232934;
    public static final int vlog_anim_terrific = 2131232935;
    public static final int vlog_anim_wonderful = 2131232936;
    public static final int vlog_animation_rotate = 2131232937;
    public static final int vlog_change_orientation = 2131232938;
    public static final int vlog_common_btn_text_color = 2131232939;
    public static final int vlog_dialog_bg = 2131232940;
    public static final int vlog_dialog_color = 2131232941;
    public static final int vlog_dialog_land_bg = 2131232942;
    public static final int vlog_dialog_land_pic_bg = 2131232943;
    public static final int vlog_dialog_vertical_bg = 2131232944;
    public static final int vlog_did_it = 2131232945;
    public static final int vlog_fantastic_job = 2131232946;
    public static final int vlog_guide_btn_bg = 2131232947;
    public static final int vlog_hurray = 2131232948;
    public static final int vlog_list_nav_back = 2131232949;
    public static final int vlog_list_top_bottom_guide = 2131232950;
    public static final int vlog_loading_anim = 2131232951;
    public static final int vlog_loading_icon = 2131232952;
    public static final int vlog_player_bottom_bg = 2131232953;
    public static final int vlog_player_bottom_pic_bg = 2131232954;
    public static final int vlog_player_pause_icon = 2131232955;
    public static final int vlog_player_play_icon = 2131232956;
    public static final int vlog_player_progress_bg = 2131232957;
    public static final int vlog_player_progress_thumb = 2131232958;
    /**
     * The normal progress thumb and its _disable form are adjacent, at 2131232959 and 2131232960,
     * followed by _null and pressed. Each state is a distinct constant.
     */
    public static final int vlog_player_progress_thumb_normal = 2131232959;
    public static final int vlog_player_progress_thumb_normal_disable = 2131232960;
    public static final int vlog_player_progress_thumb_null = 2131232961;
    public static final int vlog_player_progress_thumb_pressed = 2131232962;
    public static final int vlog_player_rcmd_bottom_cover = 2131232963;
    public static final int vlog_player_subtitle_bg = 2131232964;
    public static final int vlog_recording_anim_better_bg = 2131232965;
    public static final int vlog_recording_anim_bravo_bg = 2131232966;
    public static final int vlog_recording_anim_never_bg = 2131232967;
    public static final int vlog_recording_score_bravo = 2131232968;
    public static final int vlog_recording_score_never_give_up = 2131232969;
    public static final int vlog_recording_socre_better = 2131232970;
    /**
     * Three numbered recording-voice entries plus one _anim entry fill 2131232971–2131232974. The
     * number in each name is part of the identifier, so the third frame is 2131232973, not the
     * first value plus three.
     */
    public static final int vlog_recording_voice_1 = 2131232971;
    public static final int vlog_recording_voice_2 = 2131232972;
    public static final int vlog_recording_voice_3 = 2131232973;
    public static final int vlog_recording_voice_anim = 2131232974;
    public static final int vlog_review_btn_again_common = 2131232975;
    public static final int vlog_review_btn_again_follow = 2131232976;
    public static final int vlog_review_btn_bg = 2131232977;
    public static final int vlog_review_btn_continue_bg = 2131232978;
    public static final int vlog_review_btn_next = 2131232979;
    public static final int vlog_review_btn_translate_follow_hide = 2131232980;
    public static final int vlog_review_btn_translate_follow_show = 2131232981;
    public static final int vlog_review_btn_translate_hide = 2131232982;
    public static final int vlog_review_btn_translate_show = 2131232983;
    public static final int vlog_review_count_bg = 2131232984;
    public static final int vlog_review_finish = 2131232985;
    public static final int vlog_review_follow_title_bg = 2131232986;
    public static final int vlog_review_guide = 2131232987;
    public static final int vlog_review_popup_arrow = 2131232988;
    public static final int vlog_review_popup_bg = 2131232989;
    public static final int vlog_review_record_finish_icon = 2131232990;
    public static final int vlog_review_record_icon = 2131232991;
    public static final int vlog_review_record_next_bg = 2131232992;
    public static final int vlog_review_record_next_icon = 2131232993;
    public static final int vlog_review_record_voice_bg = 2131232994;
    public static final int vlog_review_record_voice_icon = 2131232995;
    public static final int vlog_review_recording = 2131232996;
    public static final int vlog_review_role_bottom_bg = 2131232997;
    public static final int vlog_review_role_top_bg = 2131232998;
    public static final int vlog_review_role_top_text1 = 2131232999;
    public static final int vlog_review_role_top_text3 = 2131233000;
    public static final int vlog_review_role_top_text_ready = 2131233001;
    /**
     * Two parallel sets of four follow, black at 2131233002–2131233005 and white at
     * 2131233006–2131233009. In each set the frames are numbered 1 to 3 and the _anim entry comes
     * last.
     */
    public static final int vlog_review_voice_black_1 = 2131233002;
    public static final int vlog_review_voice_black_2 = 2131233003;
    public static final int vlog_review_voice_black_3 = 2131233004;
    public static final int vlog_review_voice_black_anim = 2131233005;
    public static final int vlog_review_voice_white_1 = 2131233006;
    public static final int vlog_review_voice_white_2 = 2131233007;
    public static final int vlog_review_voice_white_3 = 2131233008;
    public static final int vlog_review_voice_white_anim = 2131233009;
    public static final int vlog_role_photo_bg = 2131233010;
    public static final int vlog_super_work = 2131233011;
    public static final int vlog_text_bg = 2131233012;
    public static final int vlog_top_cover = 2131233013;
    public static final int vlog_vertical_change_speed = 2131233014;
    public static final int vlog_vertical_change_subtitle = 2131233015;
    public static final int vlog_well_done = 2131233016;
    /**
     * Largest value in the class, 2131233017. It closes the vlog run with no gap. It is 16250630
     * below Integer.MAX_VALUE, so every field here is a positive int.
     */
    public static final int vlogr_select_role_bg = 2131233017;
}
