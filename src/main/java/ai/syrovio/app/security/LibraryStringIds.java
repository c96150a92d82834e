/*
 * Holds string resource IDs as compile-time int constants, the kind of value Resources.getString
 * takes. Each follows the standard 0xPPTTEEEE layout: package 0x7f, type 0x14 and a 16-bit entry
 * index. For example, 0x7f140169 is entry 0x0169 of that type. The constants share no state and
 * depend on nothing else in the class. They rise strictly up to
 * status_bar_notification_info_overflow, the last seven break that order, and no two fields hold
 * the same value.
 */
package ai.syrovio.app.security;

/**
 * These are copies of generated resource IDs, keyed by name. Each value is right only while the
 * app's resource table assigns that same ID to that name. A rebuild or a resource change can shift
 * the numbers. A stale value then resolves to a different string, or, if no resource has it, makes
 * Resources.getString throw Resources.NotFoundException. Every value here shares the upper bits
 * 0x7f14, while SyrovioResourceIds uses 0x7f13. A number copied from one class to the other
 * therefore points at a different resource type.
 */
public final class LibraryStringIds {

    /**
     * The 27 abc_ fields fill entries 0x0013 through 0x002d without a gap: 0x2d - 0x13 + 1 = 27.
     * Their IDs rise in the same order as their names. Adding a field here means copying the
     * number the resource table gave that name, not taking the next integer.
     */
    public static final int abc_action_bar_home_description = 0x7f140013;
    public static final int abc_action_bar_up_description = 0x7f140014;
    public static final int abc_action_menu_overflow_description = 0x7f140015;
    public static final int abc_action_mode_done = 0x7f140016;
    public static final int abc_activity_chooser_view_see_all = 0x7f140017;
    public static final int abc_activitychooserview_choose_application = 0x7f140018;
    public static final int abc_capital_off = 0x7f140019;
    public static final int abc_capital_on = 0x7f14001a;
    public static final int abc_menu_alt_shortcut_label = 0x7f14001b;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f14001c;
    public static final int abc_menu_delete_shortcut_label = 0x7f14001d;
    public static final int abc_menu_enter_shortcut_label = 0x7f14001e;
    public static final int abc_menu_function_shortcut_label = 0x7f14001f;
    public static final int abc_menu_meta_shortcut_label = 0x7f140020;
    public static final int abc_menu_shift_shortcut_label = 0x7f140021;
    public static final int abc_menu_space_shortcut_label = 0x7f140022;
    public static final int abc_menu_sym_shortcut_label = 0x7f140023;
    public static final int abc_prepend_shortcut_label = 0x7f140024;
    public static final int abc_search_hint = 0x7f140025;
    public static final int abc_searchview_description_clear = 0x7f140026;
    public static final int abc_searchview_description_query = 0x7f140027;
    public static final int abc_searchview_description_search = 0x7f140028;
    public static final int abc_searchview_description_submit = 0x7f140029;
    public static final int abc_searchview_description_voice = 0x7f14002a;
    public static final int abc_shareactionprovider_share_with = 0x7f14002b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f14002c;
    public static final int abc_toolbar_collapse_description = 0x7f14002d;
    /**
     * From here the entry indexes skip: 0x002d is followed by 0x0067, then 0x0080 and 0x0083. A
     * number inside a gap matches no field in this class, and that says nothing about whether the
     * resource table uses it.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f140067;
    public static final int bottom_sheet_behavior = 0x7f140080;
    public static final int bottomsheet_action_expand_halfway = 0x7f140083;
    /**
     * The three character_counter_ fields are consecutive, 0x00a0 to 0x00a2, but the next field
     * jumps to 0x00a7. An ID here cannot be found by adding one to the line above.
     */
    public static final int character_counter_content_description = 0x7f1400a0;
    public static final int character_counter_overflowed_content_description = 0x7f1400a1;
    public static final int character_counter_pattern = 0x7f1400a2;
    public static final int clear_text_end_icon_content_description = 0x7f1400a7;
    /**
     * The eighteen common_ fields cover 0x00b5 through 0x00c6 with no holes: 0xc6 - 0xb5 + 1 = 18.
     * Recounting this way shows whether a field in the run was dropped or doubled during an edit.
     */
    public static final int common_google_play_services_enable_button = 0x7f1400b5;
    public static final int common_google_play_services_enable_text = 0x7f1400b6;
    public static final int common_google_play_services_enable_title = 0x7f1400b7;
    public static final int common_google_play_services_install_button = 0x7f1400b8;
    public static final int common_google_play_services_install_text = 0x7f1400b9;
    public static final int common_google_play_services_install_title = 0x7f1400ba;
    public static final int common_google_play_services_notification_channel_name = 0x7f1400bb;
    public static final int common_google_play_services_notification_ticker = 0x7f1400bc;
    public static final int common_google_play_services_unknown_issue = 0x7f1400bd;
    public static final int common_google_play_services_unsupported_text = 0x7f1400be;
    public static final int common_google_play_services_update_button = 0x7f1400bf;
    public static final int common_google_play_services_update_text = 0x7f1400c0;
    public static final int common_google_play_services_update_title = 0x7f1400c1;
    public static final int common_google_play_services_updating_text = 0x7f1400c2;
    public static final int common_google_play_services_wear_update_text = 0x7f1400c3;
    public static final int common_open_on_phone = 0x7f1400c4;
    public static final int common_signin_button_text = 0x7f1400c5;
    public static final int common_signin_button_text_long = 0x7f1400c6;
    /**
     * The error_ fields form two runs, 0x0155 to 0x0158 and 0x0163 to 0x0169, with no field here
     * for the ten indexes 0x0159 through 0x0162. A lookup such as
     * Resources.getString(error_unknown) goes straight to 0x7f140169 and never checks that the
     * name still matches.
     */
    public static final int error_cant_parse_record = 0x7f140155;
    public static final int error_cert_not_trusted = 0x7f140156;
    public static final int error_cert_not_trusted_summary = 0x7f140157;
    public static final int error_icon_content_description = 0x7f140158;
    public static final int error_not_support = 0x7f140163;
    public static final int error_not_support_summary = 0x7f140164;
    public static final int error_strongbox_unavailable = 0x7f140165;
    public static final int error_strongbox_unavailable_summary = 0x7f140166;
    public static final int error_unable_attest_deviceids = 0x7f140167;
    public static final int error_unable_attest_deviceids_summary = 0x7f140168;
    public static final int error_unknown = 0x7f140169;
    public static final int exposed_dropdown_menu_content_description = 0x7f14017a;
    public static final int fab_transformation_scrim_behavior = 0x7f14017b;
    public static final int fab_transformation_sheet_behavior = 0x7f14017c;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1401b8;
    public static final int icon_content_description = 0x7f1401be;
    public static final int item_view_role_description = 0x7f1401e1;
    /**
     * The eleven m3_sys_motion_easing_ fields run without a gap from 0x01f5 to 0x01ff: 0x1ff -
     * 0x1f5 + 1 = 11.
     */
    public static final int m3_sys_motion_easing_emphasized = 0x7f1401f5;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1401f6;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1401f7;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1401f8;
    public static final int m3_sys_motion_easing_legacy = 0x7f1401f9;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1401fa;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1401fb;
    public static final int m3_sys_motion_easing_linear = 0x7f1401fc;
    public static final int m3_sys_motion_easing_standard = 0x7f1401fd;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1401fe;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1401ff;
    /**
     * In the material_ group, indexes 0x021c and 0x0228 are skipped. So material_hour_selection is
     * 0x021d, two above material_clock_toggle_content_description, not one above it.
     */
    public static final int material_clock_display_divider = 0x7f14021a;
    public static final int material_clock_toggle_content_description = 0x7f14021b;
    public static final int material_hour_selection = 0x7f14021d;
    public static final int material_hour_suffix = 0x7f14021e;
    public static final int material_minute_selection = 0x7f14021f;
    public static final int material_minute_suffix = 0x7f140220;
    public static final int material_motion_easing_accelerated = 0x7f140221;
    public static final int material_motion_easing_decelerated = 0x7f140222;
    public static final int material_motion_easing_emphasized = 0x7f140223;
    public static final int material_motion_easing_linear = 0x7f140224;
    public static final int material_motion_easing_standard = 0x7f140225;
    public static final int material_slider_range_end = 0x7f140226;
    public static final int material_slider_range_start = 0x7f140227;
    public static final int material_timepicker_am = 0x7f140229;
    public static final int material_timepicker_clock_mode_description = 0x7f14022a;
    public static final int material_timepicker_hour = 0x7f14022b;
    public static final int material_timepicker_minute = 0x7f14022c;
    public static final int material_timepicker_pm = 0x7f14022d;
    public static final int material_timepicker_select_time = 0x7f14022e;
    public static final int material_timepicker_text_input_mode_description = 0x7f14022f;
    /**
     * After 0x0238 the mtrl_ group jumps to 0x0244. Within the picker run, 0x0249, 0x024b, 0x0252,
     * 0x0257, 0x0260 and 0x0267 are skipped, and 0x026c through 0x0274 come before
     * mtrl_timepicker_confirm.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f140238;
    public static final int mtrl_chip_close_icon_content_description = 0x7f140244;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f140245;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140246;
    public static final int mtrl_picker_a11y_next_month = 0x7f140247;
    public static final int mtrl_picker_a11y_prev_month = 0x7f140248;
    public static final int mtrl_picker_announce_current_selection = 0x7f14024a;
    public static final int mtrl_picker_cancel = 0x7f14024c;
    public static final int mtrl_picker_confirm = 0x7f14024d;
    public static final int mtrl_picker_date_header_selected = 0x7f14024e;
    public static final int mtrl_picker_date_header_title = 0x7f14024f;
    public static final int mtrl_picker_date_header_unselected = 0x7f140250;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f140251;
    public static final int mtrl_picker_invalid_format = 0x7f140253;
    public static final int mtrl_picker_invalid_format_example = 0x7f140254;
    public static final int mtrl_picker_invalid_format_use = 0x7f140255;
    public static final int mtrl_picker_invalid_range = 0x7f140256;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f140258;
    public static final int mtrl_picker_out_of_range = 0x7f140259;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f14025a;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f14025b;
    public static final int mtrl_picker_range_header_selected = 0x7f14025c;
    public static final int mtrl_picker_range_header_title = 0x7f14025d;
    public static final int mtrl_picker_range_header_unselected = 0x7f14025e;
    public static final int mtrl_picker_save = 0x7f14025f;
    public static final int mtrl_picker_text_input_date_hint = 0x7f140261;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f140262;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f140263;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f140264;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f140265;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f140266;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140268;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f140269;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f14026a;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f14026b;
    public static final int mtrl_timepicker_confirm = 0x7f140275;
    /**
     * The five password-related fields take the consecutive entries 0x02b5 through 0x02b9.
     */
    public static final int password_toggle_content_description = 0x7f1402b5;
    public static final int path_password_eye = 0x7f1402b6;
    public static final int path_password_eye_mask_strike_through = 0x7f1402b7;
    public static final int path_password_eye_mask_visible = 0x7f1402b8;
    public static final int path_password_strike_through = 0x7f1402b9;
    public static final int search_menu_title = 0x7f14036a;
    /**
     * At 0x03b5 this is the highest value in the sorted run. It is not the highest in the class,
     * since unknown_root_cert below holds 0x03ee.
     */
    public static final int status_bar_notification_info_overflow = 0x7f1403b5;
    /**
     * The seven fields from here are unsorted: 0x00fb, 0x0099, 0x01e3, 0x03ee, 0x02a7, 0x01ad,
     * 0x0064. Each falls in a gap of the sorted run or above its end. For example, 0x0064 sits
     * between 0x002d and 0x0067, so none repeats a value above. A duplicate check has to compare
     * against the whole class, not just the neighbouring lines.
     */
    public static final int density = 0x7f1400fb;
    public static final int cert_chain_not_trusted = 0x7f140099;
    public static final int knox_root_cert = 0x7f1401e3;
    public static final int unknown_root_cert = 0x7f1403ee;
    public static final int oem_root_cert = 0x7f1402a7;
    public static final int google_root_cert = 0x7f1401ad;
    public static final int aosp_root_cert = 0x7f140064;
}
