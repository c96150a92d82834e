/*
 * Holds fixed int identifiers for string resources as public static final fields that other code
 * reads by name. The fields are listed in name order, and their values rise in that same order.
 * Most values are set in their declarations. A few blank finals receive theirs in the static block
 * at the end.
 */
package com.zennetia.android.sdk.forus;

/**
 * Contains references to fields for string resources in the SDK.
 * 
 * <p>This class provides constants for string resources defined in the SDK, such as messages and labels.</p>
 */
public final class StringResources {
    /**
     * Fields with a constant initializer like this are compile-time constants. The Java compiler
     * copies their value into each class that reads them, so a changed value reaches those classes
     * only when they are compiled again.
     */
    public static final int abc_action_bar_home_description = 2132017171;
    public static final int abc_action_bar_up_description = 2132017172;
    public static final int abc_action_menu_overflow_description = 2132017173;
    public static final int abc_action_mode_done = 2132017174;
    public static final int abc_activity_chooser_view_see_all = 2132017175;
    public static final int abc_activitychooserview_choose_application = 2132017176;
    public static final int abc_capital_off = 2132017177;
    public static final int abc_capital_on = 2132017178;
    public static final int abc_menu_alt_shortcut_label = 2132017179;
    public static final int abc_menu_ctrl_shortcut_label = 2132017180;
    public static final int abc_menu_delete_shortcut_label = 2132017181;
    public static final int abc_menu_enter_shortcut_label = 2132017182;
    public static final int abc_menu_function_shortcut_label = 2132017183;
    public static final int abc_menu_meta_shortcut_label = 2132017184;
    public static final int abc_menu_shift_shortcut_label = 2132017185;
    public static final int abc_menu_space_shortcut_label = 2132017186;
    public static final int abc_menu_sym_shortcut_label = 2132017187;
    public static final int abc_prepend_shortcut_label = 2132017188;
    public static final int abc_search_hint = 2132017189;
    public static final int abc_searchview_description_clear = 2132017190;
    public static final int abc_searchview_description_query = 2132017191;
    public static final int abc_searchview_description_search = 2132017192;
    public static final int abc_searchview_description_submit = 2132017193;
    public static final int abc_searchview_description_voice = 2132017194;
    public static final int abc_shareactionprovider_share_with = 2132017195;
    public static final int abc_shareactionprovider_share_with_application = 2132017196;
    public static final int abc_toolbar_collapse_description = 2132017197;
    /**
     * A blank final with no initializer, assigned in the static block. It is therefore not a
     * compile-time constant: readers fetch it at run time, and it cannot serve as a switch case
     * label or an annotation value.
     */
    public static final int app_name;
    public static final int appbar_scrolling_view_behavior = 2132017255;
    public static final int bottom_sheet_behavior = 2132017280;
    public static final int bottomsheet_action_expand_halfway = 2132017283;
    public static final int character_counter_content_description = 2132017312;
    public static final int character_counter_overflowed_content_description = 2132017313;
    public static final int character_counter_pattern = 2132017314;
    public static final int clear_text_end_icon_content_description = 2132017319;
    public static final int common_google_play_services_enable_button = 2132017333;
    public static final int common_google_play_services_enable_text = 2132017334;
    public static final int common_google_play_services_enable_title = 2132017335;
    public static final int common_google_play_services_install_button = 2132017336;
    public static final int common_google_play_services_install_text = 2132017337;
    public static final int common_google_play_services_install_title = 2132017338;
    public static final int common_google_play_services_notification_channel_name = 2132017339;
    public static final int common_google_play_services_notification_ticker = 2132017340;
    public static final int common_google_play_services_unknown_issue = 2132017341;
    public static final int common_google_play_services_unsupported_text = 2132017342;
    public static final int common_google_play_services_update_button = 2132017343;
    public static final int common_google_play_services_update_text = 2132017344;
    public static final int common_google_play_services_update_title = 2132017345;
    public static final int common_google_play_services_updating_text = 2132017346;
    public static final int common_google_play_services_wear_update_text = 2132017347;
    public static final int common_open_on_phone = 2132017348;
    public static final int common_signin_button_text = 2132017349;
    public static final int common_signin_button_text_long = 2132017350;
    public static final int error_icon_content_description = 2132017496;
    public static final int exposed_dropdown_menu_content_description = 2132017530;
    public static final int fab_transformation_scrim_behavior = 2132017531;
    public static final int fab_transformation_sheet_behavior = 2132017532;
    public static final int fake_face = 2132017538;
    /**
     * Assigned in the static block, like app_name; its neighbours on either side are initialized
     * inline.
     */
    public static final int forus_proteus_antispoof_sdk_version;
    public static final int forus_proteus_face_sdk_version = 2132017561;
    /**
     * Another blank final set in the static block; readers get its value only after the class has
     * been initialized.
     */
    public static final int forus_sdk_version;
    public static final int hide_bottom_view_on_scroll_behavior = 2132017592;
    public static final int icon_content_description = 2132017598;
    public static final int instruction_msg = 2132017620;
    public static final int item_view_role_description = 2132017633;
    public static final int low_storage_error = 2132017652;
    public static final int m3_sys_motion_easing_emphasized = 2132017653;
    public static final int m3_sys_motion_easing_linear = 2132017660;
    public static final int m3_sys_motion_easing_standard = 2132017661;
    public static final int material_clock_display_divider = 2132017690;
    public static final int material_clock_toggle_content_description = 2132017691;
    public static final int material_hour_selection = 2132017693;
    public static final int material_hour_suffix = 2132017694;
    public static final int material_minute_selection = 2132017695;
    public static final int material_minute_suffix = 2132017696;
    public static final int material_motion_easing_accelerated = 2132017697;
    public static final int material_motion_easing_decelerated = 2132017698;
    public static final int material_motion_easing_emphasized = 2132017699;
    public static final int material_motion_easing_linear = 2132017700;
    public static final int material_motion_easing_standard = 2132017701;
    public static final int material_slider_range_end = 2132017702;
    public static final int material_slider_range_start = 2132017703;
    public static final int material_timepicker_am = 2132017705;
    public static final int material_timepicker_clock_mode_description = 2132017706;
    public static final int material_timepicker_hour = 2132017707;
    public static final int material_timepicker_minute = 2132017708;
    public static final int material_timepicker_pm = 2132017709;
    public static final int material_timepicker_select_time = 2132017710;
    public static final int material_timepicker_text_input_mode_description = 2132017711;
    public static final int mtrl_badge_numberless_content_description = 2132017720;
    public static final int mtrl_chip_close_icon_content_description = 2132017732;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132017733;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132017734;
    public static final int mtrl_picker_a11y_next_month = 2132017735;
    public static final int mtrl_picker_a11y_prev_month = 2132017736;
    public static final int mtrl_picker_announce_current_selection = 2132017738;
    public static final int mtrl_picker_cancel = 2132017740;
    public static final int mtrl_picker_confirm = 2132017741;
    public static final int mtrl_picker_date_header_selected = 2132017742;
    public static final int mtrl_picker_date_header_title = 2132017743;
    public static final int mtrl_picker_date_header_unselected = 2132017744;
    public static final int mtrl_picker_day_of_week_column_header = 2132017745;
    public static final int mtrl_picker_invalid_format = 2132017747;
    public static final int mtrl_picker_invalid_format_example = 2132017748;
    public static final int mtrl_picker_invalid_format_use = 2132017749;
    public static final int mtrl_picker_invalid_range = 2132017750;
    public static final int mtrl_picker_navigate_to_year_description = 2132017752;
    public static final int mtrl_picker_out_of_range = 2132017753;
    public static final int mtrl_picker_range_header_only_end_selected = 2132017754;
    public static final int mtrl_picker_range_header_only_start_selected = 2132017755;
    public static final int mtrl_picker_range_header_selected = 2132017756;
    public static final int mtrl_picker_range_header_title = 2132017757;
    public static final int mtrl_picker_range_header_unselected = 2132017758;
    public static final int mtrl_picker_save = 2132017759;
    public static final int mtrl_picker_text_input_date_hint = 2132017761;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132017762;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132017763;
    public static final int mtrl_picker_text_input_day_abbr = 2132017764;
    public static final int mtrl_picker_text_input_month_abbr = 2132017765;
    public static final int mtrl_picker_text_input_year_abbr = 2132017766;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017768;
    public static final int mtrl_picker_toggle_to_day_selection = 2132017769;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132017770;
    public static final int mtrl_picker_toggle_to_year_selection = 2132017771;
    public static final int mtrl_timepicker_confirm = 2132017781;
    /**
     * Blank final, assigned in the static block.
     */
    public static final int no_camera_permission;
    /**
     * Blank final, assigned in the static block; every blank final must be assigned there exactly
     * once or the class will not compile.
     */
    public static final int ok;
    public static final int password_toggle_content_description = 2132017845;
    public static final int path_password_eye = 2132017846;
    public static final int path_password_eye_mask_strike_through = 2132017847;
    public static final int path_password_eye_mask_visible = 2132017848;
    public static final int path_password_strike_through = 2132017849;
    public static final int permission_camera_rationale = 2132017880;
    public static final int real_face = 2132017973;
    public static final int search_menu_title = 2132018026;
    public static final int set_threshold_dialog_confirm = 2132018070;
    public static final int set_threshold_dialog_hint = 2132018071;
    public static final int set_threshold_dialog_text_hint = 2132018072;
    public static final int set_threshold_dialog_title = 2132018073;
    public static final int status_bar_notification_info_overflow = 2132018101;
    /**
     * The last inline-initialized field; its value is the largest in the list, matching the name
     * order.
     */
    public static final int tracking_msg_timeout = 2132018135;

    static {
        // Runs once, when the class is first initialized. Reading a compile-time constant field
        // does not trigger that, since its value is already copied into the reader, but reading
        // any of these blank finals does.
        app_name = 2132017253;
        forus_proteus_antispoof_sdk_version = 2132017560;
        forus_sdk_version = 2132017562;
        no_camera_permission = 2132017803;
        // Last of the five assignments; together they give every blank final declared above its
        // value.
        ok = 2132017832;
    }
}
