/*
 * Declares named int compile-time constants only, in character-code order of name with strictly
 * rising values. Their values run from 2131558429 to 2131558654, a range between DrawableIds and
 * NavGraphIds. javac inlines each value into the classes that read it, so a change reaches them
 * only after they are recompiled.
 */
package com.cysazo.upi.psp;

/**
 * Final, so it cannot be subclassed. With no declared constructor it gets a public default one,
 * but every field is static, so instances hold nothing.
 */
public final class LayoutIds {
  /**
   * Lowest value, 2131558429. The next constant is 10 higher (2131558439), so values are not
   * consecutive indexes.
   */
  public static final int activity_launch_ui_sdk = 2131558429;

  public static final int cell_accounts_balance = 2131558439;

  public static final int cell_accounts_list = 2131558440;

  public static final int cell_beneficiary_history = 2131558441;

  public static final int cell_block_upi = 2131558442;

  public static final int cell_business_category = 2131558443;

  public static final int cell_complain_list = 2131558444;

  public static final int cell_mandates_history = 2131558445;

  public static final int cell_my_mandates = 2131558446;

  public static final int cell_pending_transaction = 2131558447;

  public static final int cell_row_menu_items = 2131558448;

  public static final int cell_row_sub_menu_items = 2131558449;

  public static final int cell_safety_check_points = 2131558450;

  public static final int cell_suggested_upi = 2131558451;

  public static final int cell_transaction_history = 2131558452;

  public static final int cell_transaction_query = 2131558453;

  public static final int cell_upi_accounts = 2131558454;

  public static final int cell_upi_number = 2131558455;

  /**
   * custom_toast at 2131558458 is 3 above cell_upi_number at 2131558455.
   */
  public static final int custom_toast = 2131558458;

  /**
   * The dailog_ names sort before dialog_ by character code and take the lower values, 2131558459
   * to 2131558462, keeping order and value in step.
   */
  public static final int dailog_beneficiary = 2131558459;

  public static final int dailog_safety_check_dos_donot = 2131558460;

  public static final int dailog_upilite_enable_dos_donot = 2131558461;

  public static final int dailog_upinumber_consent = 2131558462;

  /**
   * dialog_aadhaar_consent is 16 above dailog_upinumber_consent (2131558478 − 2131558462).
   */
  public static final int dialog_aadhaar_consent = 2131558478;

  public static final int dialog_accept_collect_request = 2131558479;

  public static final int dialog_bottomsheet_auto_read_otp = 2131558480;

  public static final int dialog_bottomsheet_change_pin_error = 2131558481;

  public static final int dialog_bottomsheet_confirm_collect_request = 2131558482;

  public static final int dialog_bottomsheet_confirm_mandate = 2131558483;

  public static final int dialog_bottomsheet_confirm_send_money = 2131558484;

  public static final int dialog_bottomsheet_provider = 2131558485;

  public static final int dialog_bottomsheet_select_category = 2131558486;

  public static final int dialog_box = 2131558487;

  public static final int dialog_confirmation = 2131558488;

  public static final int dialog_custom_progress = 2131558489;

  public static final int dialog_delete_bene_contact = 2131558490;

  public static final int dialog_display_balance = 2131558491;

  public static final int dialog_info_message = 2131558492;

  public static final int dialog_my_qr_code = 2131558493;

  public static final int dialog_sms_sent = 2131558494;

  public static final int dialog_sms_sent_fail = 2131558495;

  public static final int dialog_unblock_upi = 2131558496;

  public static final int dialog_view_download_image = 2131558497;

  public static final int dialog_view_repo_msg = 2131558498;

  /**
   * The fragment_ block starts at 2131558507, 9 above dialog_view_repo_msg.
   */
  public static final int fragment_account_list = 2131558507;

  public static final int fragment_add_bank_account = 2131558508;

  public static final int fragment_add_beneficiary = 2131558509;

  public static final int fragment_add_money_to_lite = 2131558510;

  public static final int fragment_beneficiary = 2131558512;

  public static final int fragment_business_detail_complete = 2131558513;

  public static final int fragment_change_upi_pin = 2131558514;

  public static final int fragment_check_balance = 2131558515;

  public static final int fragment_collect_money = 2131558516;

  public static final int fragment_complaint_list = 2131558517;

  public static final int fragment_complaint_status = 2131558518;

  public static final int fragment_confirm_upi = 2131558519;

  public static final int fragment_create_mandate = 2131558520;

  public static final int fragment_create_upi = 2131558521;

  public static final int fragment_create_upi_number = 2131558522;

  public static final int fragment_dashboard = 2131558523;

  public static final int fragment_generate_qr_code = 2131558524;

  public static final int fragment_get_started = 2131558525;

  public static final int fragment_home = 2131558526;

  public static final int fragment_manage_upi_number = 2131558527;

  public static final int fragment_mandate_details = 2131558528;

  public static final int fragment_mandate_history = 2131558529;

  public static final int fragment_my_mandate = 2131558530;

  /**
   * fragment_my_mandate1 sorts right after fragment_my_mandate and is exactly one above it
   * (2131558531 vs 2131558530).
   */
  public static final int fragment_my_mandate1 = 2131558531;

  public static final int fragment_my_profile = 2131558532;

  public static final int fragment_my_qr_code = 2131558533;

  public static final int fragment_pay_to_contact = 2131558534;

  public static final int fragment_pay_to_global_qr = 2131558535;

  public static final int fragment_pay_to_upi_number = 2131558536;

  public static final int fragment_pay_with_qr = 2131558537;

  public static final int fragment_payment_beneficiary = 2131558538;

  public static final int fragment_payment_completed = 2131558539;

  public static final int fragment_payment_options = 2131558540;

  public static final int fragment_pending_mandate = 2131558541;

  public static final int fragment_pending_requests = 2131558542;

  /**
   * fragment_remove_account at 2131558544 skips 2131558543. No name here holds that value.
   */
  public static final int fragment_remove_account = 2131558544;

  public static final int fragment_scan_qr_code = 2131558545;

  public static final int fragment_scan_qr_from_file = 2131558546;

  public static final int fragment_send_money = 2131558547;

  public static final int fragment_set_mpin_reclaim = 2131558548;

  public static final int fragment_set_upi_pin = 2131558549;

  public static final int fragment_splash = 2131558550;

  public static final int fragment_terms_conditions = 2131558551;

  public static final int fragment_transaction_history = 2131558552;

  public static final int fragment_unblock_upi = 2131558553;

  public static final int fragment_upi_global = 2131558554;

  public static final int fragment_upi_safety = 2131558555;

  public static final int fragment_upilite_enable_steps = 2131558556;

  public static final int fragment_verify_mobile_number = 2131558557;

  public static final int fragment_webview = 2131558558;

  public static final int fragment_welcome = 2131558559;

  public static final int layout_toolbar = 2131558574;

  /**
   * Highest value, 2131558654, 80 above layout_toolbar. It stays below NavGraphIds' 2131820544, so
   * values from the two classes never collide.
   */
  public static final int row_dispute_list = 2131558654;
}
