/*
 * Declares named int constants and nothing else: no methods, no state beyond the fields. Every
 * field is public static final with a literal initializer, so each is a compile-time constant.
 * javac copies its value into every class that reads it, so a changed value reaches those classes
 * only after they are recompiled. Names are in character-code order, and the values rise strictly
 * with them. No two fields share a value.
 */
package com.cysazo.upi.psp;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance holds nothing because every field is static.
 */
public final class DrawableIds {
  /**
   * Lowest value in the file, 2131230763. Each later constant is larger than the one above it, so
   * where a new name sorts also shows which values it must fall between. As constant expressions
   * these can be switch case labels, and there two equal values would fail to compile.
   */
  public static final int aadhaar = 2131230763;

  /**
   * The step from aadhaar to autoplay_upi is 80 (2131230843 − 2131230763). Values are not
   * contiguous, so no position or count can be worked out from a value.
   */
  public static final int autoplay_upi = 2131230843;

  public static final int baseline_circle_24 = 2131230848;

  public static final int bg_pin_round = 2131230851;

  public static final int bhimupi = 2131230852;

  /**
   * button_background_drawable through card form an unbroken run, 2131230864 to 2131230870: seven
   * names, seven consecutive values.
   */
  public static final int button_background_drawable = 2131230864;

  public static final int button_bg_dialog_ok_drawable = 2131230865;

  public static final int button_bg_drawable = 2131230866;

  public static final int button_corner_background = 2131230867;

  public static final int button_delete_bg_drawable = 2131230868;

  public static final int button_text_bg_drawable = 2131230869;

  public static final int card = 2131230870;

  public static final int circle_black = 2131230873;

  /**
   * fcm_push_icon sits 32 above circle_black (2131230905 − 2131230873). The values between them
   * belong to no name in this class.
   */
  public static final int fcm_push_icon = 2131230905;

  public static final int ic_accept_payments = 2131230931;

  public static final int ic_add_account = 2131230939;

  public static final int ic_addcirclebene = 2131230940;

  public static final int ic_app_qr = 2131230942;

  public static final int ic_arrow_down = 2131230945;

  public static final int ic_arrow_right = 2131230947;

  public static final int ic_bank_account = 2131230951;

  public static final int ic_beneficiary = 2131230954;

  public static final int ic_beneficiary_v2 = 2131230955;

  public static final int ic_bharat_qr = 2131230956;

  public static final int ic_camera = 2131230963;

  public static final int ic_cancel_red = 2131230964;

  public static final int ic_change_upi_pin = 2131230965;

  public static final int ic_check_balance = 2131230966;

  public static final int ic_check_balance_white = 2131230967;

  public static final int ic_check_balance_white_v2 = 2131230968;

  public static final int ic_checked = 2131230970;

  public static final int ic_close_black = 2131230973;

  public static final int ic_collect_money = 2131230974;

  public static final int ic_collect_money_v2 = 2131230975;

  public static final int ic_complaint_list = 2131230976;

  public static final int ic_connect = 2131230977;

  public static final int ic_create_new = 2131230978;

  public static final int ic_credit_card = 2131230979;

  public static final int ic_delete = 2131230980;

  public static final int ic_deregister_profile = 2131230981;

  public static final int ic_down_arrow = 2131230982;

  public static final int ic_down_next = 2131230983;

  public static final int ic_download = 2131230984;

  public static final int ic_e_rupee = 2131230985;

  public static final int ic_edit_profile = 2131230987;

  public static final int ic_expand = 2131230989;

  public static final int ic_flash_off = 2131230992;

  public static final int ic_flash_on = 2131230993;

  public static final int ic_frame = 2131230996;

  public static final int ic_gallery = 2131230997;

  public static final int ic_generate_qr = 2131230998;

  public static final int ic_get_started = 2131230999;

  public static final int ic_green_tick = 2131231001;

  public static final int ic_help = 2131231002;

  public static final int ic_info = 2131231008;

  public static final int ic_language = 2131231011;

  public static final int ic_launcher_background = 2131231012;

  public static final int ic_launcher_foreground = 2131231013;

  public static final int ic_list_store = 2131231014;

  public static final int ic_lite_one = 2131231015;

  public static final int ic_logo = 2131231016;

  public static final int ic_long_arrow_gray = 2131231017;

  public static final int ic_long_arrow_green = 2131231018;

  public static final int ic_manage_orange = 2131231022;

  public static final int ic_manage_white = 2131231023;

  public static final int ic_my_mandates = 2131231029;

  public static final int ic_my_mandates_white = 2131231030;

  public static final int ic_my_mandates_white_v2 = 2131231031;

  public static final int ic_my_profile = 2131231032;

  public static final int ic_my_qr_code = 2131231033;

  public static final int ic_next_orange = 2131231034;

  public static final int ic_next_white = 2131231035;

  public static final int ic_orange_rect = 2131231036;

  public static final int ic_otp_bg = 2131231037;

  public static final int ic_pay_to_contact = 2131231039;

  public static final int ic_pay_upi_number = 2131231040;

  public static final int ic_pending_request = 2131231041;

  public static final int ic_pending_request_v2 = 2131231042;

  public static final int ic_person = 2131231043;

  public static final int ic_profile_home = 2131231045;

  public static final int ic_qr_code_img = 2131231046;

  public static final int ic_radio_check = 2131231047;

  public static final int ic_radio_off = 2131231048;

  public static final int ic_radio_on = 2131231049;

  public static final int ic_radio_uncheck = 2131231050;

  public static final int ic_refresh = 2131231051;

  public static final int ic_request_received = 2131231052;

  public static final int ic_request_received_white = 2131231053;

  public static final int ic_saferty_check_shield = 2131231054;

  public static final int ic_scan_qr_code = 2131231055;

  public static final int ic_scan_qr_code_v2 = 2131231056;

  public static final int ic_search = 2131231057;

  public static final int ic_send_money = 2131231059;

  public static final int ic_send_money_v2 = 2131231060;

  public static final int ic_share = 2131231061;

  public static final int ic_sim1 = 2131231062;

  public static final int ic_sim2 = 2131231063;

  public static final int ic_splash_logo = 2131231065;

  public static final int ic_switch_off = 2131231066;

  public static final int ic_switch_on = 2131231067;

  public static final int ic_temp_profile = 2131231068;

  public static final int ic_temp_square_profile = 2131231069;

  public static final int ic_tick = 2131231070;

  public static final int ic_tick_gray = 2131231071;

  public static final int ic_tick_green = 2131231072;

  public static final int ic_tick_green_solid = 2131231073;

  public static final int ic_tick_orange = 2131231076;

  public static final int ic_top_back = 2131231077;

  public static final int ic_top_bank_logo = 2131231078;

  public static final int ic_top_profile = 2131231079;

  public static final int ic_topbar = 2131231080;

  public static final int ic_transaction_history = 2131231081;

  public static final int ic_transaction_history_v2 = 2131231082;

  public static final int ic_unblock_user = 2131231084;

  public static final int ic_uncheck = 2131231085;

  public static final int ic_upi_global = 2131231086;

  public static final int ic_upi_info = 2131231087;

  public static final int ic_upi_logo = 2131231088;

  public static final int ic_upi_mandate_orange = 2131231089;

  public static final int ic_upi_mandate_white = 2131231090;

  public static final int ic_upi_number = 2131231092;

  public static final int ic_wallet = 2131231097;

  public static final int ic_wallet_v2 = 2131231098;

  public static final int ic_white_thumb = 2131231099;

  /**
   * powered_by_pl_logo is 86 above ic_white_thumb (2131231185 − 2131231099), the widest step
   * between neighbours in this file.
   */
  public static final int powered_by_pl_logo = 2131231185;

  public static final int powered_by_stpl_logo = 2131231186;

  public static final int rounded_corner_app_border_white_rect = 2131231191;

  /**
   * The selector_ names hold the unbroken run 2131231201 to 2131231211: eleven names on eleven
   * consecutive values.
   */
  public static final int selector_check_uncheck = 2131231201;

  public static final int selector_checkbox = 2131231202;

  public static final int selector_orange_light_orange_background = 2131231203;

  public static final int selector_radio_checkbox = 2131231204;

  public static final int selector_radiobutton = 2131231205;

  public static final int selector_radiocheck_uncheck = 2131231206;

  public static final int selector_sim_background = 2131231207;

  public static final int selector_tab = 2131231208;

  public static final int selector_tab_background = 2131231209;

  public static final int selector_tab_text_color = 2131231210;

  public static final int selector_track = 2131231211;

  /**
   * The small_rounded_corner_ names likewise fill 2131231213 to 2131231223 with no gap, eleven
   * names in character-code order.
   */
  public static final int small_rounded_corner_app_green_border_rect = 2131231213;

  public static final int small_rounded_corner_black1_border_white_rect = 2131231214;

  public static final int small_rounded_corner_gray2_border_white_rect = 2131231215;

  public static final int small_rounded_corner_grayborder_transparent_rect = 2131231216;

  public static final int small_rounded_corner_green_rect = 2131231217;

  public static final int small_rounded_corner_greenborder_rect = 2131231218;

  public static final int small_rounded_corner_light_orange_bg = 2131231219;

  public static final int small_rounded_corner_light_orange_rect = 2131231220;

  public static final int small_rounded_corner_more_light_orange_bg = 2131231221;

  public static final int small_rounded_corner_orange_rect = 2131231222;

  public static final int small_rounded_corner_transparentborder_rect = 2131231223;

  /**
   * switch_active_thumb is 16 above the previous constant (2131231239 − 2131231223).
   */
  public static final int switch_active_thumb = 2131231239;

  public static final int switch_active_track = 2131231240;

  public static final int tab_selected_black = 2131231241;

  public static final int tab_unselected_black = 2131231242;

  public static final int top_rounded_bottomsheet_bg = 2131231247;

  public static final int top_rounded_white_bg = 2131231248;

  /**
   * upi_logo and ic_upi_logo are separate constants, 2131231251 and 2131231088. Using one name in
   * place of the other passes a different value.
   */
  public static final int upi_logo = 2131231251;

  public static final int upi_number_active = 2131231252;

  public static final int upi_number_delete = 2131231253;

  public static final int upi_number_inactive = 2131231254;

  public static final int upi_safety = 2131231255;

  public static final int very_small_rounded_corner_grayborder_transparent_rect = 2131231256;

  /**
   * Highest value here, 2131231257, is still below LayoutIds' lowest, 2131558429. The ranges of
   * DrawableIds, LayoutIds, NavGraphIds, SecureStringIds and StyleIds do not overlap, so no value
   * in one equals a value in another.
   */
  public static final int very_small_rounded_corner_green_rect = 2131231257;
}
