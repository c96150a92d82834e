/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no state
 * besides the constants, and no call order to keep. Every member is public, static and final with
 * a literal value, so the Java compiler treats each one as a constant variable. It copies that
 * number into any class that names it, and each constant can serve as a case label in a switch
 * over an int. No two constants here share a value, so such a switch never meets duplicate labels.
 * This class never reads or compares its own numbers.
 */
package com.cysazo.upi.psp;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every member is static.
 * Reading one of these constants needs no instance. Because each is a constant variable, naming
 * one from another class does not by itself cause this class to be initialized.
 */
public final class ResourceIds {
    /**
     * The declarations from here down to welcomeFragment are not in numeric order:
     * accountListFragment (2131361846) comes before aaction_scan_to_to_pay_qr (2131361809), and
     * dashboardFragment (2131362202) comes before constRoot (2131362147). Each value in this block
     * fills a gap in the ascending run that starts at acceptRejectContainer. Declaration order has
     * no effect at run time, since every value is a literal. GetStartedFragment holds the smallest
     * number in the class, 2131361797.
     */
    public static final int GetStartedFragment = 2131361797;
    public static final int TermsConditionFragment = 2131361808;
    public static final int accountListFragment = 2131361846;
    /**
     * Callers refer to this constant by its exact spelling. It is a separate constant from
     * action_scan_to_to_pay_to_global (2131361938), and its value 2131361809 sits between
     * TermsConditionFragment (2131361808) and acceptRejectContainer (2131361812). Renaming it
     * means changing every compile-time reference, or those classes stop compiling.
     */
    public static final int aaction_scan_to_to_pay_qr = 2131361809;
    public static final int addBankAccountFragment = 2131361963;
    public static final int addBeneficiaryFragment = 2131361964;
    public static final int addMoneyToLiteFragment = 2131361965;
    /**
     * beneficiaryFragment (2131362004) and beneficiaryPaymentFragment (2131362005) further down
     * hold adjacent numbers. A slip between the two still compiles and yields a value off by one.
     */
    public static final int beneficiaryFragment = 2131362004;
    public static final int businessDetailCompleteFragment = 2131362063;
    public static final int changeUpiPinFragment = 2131362106;
    public static final int checkBalanceFragment = 2131362107;
    /**
     * clSelectVPA (2131362126) and clSelectVpa further down (2131362127) differ only in letter
     * case. Java treats them as two distinct identifiers, so picking the wrong one compiles
     * cleanly and gives a number one lower or higher.
     */
    public static final int clSelectVPA = 2131362126;
    public static final int collectMoneyFragment = 2131362139;
    public static final int complaintListFragment = 2131362141;
    public static final int complaintStatusFragment = 2131362142;
    /**
     * The values from collectMoneyFragment to createUpiNumberFragment (2131362139, 2131362141,
     * 2131362142, 2131362144, 2131362166, 2131362167, 2131362168), together with constRoot
     * (2131362147), all fall in the gap between clTermsConditions (2131362128) and crop_image_view
     * (2131362169) in the sorted run below. That is why a number picked from that gap can already
     * be taken by a constant in this top block.
     */
    public static final int confirmUpiFragment = 2131362144;
    public static final int createMandateFragment = 2131362166;
    public static final int createUpiFragment = 2131362167;
    public static final int createUpiNumberFragment = 2131362168;
    /**
     * cvAccept (2131362176), cvDismiss (2131362185), cvResend (2131362193) and cvTabOptions1
     * (2131362197) interleave with the cv constants lower down. Together they cover every number
     * from 2131362176 to 2131362200 with no hole, so a new cv constant cannot take a value inside
     * that range without a duplicate.
     */
    public static final int cvAccept = 2131362176;
    public static final int cvDismiss = 2131362185;
    public static final int cvResend = 2131362193;
    /**
     * cvTabOptions1 (2131362197) lies between cvTabOptions (2131362196) and cvTransactionHistory
     * (2131362198) in value, although it is declared far from both. The two tab names differ only
     * by the trailing digit.
     */
    public static final int cvTabOptions1 = 2131362197;
    public static final int dashboardFragment = 2131362202;
    /**
     * constRoot (2131362147) is smaller than dashboardFragment (2131362202) on the line above. It
     * is the one place in this block where the numbers go backwards after the opening lines.
     */
    public static final int constRoot = 2131362147;
    /**
     * homeFragment (2131362425) fills part of the gap between guideline (2131362411) and
     * iconAadhaarCard (2131362430) in the sorted run.
     */
    public static final int homeFragment = 2131362425;
    /**
     * nav_graph (2131362760) and nav_host_fragment further down (2131362761) are adjacent numbers
     * under similar names. nav_graph also sits between nameText (2131362758) and
     * nav_host_fragment.
     */
    public static final int nav_graph = 2131362760;
    /**
     * paymentOptionFragment (2131362817) comes right after paymentCompletedFragment (2131362816)
     * in value. Together with the payTo constants it makes the run 2131362812 through 2131362817
     * contiguous.
     */
    public static final int paymentOptionFragment = 2131362817;
    /**
     * upiGlobalFragment (2131363444), upiSafetyFragment (2131363446) and
     * verifyMobileNumberFragment (2131363451) slot between unblockUpi (2131363439), upiLogo
     * (2131363445), upilayout (2131363447) and view (2131363454). When adding a constant near
     * these names, check both this block and the sorted run for a clash.
     */
    public static final int upiGlobalFragment = 2131363444;
    public static final int upiSafetyFragment = 2131363446;
    public static final int verifyMobileNumberFragment = 2131363451;
    /**
     * webViewFragment (2131363477) is one above webView (2131363476), under names that differ only
     * by a suffix.
     */
    public static final int webViewFragment = 2131363477;
    /**
     * welcomeFragment (2131363480) is the largest value in the class. It is well below
     * Integer.MAX_VALUE (2147483647), so every literal here fits in an int without a cast or
     * suffix.
     */
    public static final int welcomeFragment = 2131363480;
    /**
     * From here to the end of the class, each value is larger than the one on the line before,
     * with gaps in places. This ordering makes it quick to see where a new number would fall. For
     * example, acceptRejectContainer (2131361812) is followed by accountText (2131361847), leaving
     * 2131361813 through 2131361845 free except for the two taken in the top block (2131361846 and
     * none other below it).
     */
    public static final int acceptRejectContainer = 2131361812;
    public static final int accountText = 2131361847;
    /**
     * The action_ constants run from 2131361852 to 2131361958. Between
     * action_add_money_to_setUpiPinFragment (2131361855) and
     * action_beneficiary_to_add_beneficiary_Fragment (2131361863), the numbers 2131361856 through
     * 2131361862 are held by no constant in this class.
     */
    public static final int action_account_list_to_set_upi_pin = 2131361852;
    public static final int action_addBeneficiary_to_beneficiaryPaymentFragment = 2131361853;
    public static final int action_add_bank_account_to_home_fragment = 2131361854;
    public static final int action_add_money_to_setUpiPinFragment = 2131361855;
    public static final int action_beneficiary_to_add_beneficiary_Fragment = 2131361863;
    /**
     * action_checkBalanceFragment_to_setUpiPinFragment (2131361864) and
     * action_collect_money_to_payment_completed (2131361866) leave 2131361865 unused. Likewise
     * action_confirm_upi_to_home_fragment (2131361870) and
     * action_createMandate_to_setUpiPinFragment (2131361873) leave 2131361871 and 2131361872
     * unused.
     */
    public static final int action_checkBalanceFragment_to_setUpiPinFragment = 2131361864;
    public static final int action_collect_money_to_payment_completed = 2131361866;
    public static final int action_complain_list_to_complain_status = 2131361867;
    public static final int action_complaintStatusFragment_to_homeFragment = 2131361868;
    public static final int action_complete_to_payment_option = 2131361869;
    public static final int action_confirm_upi_to_home_fragment = 2131361870;
    public static final int action_createMandate_to_setUpiPinFragment = 2131361873;
    public static final int action_create_mandate_to_mandate_detail = 2131361874;
    public static final int action_create_upi_to_add_bank = 2131361875;
    public static final int action_dashboard_to_verify_number = 2131361876;
    /**
     * 2131361877 is free between action_dashboard_to_verify_number and action_generate_qr_my_qr.
     * 2131361880 and 2131361881 are free between action_get_started_to_dashboard and
     * action_homeFragment_self4.
     */
    public static final int action_generate_qr_my_qr = 2131361878;
    public static final int action_get_started_to_dashboard = 2131361879;
    public static final int action_homeFragment_self4 = 2131361882;
    public static final int action_homeFragment_to_myQrFragment = 2131361883;
    /**
     * The identifier is used exactly as spelled, including the trailing digits. From here through
     * action_home_to_welcome the values climb by one per line, from 2131361884 to 2131361907,
     * leaving no free number inside that stretch.
     */
    public static final int action_homeFragment_to_transactionHistoryFragment22 = 2131361884;
    public static final int action_home_fragment_pay_to_upi_number = 2131361885;
    public static final int action_home_fragment_to_beneficiary_fragment = 2131361886;
    public static final int action_home_fragment_to_collect_money = 2131361887;
    public static final int action_home_fragment_to_generate_qr = 2131361888;
    public static final int action_home_fragment_to_pay_qr = 2131361889;
    public static final int action_home_fragment_to_pay_to_global = 2131361890;
    public static final int action_home_fragment_to_pending_request = 2131361891;
    public static final int action_home_fragment_to_scan_qr = 2131361892;
    public static final int action_home_fragment_to_send_money = 2131361893;
    public static final int action_home_fragment_to_upiSafety = 2131361894;
    public static final int action_home_fragment_to_webview = 2131361895;
    public static final int action_home_to_add_bank = 2131361896;
    public static final int action_home_to_change_upi_pin = 2131361897;
    public static final int action_home_to_check_balance = 2131361898;
    public static final int action_home_to_create_mandate = 2131361899;
    public static final int action_home_to_manage_upi_number = 2131361900;
    public static final int action_home_to_my_mandate = 2131361901;
    public static final int action_home_to_pending_mandate = 2131361902;
    public static final int action_home_to_remove_account = 2131361903;
    public static final int action_home_to_set_upi_pin = 2131361904;
    public static final int action_home_to_upi_global = 2131361905;
    public static final int action_home_to_upi_lite = 2131361906;
    public static final int action_home_to_welcome = 2131361907;
    /**
     * 2131361908 lies between action_home_to_welcome and this constant and is held by nothing in
     * the class.
     */
    public static final int action_manage_to_create_upi_number = 2131361909;
    public static final int action_mandate_detail_to_create_mandate = 2131361910;
    public static final int action_mandate_detail_to_mandate_history = 2131361911;
    /**
     * Between action_mandate_detail_to_mandate_history (2131361911) and this constant
     * (2131361917), the five numbers 2131361912 through 2131361916 are unused here.
     */
    public static final int action_my_mandate_to_create_mandate = 2131361917;
    public static final int action_my_mandate_to_mandate_detail = 2131361918;
    public static final int action_payToContactFragment_to_homeFragment = 2131361919;
    public static final int action_pay_global_qr_to_upi_global = 2131361920;
    public static final int action_pay_qr_to_payment_completed = 2131361921;
    public static final int action_pay_with_qr_to_set_upi_pin = 2131361922;
    public static final int action_payment_option_to_create_upi = 2131361923;
    public static final int action_pending_request_to_payment_completed = 2131361924;
    public static final int action_profile_to_account_list = 2131361925;
    public static final int action_profile_to_add_money_to_lite = 2131361926;
    public static final int action_profile_to_change_upi_pin = 2131361927;
    public static final int action_profile_to_generateQrFragment = 2131361928;
    public static final int action_profile_to_myQrFragment = 2131361929;
    public static final int action_profile_to_remove_account = 2131361930;
    public static final int action_profile_to_set_upi_pin = 2131361931;
    public static final int action_profile_to_unblock_upi = 2131361932;
    public static final int action_profile_to_welcome = 2131361933;
    /**
     * 2131361934, between action_profile_to_welcome (2131361933) and this one (2131361935), is not
     * assigned to any constant.
     */
    public static final int action_remove_account_to_paymentoptionFragment = 2131361935;
    public static final int action_scan_to_create_mandate = 2131361936;
    public static final int action_scan_to_scan_from_file = 2131361937;
    public static final int action_scan_to_to_pay_to_global = 2131361938;
    public static final int action_send_money_to_payment_completed = 2131361939;
    public static final int action_send_money_to_setUpiPinFragment = 2131361940;
    public static final int action_send_upi_number_payment_completed = 2131361941;
    public static final int action_setUpiPinReclaim_to_homeFragment = 2131361942;
    /**
     * 2131361943 and 2131361949 are the remaining holes in the action_ run: one just above this
     * line and one just above action_transactionHistoryFragment2_to_complaintStatusFragment2.
     */
    public static final int action_splashFragment_to_homeFragment = 2131361944;
    public static final int action_splashFragment_to_paymentoptionFragment = 2131361945;
    public static final int action_splashFragment_to_setUpiPinReclaim = 2131361946;
    public static final int action_splash_to_create_upi = 2131361947;
    public static final int action_splash_to_welcome = 2131361948;
    /**
     * The identifier keeps the digit 2 in both fragment names. transactionHistoryFragment2 further
     * down (2131363112) is a different constant with a different number.
     */
    public static final int action_transactionHistoryFragment2_to_complaintStatusFragment2 = 2131361950;
    public static final int action_transaction_history_to_payment_completed = 2131361951;
    public static final int action_upiGlobalFragment_to_setUpiPinFragment = 2131361952;
    public static final int action_verify_mobile_to_home_fragment = 2131361953;
    public static final int action_verify_number_to_createUpi = 2131361954;
    public static final int action_verify_number_to_payment_option = 2131361955;
    public static final int action_verify_number_to_setUpiPinReclaim = 2131361956;
    public static final int action_verify_number_to_terms_conditions = 2131361957;
    /**
     * action_welcome_to_verify_number (2131361958) closes the action_ run. The numbers that
     * follow, up to beneficiaryPaymentFragment, are taken only by addBankAccountFragment,
     * addBeneficiaryFragment, addMoneyToLiteFragment (2131361963 to 2131361965) and
     * beneficiaryFragment (2131362004) in the top block.
     */
    public static final int action_welcome_to_verify_number = 2131361958;
    public static final int beneficiaryPaymentFragment = 2131362005;
    /**
     * The btn constants from btnAccept to btnWatchNow cover 34 lines and exactly 34 numbers,
     * 2131362024 to 2131362057, with no gap. In a switch over an int, case ResourceIds.btnAccept
     * matches only 2131362024.
     */
    public static final int btnAccept = 2131362024;
    /**
     * btnAccept (2131362024) and btnAcceptPayment (2131362025) are adjacent under names that share
     * a prefix, so one can be mistaken for the other without a compile error.
     */
    public static final int btnAcceptPayment = 2131362025;
    public static final int btnActivate = 2131362026;
    public static final int btnAdd = 2131362027;
    public static final int btnAddMoney = 2131362028;
    public static final int btnApprove = 2131362029;
    public static final int btnBlock = 2131362030;
    public static final int btnContinue = 2131362031;
    public static final int btnCreate = 2131362032;
    public static final int btnDelete = 2131362033;
    public static final int btnDismiss = 2131362034;
    public static final int btnEnableUPILite = 2131362035;
    public static final int btnExecute = 2131362036;
    public static final int btnGenerate = 2131362037;
    public static final int btnGetStarted = 2131362038;
    public static final int btnHistory = 2131362039;
    public static final int btnLoadMore = 2131362040;
    public static final int btnNext = 2131362041;
    /**
     * Each class that uses this constant gets 2131362042 written into its own compiled code. If
     * the literal here is changed, classes compiled earlier keep 2131362042 until they are
     * recompiled, so all dependent code has to be rebuilt together with this class.
     */
    public static final int btnOkay = 2131362042;
    public static final int btnProceed = 2131362043;
    public static final int btnReactivate = 2131362044;
    public static final int btnReject = 2131362045;
    public static final int btnResetPin = 2131362046;
    public static final int btnRevoke = 2131362047;
    /**
     * btnRevoke (2131362047) and btnRevokeMandate (2131362048) differ only by a suffix and hold
     * consecutive numbers.
     */
    public static final int btnRevokeMandate = 2131362048;
    public static final int btnSpam = 2131362049;
    public static final int btnStartNow = 2131362050;
    public static final int btnSubmit = 2131362051;
    public static final int btnSubmitRequest = 2131362052;
    public static final int btnSuspend = 2131362053;
    public static final int btnTryAgain = 2131362054;
    public static final int btnUnblock = 2131362055;
    public static final int btnUpdate = 2131362056;
    public static final int btnWatchNow = 2131362057;
    /**
     * button_scan (2131362065) follows btnWatchNow (2131362057). The only number in between that
     * is taken is 2131362063, by businessDetailCompleteFragment in the top block.
     */
    public static final int button_scan = 2131362065;
    public static final int cardViewDialog = 2131362075;
    public static final int card_selectedItem = 2131362077;
    /**
     * checkbox_consent (2131362111) and the chk constants (2131362114 to 2131362118) are separate
     * ids despite the shared meaning of their prefixes. 2131362112 and 2131362113 are unused,
     * while 2131362106 and 2131362107 belong to changeUpiPinFragment and checkBalanceFragment.
     */
    public static final int checkbox_consent = 2131362111;
    public static final int chkAgreeTerms = 2131362114;
    public static final int chkBankAccount = 2131362115;
    public static final int chkSetAsPrimaryAccount = 2131362116;
    public static final int chkShareToPayee = 2131362117;
    /**
     * chkTerms (2131362118), chkAgreeTerms (2131362114) and clTermsConditions (2131362128) are
     * three distinct numbers.
     */
    public static final int chkTerms = 2131362118;
    public static final int clBhimUpi = 2131362123;
    public static final int clDebitView = 2131362124;
    public static final int clIdbiUpi = 2131362125;
    public static final int clSelectVpa = 2131362127;
    public static final int clTermsConditions = 2131362128;
    /**
     * crop_image_view (2131362169) is the first value after createUpiNumberFragment (2131362168)
     * in the top block, so that stretch is contiguous across both blocks.
     */
    public static final int crop_image_view = 2131362169;
    public static final int cvBene = 2131362177;
    public static final int cvCancel = 2131362178;
    public static final int cvCheckBalance = 2131362179;
    public static final int cvCollectMoney = 2131362180;
    public static final int cvConfirm = 2131362181;
    public static final int cvConfirmCard = 2131362182;
    public static final int cvDetail = 2131362183;
    public static final int cvDirections = 2131362184;
    public static final int cvMyMandates = 2131362186;
    public static final int cvMyQrCode = 2131362187;
    public static final int cvOk = 2131362188;
    public static final int cvPayToContact = 2131362189;
    public static final int cvPayToUpiNumber = 2131362190;
    public static final int cvPendingMandates = 2131362191;
    public static final int cvPendingRequest = 2131362192;
    public static final int cvScanQrCode = 2131362194;
    public static final int cvSendMoney = 2131362195;
    public static final int cvTabOptions = 2131362196;
    public static final int cvTransactionHistory = 2131362198;
    public static final int cvUpiLite = 2131362199;
    public static final int cvYes = 2131362200;
    /**
     * dateOption (2131362204) and disputeText (2131362228) follow cvYes (2131362200). 2131362201
     * and 2131362203 are unused here, and 2131362202 belongs to dashboardFragment.
     */
    public static final int dateOption = 2131362204;
    public static final int disputeText = 2131362228;
    /**
     * The edt constants from edtAadhaarDigits to edtVpaName span 60 lines and exactly 60 numbers,
     * 2131362247 to 2131362306. Adding one inside this range would duplicate a value.
     */
    public static final int edtAadhaarDigits = 2131362247;
    public static final int edtAccount = 2131362248;
    public static final int edtAccountType = 2131362249;
    public static final int edtAmount = 2131362250;
    public static final int edtBaseAmount = 2131362251;
    public static final int edtCardDigits = 2131362252;
    public static final int edtCollectFrom = 2131362253;
    public static final int edtDepositTo = 2131362254;
    public static final int edtEnTipsAmount = 2131362255;
    public static final int edtEndDate = 2131362256;
    public static final int edtExpTime = 2131362257;
    public static final int edtExpiryDate = 2131362258;
    public static final int edtFromAccount = 2131362259;
    public static final int edtFromDate = 2131362260;
    public static final int edtFromVpa = 2131362261;
    public static final int edtGSTINCENTIVE = 2131362262;
    public static final int edtGSTPCT = 2131362263;
    public static final int edtGstIn = 2131362264;
    /**
     * edtIFSC (2131362265) and edtIfsc (2131362266) differ only in letter case and are distinct
     * ids. The same holds for edtUpi (2131362301), edtUpiId (2131362302) and edtUpis (2131362303),
     * which differ only by a suffix.
     */
    public static final int edtIFSC = 2131362265;
    public static final int edtIfsc = 2131362266;
    public static final int edtInvoice = 2131362267;
    public static final int edtInvoiceCESS = 2131362268;
    public static final int edtInvoiceCGST = 2131362269;
    public static final int edtInvoiceDate = 2131362270;
    public static final int edtInvoiceGST = 2131362271;
    public static final int edtInvoiceIGST = 2131362272;
    public static final int edtInvoiceName = 2131362273;
    public static final int edtInvoiceSGST = 2131362274;
    public static final int edtMandateName = 2131362275;
    public static final int edtMandateNickName = 2131362276;
    public static final int edtMerchantName = 2131362277;
    public static final int edtMerchantVpa = 2131362278;
    public static final int edtMobileNumber = 2131362279;
    public static final int edtNameBene = 2131362280;
    public static final int edtNickName = 2131362281;
    public static final int edtRefId = 2131362282;
    public static final int edtRemarks = 2131362283;
    public static final int edtSearch = 2131362284;
    public static final int edtSelectAccount = 2131362285;
    public static final int edtSelectAmountRule = 2131362286;
    public static final int edtSelectBank = 2131362287;
    public static final int edtSelectDebitAccount = 2131362288;
    public static final int edtSelectDebitDate = 2131362289;
    public static final int edtSelectFrequency = 2131362290;
    public static final int edtSelectFromAccount = 2131362291;
    public static final int edtSelectLanguage = 2131362292;
    public static final int edtSelectToAccount = 2131362293;
    public static final int edtSelectType = 2131362294;
    public static final int edtSelectVpa = 2131362295;
    public static final int edtSelectedUpiId = 2131362296;
    public static final int edtStartDate = 2131362297;
    public static final int edtToAccount = 2131362298;
    public static final int edtToUpiNumber = 2131362299;
    public static final int edtToVpa = 2131362300;
    public static final int edtUpi = 2131362301;
    public static final int edtUpiId = 2131362302;
    public static final int edtUpis = 2131362303;
    public static final int edtVPABene = 2131362304;
    public static final int edtVpaAddress = 2131362305;
    public static final int edtVpaName = 2131362306;
    /**
     * frMandateQR (2131362354) comes after a long stretch with no constants here, from 2131362307
     * through 2131362353.
     */
    public static final int frMandateQR = 2131362354;
    public static final int frmContent = 2131362365;
    public static final int frmCreateNew = 2131362366;
    public static final int frmExisting = 2131362367;
    /**
     * generateQrCodeFragment (2131362385) is the only constant between frmExisting (2131362367)
     * and groupAccountIFSC (2131362405).
     */
    public static final int generateQrCodeFragment = 2131362385;
    public static final int groupAccountIFSC = 2131362405;
    public static final int groupLiteBalance = 2131362406;
    public static final int groupUPI = 2131362407;
    public static final int guideline = 2131362411;
    public static final int iconAadhaarCard = 2131362430;
    public static final int iconDebitCard = 2131362431;
    public static final int ifscText = 2131362436;
    public static final int image = 2131362439;
    /**
     * img1 (2131362444) and img2 (2131362446) leave 2131362445 unassigned between them. image
     * (2131362439) is a separate constant from both.
     */
    public static final int img1 = 2131362444;
    public static final int img2 = 2131362446;
    /**
     * The img constants from imgAcceptPayments to imgUpiTick cover 46 lines and exactly 46
     * numbers, 2131362448 to 2131362493, with no gap.
     */
    public static final int imgAcceptPayments = 2131362448;
    public static final int imgAmount = 2131362449;
    public static final int imgAmountRuleArrow = 2131362450;
    public static final int imgBankIcon = 2131362451;
    public static final int imgBottomLogo = 2131362452;
    public static final int imgCancel = 2131362453;
    public static final int imgClose = 2131362454;
    public static final int imgCloseSearch = 2131362455;
    public static final int imgConnect = 2131362456;
    public static final int imgDebitArrow = 2131362457;
    public static final int imgDelete = 2131362458;
    public static final int imgFlash = 2131362459;
    public static final int imgFrame = 2131362460;
    public static final int imgFrequencyArrow = 2131362461;
    public static final int imgGallery = 2131362462;
    public static final int imgGetStarted = 2131362463;
    public static final int imgIdbiUpi = 2131362464;
    public static final int imgIdbiUpiTick = 2131362465;
    public static final int imgInitiated = 2131362466;
    public static final int imgListStore = 2131362467;
    public static final int imgMandateQr = 2131362468;
    public static final int imgMenu = 2131362469;
    public static final int imgNext = 2131362470;
    public static final int imgProcessing = 2131362471;
    public static final int imgProfile = 2131362472;
    public static final int imgQR = 2131362473;
    public static final int imgQRLogo = 2131362474;
    public static final int imgRemove = 2131362475;
    public static final int imgSafetyCheck = 2131362476;
    public static final int imgSelector = 2131362477;
    public static final int imgSim1 = 2131362478;
    public static final int imgSim2 = 2131362479;
    public static final int imgStatus = 2131362480;
    public static final int imgStep1 = 2131362481;
    public static final int imgStep2 = 2131362482;
    public static final int imgSuccessFail = 2131362483;
    public static final int imgTopBack = 2131362484;
    public static final int imgTopBar = 2131362485;
    public static final int imgTopHelp = 2131362486;
    public static final int imgTopLogo = 2131362487;
    public static final int imgTopProfile = 2131362488;
    public static final int imgTopShare = 2131362489;
    public static final int imgUpi = 2131362490;
    public static final int imgUpiDown = 2131362491;
    public static final int imgUpiSafety = 2131362492;
    public static final int imgUpiTick = 2131362493;
    /**
     * imv_accountType (2131362504) and the iv constants that follow (2131362523 to 2131362532) use
     * a different prefix from the img constants, and their numbers do not overlap that run.
     */
    public static final int imv_accountType = 2131362504;
    public static final int ivAccDropdown = 2131362523;
    public static final int ivAppLogo = 2131362524;
    public static final int ivBhimLogo = 2131362526;
    public static final int ivBhimUPI = 2131362527;
    public static final int ivNext = 2131362529;
    public static final int ivTxnType = 2131362530;
    public static final int ivUPI = 2131362531;
    public static final int ivUpiSafety = 2131362532;
    /**
     * lIFSC (2131362554), groupAccountIFSC (2131362405), ifscText (2131362436) and tvTitleIFSC
     * (2131363137) are four unrelated numbers despite sharing the letters IFSC.
     */
    public static final int lIFSC = 2131362554;
    public static final int lay_bene_name = 2131362566;
    public static final int lay_lite = 2131362567;
    public static final int lay_paused_from = 2131362568;
    public static final int lay_paused_to = 2131362569;
    public static final int lay_requestMoney = 2131362570;
    public static final int lay_sendMoney = 2131362571;
    public static final int layoutFields = 2131362573;
    public static final int layoutMain = 2131362574;
    public static final int layout_date = 2131362577;
    public static final int layout_delete = 2131362578;
    public static final int layout_delete_bene = 2131362579;
    public static final int layout_linear = 2131362580;
    public static final int layout_merchant = 2131362581;
    /**
     * The ll constants run 2131362599 to 2131362610. 2131362606 is skipped between llPaymentType
     * and llUPIID.
     */
    public static final int llAcceptTC = 2131362599;
    public static final int llAccount = 2131362600;
    public static final int llBhimLogo = 2131362601;
    public static final int llCheckAvailability = 2131362602;
    public static final int llName = 2131362603;
    public static final int llPaidUsingLite = 2131362604;
    public static final int llPaymentType = 2131362605;
    /**
     * llUPIID (2131362607) and llUpiID (2131362608) differ only in letter case. A wrong choice
     * compiles and yields a neighbouring number.
     */
    public static final int llUPIID = 2131362607;
    public static final int llUpiID = 2131362608;
    public static final int llUpiNumber = 2131362609;
    public static final int llUpiRule = 2131362610;
    /**
     * The lnr constants from lnrAadhaarData to lnrVerifyUPI span 56 lines and exactly 56 numbers,
     * 2131362615 to 2131362670.
     */
    public static final int lnrAadhaarData = 2131362615;
    public static final int lnrAddMoney = 2131362616;
    public static final int lnrAddVPAOptions = 2131362617;
    public static final int lnrAmountRule = 2131362618;
    /**
     * lnrBHIMLogo (2131362619), llBhimLogo (2131362601) and ivBhimLogo (2131362526) hold unrelated
     * numbers. Matching on letters alone will not find the right id.
     */
    public static final int lnrBHIMLogo = 2131362619;
    public static final int lnrBaseAmount = 2131362620;
    public static final int lnrBeneficiaryName = 2131362621;
    public static final int lnrBottom = 2131362622;
    public static final int lnrBottomLogo = 2131362623;
    public static final int lnrBottomOptions = 2131362624;
    public static final int lnrCardData = 2131362625;
    public static final int lnrDate = 2131362626;
    public static final int lnrDebitRule = 2131362627;
    public static final int lnrDetails = 2131362628;
    public static final int lnrDisputeStatus = 2131362629;
    public static final int lnrDownload = 2131362630;
    public static final int lnrExperience = 2131362631;
    public static final int lnrFooter = 2131362632;
    public static final int lnrLiteBalance = 2131362633;
    public static final int lnrMain = 2131362634;
    public static final int lnrMainDetails = 2131362635;
    public static final int lnrMandateOptions = 2131362636;
    public static final int lnrMandates = 2131362637;
    public static final int lnrMenu = 2131362638;
    public static final int lnrName = 2131362639;
    public static final int lnrNoOfDebits = 2131362640;
    public static final int lnrNote = 2131362641;
    public static final int lnrOptions = 2131362642;
    public static final int lnrOuter = 2131362643;
    public static final int lnrPayToAccount = 2131362644;
    public static final int lnrPayToSelf = 2131362645;
    public static final int lnrPayToVpa = 2131362646;
    public static final int lnrPayeeOptions = 2131362647;
    public static final int lnrPaymentOption = 2131362648;
    public static final int lnrPrimary = 2131362649;
    public static final int lnrQr = 2131362650;
    public static final int lnrRRN = 2131362651;
    public static final int lnrReason = 2131362652;
    public static final int lnrReference = 2131362653;
    public static final int lnrRemainingDebits = 2131362654;
    public static final int lnrRemarks = 2131362655;
    public static final int lnrRow1 = 2131362656;
    public static final int lnrRow2 = 2131362657;
    public static final int lnrRow3 = 2131362658;
    public static final int lnrSelectVPA = 2131362659;
    public static final int lnrSenderName = 2131362660;
    public static final int lnrShare = 2131362661;
    public static final int lnrSim1 = 2131362662;
    public static final int lnrSim2 = 2131362663;
    public static final int lnrSimSelection = 2131362664;
    public static final int lnrStatus = 2131362665;
    public static final int lnrTopDescription = 2131362666;
    public static final int lnrTransactionId = 2131362667;
    public static final int lnrTxnType = 2131362668;
    public static final int lnrValidity = 2131362669;
    public static final int lnrVerifyUPI = 2131362670;
    public static final int logo = 2131362673;
    public static final int mainUPIView = 2131362680;
    /**
     * manageUpiNumberFragment, mandateDetailFragment and mandateHistoryFragment take 2131362683 to
     * 2131362685. The next constant, myMandateFragment (2131362755), follows a gap of unused
     * numbers.
     */
    public static final int manageUpiNumberFragment = 2131362683;
    public static final int mandateDetailFragment = 2131362684;
    public static final int mandateHistoryFragment = 2131362685;
    public static final int myMandateFragment = 2131362755;
    /**
     * The trailing 2 is part of the identifier. No myProfileFragment without it exists in this
     * class.
     */
    public static final int myProfileFragment2 = 2131362756;
    public static final int myQrFragment = 2131362757;
    public static final int nameText = 2131362758;
    public static final int nav_host_fragment = 2131362761;
    public static final int nestedScrollView = 2131362770;
    public static final int nickNameText = 2131362774;
    /**
     * payToContactFragment through paymentCompletedFragment (2131362812 to 2131362816) continue
     * directly into paymentOptionFragment (2131362817) from the top block.
     */
    public static final int payToContactFragment = 2131362812;
    public static final int payToGlobalFragment = 2131362813;
    public static final int payToUpiNumberFragment = 2131362814;
    public static final int payWithQrCodeFragment = 2131362815;
    public static final int paymentCompletedFragment = 2131362816;
    public static final int pendingListLayout = 2131362819;
    public static final int pendingMandateFragment = 2131362820;
    public static final int pendingRequestFragment = 2131362821;
    /**
     * progress (2131362837), progress_bar_loading (2131362843) and progressbar (2131362847) are
     * three separate ids under similar names.
     */
    public static final int progress = 2131362837;
    public static final int progress_bar_loading = 2131362843;
    public static final int progressbar = 2131362847;
    /**
     * The rb constants take 2131362867 to 2131362872 in a row. rbCreateNew and rbExisting here are
     * distinct from frmCreateNew (2131362366) and frmExisting (2131362367).
     */
    public static final int rbAdhaarOtp = 2131362867;
    public static final int rbCreateNew = 2131362868;
    public static final int rbDebitCard = 2131362869;
    public static final int rbDigits = 2131362870;
    public static final int rbExisting = 2131362871;
    public static final int rbMobile = 2131362872;
    public static final int removeAccountFragment = 2131362879;
    public static final int reson_code_recycler_view = 2131362881;
    public static final int rgVpaAddType = 2131362885;
    public static final int rlAadhaarCardParentType = 2131362894;
    public static final int rlDebitCardParentType = 2131362895;
    /**
     * The rv constants from rvActiveMandates to rv_beneficiary cover 18 lines and 18 numbers,
     * 2131362899 to 2131362916. rv_upi (2131362918) and rvaSafetyCheck (2131362920) then skip one
     * number each.
     */
    public static final int rvActiveMandates = 2131362899;
    public static final int rvCategory = 2131362900;
    public static final int rvComplaint = 2131362901;
    public static final int rvCompletedMandates = 2131362902;
    public static final int rvMandateHistory = 2131362903;
    public static final int rvMenus = 2131362904;
    public static final int rvMyComplaintHistory = 2131362905;
    public static final int rvPayeeMandates = 2131362906;
    public static final int rvPayerMandates = 2131362907;
    public static final int rvPendingMandates = 2131362908;
    public static final int rvQuery = 2131362909;
    public static final int rvRequests = 2131362910;
    public static final int rvSteps = 2131362911;
    public static final int rvSubMenu = 2131362912;
    public static final int rvTransactionHistory = 2131362913;
    public static final int rvUpiAccounts = 2131362914;
    public static final int rvUpiNumber = 2131362915;
    public static final int rv_beneficiary = 2131362916;
    public static final int rv_upi = 2131362918;
    public static final int rvaSafetyCheck = 2131362920;
    /**
     * scanQRFromFileFragment (2131362931) and scanQrCodeFragment (2131362932) differ in spelling
     * and case and hold consecutive values.
     */
    public static final int scanQRFromFileFragment = 2131362931;
    public static final int scanQrCodeFragment = 2131362932;
    public static final int scrollview = 2131362939;
    public static final int sendMoneyFragment = 2131362969;
    public static final int setUpiPinFragment = 2131362970;
    /**
     * setUpiPinReclaim (2131362971) is distinct from setUpiPinFragment (2131362970) on the line
     * above.
     */
    public static final int setUpiPinReclaim = 2131362971;
    public static final int showMoreButton = 2131362979;
    public static final int showMoreText = 2131362980;
    public static final int splashFragment = 2131363023;
    public static final int subTextAadhaar = 2131363045;
    public static final int swtLocation = 2131363053;
    public static final int tabPagerIndicator = 2131363055;
    /**
     * The text-prefixed constants (2131363071 to 2131363080) are separate from the txt-prefixed
     * ones. For example, textAmount is 2131363073 while txtAmount is 2131363192.
     */
    public static final int text = 2131363071;
    public static final int textAmount = 2131363073;
    public static final int textMessage = 2131363075;
    public static final int textName = 2131363076;
    public static final int textTitle = 2131363080;
    public static final int toolbar = 2131363101;
    public static final int transactionHistory = 2131363111;
    public static final int transactionHistoryFragment2 = 2131363112;
    public static final int tvAgreeTerms = 2131363133;
    /**
     * tvTitle (2131363135), textTitle (2131363080) and txtTitle (2131363386) are three different
     * numbers for names that read alike.
     */
    public static final int tvTitle = 2131363135;
    public static final int tvTitleAccount = 2131363136;
    public static final int tvTitleIFSC = 2131363137;
    public static final int tvTitleNickName = 2131363138;
    public static final int tvTitleUPIID = 2131363139;
    public static final int tv_name = 2131363157;
    public static final int tv_scan_text = 2131363164;
    public static final int txUMN = 2131363177;
    public static final int txUpiId = 2131363178;
    /**
     * The txt constants from txtAadhaarCard to txt_otp_6 span 248 lines and the numbers 2131363179
     * to 2131363427. That range holds 249 numbers, and the one left out is 2131363228.
     */
    public static final int txtAadhaarCard = 2131363179;
    public static final int txtAcceptPaymentDesc = 2131363180;
    public static final int txtAcceptPayments = 2131363181;
    public static final int txtAccount = 2131363182;
    public static final int txtAccountName = 2131363183;
    public static final int txtAccountType = 2131363184;
    public static final int txtAccountValue = 2131363185;
    public static final int txtAction = 2131363186;
    public static final int txtActive = 2131363187;
    public static final int txtActiveStatus = 2131363188;
    public static final int txtAddMoney = 2131363189;
    public static final int txtAddMoneyTitle = 2131363190;
    public static final int txtAllMandates = 2131363191;
    public static final int txtAmount = 2131363192;
    public static final int txtAmountRule = 2131363193;
    public static final int txtAmountValue = 2131363194;
    public static final int txtBalance = 2131363195;
    public static final int txtBalanceTitle = 2131363196;
    public static final int txtBankName = 2131363197;
    public static final int txtBaseAmount = 2131363198;
    public static final int txtBaseAmountValue = 2131363199;
    public static final int txtBeneAccount = 2131363200;
    public static final int txtBeneIFSC = 2131363201;
    public static final int txtBeneName = 2131363202;
    public static final int txtBeneNickname = 2131363203;
    public static final int txtBeneVpa = 2131363204;
    public static final int txtBlockedUpi = 2131363205;
    public static final int txtCancel = 2131363206;
    public static final int txtCardDigit = 2131363207;
    public static final int txtCategory = 2131363208;
    public static final int txtChangeUpiPin = 2131363209;
    public static final int txtCheckAvailability = 2131363210;
    public static final int txtCheckBalance = 2131363211;
    public static final int txtChecksPoints = 2131363212;
    public static final int txtCollectFrom = 2131363213;
    public static final int txtCompPage = 2131363214;
    public static final int txtComplaintList = 2131363215;
    public static final int txtCompleted = 2131363216;
    public static final int txtConfirmDesc = 2131363217;
    public static final int txtConnect = 2131363218;
    public static final int txtConnectDesc = 2131363219;
    public static final int txtContent = 2131363220;
    public static final int txtConversionRate = 2131363221;
    public static final int txtCreateDate = 2131363222;
    public static final int txtCreationDate = 2131363223;
    public static final int txtCreationDateValue = 2131363224;
    public static final int txtCurrency = 2131363225;
    public static final int txtDAmountRuleValue = 2131363226;
    /**
     * 2131363228, between txtDashboard (2131363227) and txtDateValue (2131363229), is the single
     * number in the txt run that no constant holds.
     */
    public static final int txtDashboard = 2131363227;
    public static final int txtDateValue = 2131363229;
    public static final int txtDebitCard = 2131363230;
    public static final int txtDebitDate = 2131363231;
    public static final int txtDebitRule = 2131363232;
    public static final int txtDebitRuleValue = 2131363233;
    public static final int txtDepositTo = 2131363234;
    public static final int txtDeregisterProfile = 2131363235;
    public static final int txtDescription = 2131363236;
    public static final int txtDescription1 = 2131363237;
    public static final int txtDisputeStatusValue = 2131363238;
    public static final int txtDownloadPdf = 2131363239;
    public static final int txtEnTipsAmount = 2131363240;
    public static final int txtEndDate = 2131363241;
    public static final int txtErrorCode = 2131363242;
    public static final int txtExpTime = 2131363243;
    public static final int txtExpireAfter = 2131363244;
    public static final int txtExpireDateValue = 2131363245;
    public static final int txtExpiredAfter = 2131363246;
    public static final int txtExpiryDate = 2131363247;
    public static final int txtFName = 2131363248;
    public static final int txtForgotUpiPin = 2131363249;
    public static final int txtFrequency = 2131363250;
    public static final int txtFrequencyValue = 2131363251;
    public static final int txtFromNameCH = 2131363252;
    public static final int txtFromToAccount = 2131363253;
    public static final int txtFromUPI = 2131363254;
    public static final int txtFromUPIValue = 2131363255;
    /**
     * txtFromVPA (2131363256) and txtFromVpa (2131363257) differ only in letter case, and so are
     * separate ids one apart.
     */
    public static final int txtFromVPA = 2131363256;
    public static final int txtFromVpa = 2131363257;
    public static final int txtFromname = 2131363258;
    public static final int txtGSTINCENTIVE = 2131363259;
    public static final int txtGSTPCT = 2131363260;
    public static final int txtGenerateQr = 2131363261;
    public static final int txtGetStarted = 2131363262;
    public static final int txtGetStartedDesc = 2131363263;
    public static final int txtGlobalActivated = 2131363264;
    public static final int txtGstIn = 2131363265;
    public static final int txtHandle = 2131363266;
    public static final int txtHistory = 2131363267;
    public static final int txtIdbiUpiDescription = 2131363268;
    public static final int txtIdbiUpiTitle = 2131363269;
    public static final int txtInfo1 = 2131363270;
    public static final int txtInfo2 = 2131363271;
    public static final int txtInitiated = 2131363272;
    public static final int txtInvoice = 2131363273;
    public static final int txtInvoiceCESST = 2131363274;
    public static final int txtInvoiceCGST = 2131363275;
    public static final int txtInvoiceDate = 2131363276;
    public static final int txtInvoiceGST = 2131363277;
    public static final int txtInvoiceIGST = 2131363278;
    public static final int txtInvoiceName = 2131363279;
    public static final int txtInvoiceSGST = 2131363280;
    public static final int txtLinkVpa = 2131363281;
    public static final int txtLinkedBankAccount = 2131363282;
    public static final int txtListStore = 2131363283;
    public static final int txtListStoreDesc = 2131363284;
    public static final int txtLiteBalance = 2131363285;
    public static final int txtLiteDesc = 2131363286;
    public static final int txtMandateName = 2131363287;
    public static final int txtMandateNameQr = 2131363288;
    public static final int txtMandateNameValue = 2131363289;
    public static final int txtMandateNickName = 2131363290;
    public static final int txtMarkupRate = 2131363291;
    public static final int txtMenu = 2131363292;
    public static final int txtMerchantName = 2131363293;
    public static final int txtMoneyDesc = 2131363294;
    public static final int txtMyProfile = 2131363295;
    public static final int txtMyQRCodes = 2131363296;
    public static final int txtMyQrCode = 2131363297;
    public static final int txtName = 2131363298;
    public static final int txtNameBene = 2131363299;
    public static final int txtNameTitle = 2131363300;
    public static final int txtNoMandate = 2131363301;
    public static final int txtNoOfDebitsValue = 2131363302;
    public static final int txtNoRequests = 2131363303;
    public static final int txtNotFound = 2131363304;
    public static final int txtNote = 2131363305;
    public static final int txtNoteValue = 2131363306;
    public static final int txtOneTimeMandates = 2131363307;
    public static final int txtOption1 = 2131363308;
    public static final int txtOption2 = 2131363309;
    public static final int txtOption3 = 2131363310;
    public static final int txtOutBalance = 2131363311;
    public static final int txtOutstandingBalance = 2131363312;
    public static final int txtPaidOnValue = 2131363313;
    public static final int txtPaidTo = 2131363314;
    public static final int txtPaidUsing = 2131363315;
    public static final int txtPaidUsingLite = 2131363316;
    public static final int txtPausedTo = 2131363317;
    public static final int txtPausedfrom = 2131363318;
    public static final int txtPayToAccount = 2131363319;
    public static final int txtPayToSelf = 2131363320;
    public static final int txtPayToVpa = 2131363321;
    public static final int txtPayeeName = 2131363322;
    public static final int txtPayeeNameValue = 2131363323;
    public static final int txtPayeeValue = 2131363324;
    public static final int txtPayeeVpa = 2131363325;
    public static final int txtPayeeVpaValue = 2131363326;
    public static final int txtPayerName = 2131363327;
    public static final int txtPayerNameValue = 2131363328;
    /**
     * txtPayerVPAValue (2131363329) and txtPayerVpaValue (2131363331) differ only in case, with
     * txtPayerVpa (2131363330) between them. txtpayerva further down (2131363436) is yet another
     * number.
     */
    public static final int txtPayerVPAValue = 2131363329;
    public static final int txtPayerVpa = 2131363330;
    public static final int txtPayerVpaValue = 2131363331;
    public static final int txtPayerVpaValueQR = 2131363332;
    public static final int txtPaymentStatus = 2131363333;
    public static final int txtPending = 2131363334;
    public static final int txtProceed = 2131363335;
    public static final int txtProcessing = 2131363336;
    public static final int txtQuery = 2131363337;
    /**
     * txtRRN (2131363338) and txtRrn (2131363351) differ only in case but are 13 apart, since the
     * sorted order places other names between them.
     */
    public static final int txtRRN = 2131363338;
    public static final int txtReason = 2131363339;
    public static final int txtReceived = 2131363340;
    public static final int txtReceiverVpa = 2131363341;
    public static final int txtReceiverVpaValue = 2131363342;
    public static final int txtRefnoValue = 2131363343;
    public static final int txtRefresh = 2131363344;
    public static final int txtRemaining = 2131363345;
    public static final int txtRemainingDebits = 2131363346;
    public static final int txtRemarks = 2131363347;
    public static final int txtRemarksValue = 2131363348;
    public static final int txtRemoveAccount = 2131363349;
    public static final int txtResendOtp = 2131363350;
    public static final int txtRrn = 2131363351;
    public static final int txtRrnValue = 2131363352;
    public static final int txtRule1 = 2131363353;
    public static final int txtRule2 = 2131363354;
    public static final int txtRule3 = 2131363355;
    public static final int txtScanAndPay = 2131363356;
    public static final int txtSchedule = 2131363357;
    public static final int txtSelectAccount = 2131363358;
    public static final int txtSelectAccountNumber = 2131363359;
    public static final int txtSelectBank = 2131363360;
    public static final int txtSelectDebit = 2131363361;
    public static final int txtSelectFrequency = 2131363362;
    public static final int txtSelectLanguage = 2131363363;
    public static final int txtSelectPayment = 2131363364;
    public static final int txtSelectToAccount = 2131363365;
    public static final int txtSelectUpiId = 2131363366;
    public static final int txtSelectVpa = 2131363367;
    public static final int txtSelectedId = 2131363368;
    public static final int txtSendEmail = 2131363369;
    public static final int txtSenderName = 2131363370;
    public static final int txtSenderVpa = 2131363371;
    public static final int txtSenderVpaValue = 2131363372;
    public static final int txtSetAmt = 2131363373;
    public static final int txtSetPrimary = 2131363374;
    public static final int txtShare = 2131363375;
    public static final int txtSiMandates = 2131363376;
    public static final int txtSim1 = 2131363377;
    public static final int txtSim2 = 2131363378;
    public static final int txtStartDate = 2131363379;
    public static final int txtStatus = 2131363380;
    public static final int txtStatusValue = 2131363381;
    public static final int txtStep1 = 2131363382;
    public static final int txtStep2 = 2131363383;
    public static final int txtSuccessFail = 2131363384;
    public static final int txtTerms = 2131363385;
    public static final int txtTitle = 2131363386;
    public static final int txtToName = 2131363387;
    public static final int txtToNameCH = 2131363388;
    public static final int txtToUpi = 2131363389;
    /**
     * txtToVPA (2131363390) and txtToVpa (2131363391) are distinct, adjacent ids that differ only
     * in letter case.
     */
    public static final int txtToVPA = 2131363390;
    public static final int txtToVpa = 2131363391;
    public static final int txtTopTitle = 2131363392;
    public static final int txtTopTitleAdd = 2131363393;
    public static final int txtTopTitleLeft = 2131363394;
    public static final int txtTranID = 2131363395;
    public static final int txtTransactionId = 2131363396;
    public static final int txtTransactionValue = 2131363397;
    public static final int txtTxnType = 2131363398;
    public static final int txtTxnTypeNmae = 2131363399;
    public static final int txtType = 2131363400;
    public static final int txtTypeValue = 2131363401;
    public static final int txtUpi = 2131363402;
    public static final int txtUpiDescription = 2131363403;
    public static final int txtUpiId = 2131363404;
    public static final int txtUpiName = 2131363405;
    public static final int txtUpiNum = 2131363406;
    public static final int txtUpiTitle = 2131363407;
    public static final int txtUpiValue = 2131363408;
    public static final int txtUpihint = 2131363409;
    public static final int txtUserAsPayee = 2131363410;
    public static final int txtUserAsPayer = 2131363411;
    public static final int txtValidateAcc = 2131363412;
    public static final int txtValidateAccount = 2131363413;
    public static final int txtValidateUpi = 2131363414;
    public static final int txtValidatedName = 2131363415;
    public static final int txtValidity = 2131363416;
    public static final int txtValidityValue = 2131363417;
    public static final int txtVersion = 2131363418;
    public static final int txtView = 2131363419;
    public static final int txtVpaAddress = 2131363420;
    public static final int txtVpaName = 2131363421;
    /**
     * The six txt_otp constants hold consecutive numbers, so txt_otp_1 + 3 equals 2131363425, the
     * value of txt_otp_4. That relation holds only while all six stay contiguous.
     */
    public static final int txt_otp_1 = 2131363422;
    public static final int txt_otp_2 = 2131363423;
    public static final int txt_otp_3 = 2131363424;
    public static final int txt_otp_4 = 2131363425;
    public static final int txt_otp_5 = 2131363426;
    public static final int txt_otp_6 = 2131363427;
    /**
     * txt_status (2131363428) and txt_status_button (2131363429) are separate from txtStatus
     * (2131363380) and txtStatusValue (2131363381).
     */
    public static final int txt_status = 2131363428;
    public static final int txt_status_button = 2131363429;
    /**
     * 2131363430 and 2131363431 are unassigned before this line. The lower-case txt names through
     * txttnID take 2131363432 to 2131363438 in a row.
     */
    public static final int txtenddats = 2131363432;
    public static final int txtfrom = 2131363433;
    public static final int txtname = 2131363434;
    public static final int txtpausefrom = 2131363435;
    public static final int txtpayerva = 2131363436;
    public static final int txtstartdates = 2131363437;
    public static final int txttnID = 2131363438;
    public static final int unblockUpi = 2131363439;
    public static final int upiLogo = 2131363445;
    public static final int upilayout = 2131363447;
    /**
     * The view constants from view to viewUpdate take the nine numbers 2131363454 to 2131363462
     * without a gap.
     */
    public static final int view = 2131363454;
    public static final int viewBottom = 2131363455;
    public static final int viewDivider = 2131363456;
    public static final int viewDivider2 = 2131363457;
    public static final int viewLoc = 2131363458;
    public static final int viewPager = 2131363459;
    public static final int viewSpam = 2131363460;
    public static final int viewSuspend = 2131363461;
    public static final int viewUpdate = 2131363462;
    /**
     * vpaText (2131363475) follows a run of unassigned numbers from 2131363463 through 2131363474.
     * webView (2131363476) is the last line, but not the largest value, which belongs to
     * welcomeFragment in the top block.
     */
    public static final int vpaText = 2131363475;
    public static final int webView = 2131363476;
}
