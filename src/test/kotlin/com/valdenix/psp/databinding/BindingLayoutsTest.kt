/*
 * Each generated binding class is loaded by name through reflection and run on a layout, giving
 * one failure line per binding instead of stopping at the first. An entry written Name:layout
 * calls the static bind(View) on that layout, inflated without a parent. An entry with no colon
 * calls the static inflate(LayoutInflater, ViewGroup, Boolean). An exception thrown inside bind or
 * inflate arrives wrapped in InvocationTargetException and is reported by its target.
 */
package com.valdenix.psp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.StyleIds
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding finds each view it looks up, with the class it casts it to, in the layout it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    // A binding with inflate() names its own layout; a bind-only one is given the layout its screen inflates.
    private val bindings = listOf(
        "AcceptCollectRequestDialogBinding", "ActivateBinding:fragment_welcome",
        "AddMoneyBinding:fragment_add_money_to_lite", "AddVpaBinding:fragment_add_bank_account",
        "CreateUpiNumberBinding:fragment_create_upi_number", "AppVersionBinding:fragment_splash",
        "AutoReadOtpBinding", "BeneficiaryDetailBinding:fragment_payment_beneficiary",
        "BeneficiaryDialogBinding", "BeneficiaryFormBinding:fragment_add_beneficiary",
        "BeneficiarySearchBinding:fragment_beneficiary", "BusinessCategoryCellBinding",
        "CellAccountsBalanceBinding", "CellAccountsBinding", "CellBeneficiaryHistoryBinding",
        "CellBlockUpiBinding", "CellComplainListBinding", "CellMandatesHistoryBinding",
        "CellMyMandatesBinding", "CellRowMenuItemsBinding", "CellTransactionHistoryBinding",
        "CellUpiAccountBinding", "CellUpiNumberBinding", "ChangePinErrorBinding",
        "CheckAvailabilityBinding:fragment_create_upi", "ComplaintBinding:fragment_complaint_list",
        "ConfirmCollectRequestBinding", "ConfirmMandateBinding", "ConfirmSendMoneyBinding",
        "DialogBottomsheetProviderBinding", "DialogBottomsheetSelectCategoryBinding",
        "DialogConfirmationBinding", "DialogDeleteBeneContactBinding", "DialogViewDownloadImageBinding",
        "DialogViewRepoMsgBinding", "DisplayBalanceDialogBinding", "EnableUpiLiteDialogBinding",
        "FragmentUpiGlobalBinding:fragment_upi_global", "DashboardBinding:fragment_dashboard",
        "GetStartedBinding:fragment_get_started", "HomeBinding:fragment_home",
        "LinkedAccountBinding:fragment_confirm_upi", "MandateDetailBinding:fragment_mandate_details",
        "MandateFormBinding:fragment_create_mandate", "MandateHistoryBinding:fragment_mandate_history",
        "MandatesBinding:fragment_my_mandate", "PayRequestBinding:fragment_collect_money",
        "PayToVpaBinding:fragment_pay_to_upi_number",
        "PaymentActionBinding:fragment_business_detail_complete", "PaymentMethodBinding:fragment_set_upi_pin",
        "SetMpinReclaimBinding:fragment_set_mpin_reclaim", "PaymentRequestBinding:fragment_pay_to_global_qr",
        "PendingMandateBinding:fragment_pending_mandate", "GenerateQrCodeBinding:fragment_generate_qr_code",
        "PendingTransactionBinding", "ProceedPaymentBinding:fragment_send_money",
        "ProfileBinding:fragment_my_profile", "RequestsBinding:fragment_pending_requests",
        "RowDisputeListBinding", "SafetyCheckDialogBinding", "SafetyCheckPointBinding",
        "ScanAndPayBinding:fragment_my_qr_code", "SelectAccountBinding:fragment_remove_account",
        "SelectAccountVpaBinding:fragment_change_upi_pin", "SelectLanguageBinding:fragment_upi_safety",
        "SendMoneyBinding:fragment_pay_with_qr", "SimSelectionBinding:fragment_verify_mobile_number",
        "StepsBinding:fragment_upilite_enable_steps", "SubMenuItemBinding",
        "TermsBinding:fragment_terms_conditions", "ToolbarLayoutBinding:layout_toolbar",
        "ToolbarOnlyBinding:fragment_pay_to_contact",
        "TransactionHistoryBinding:fragment_transaction_history", "TransactionQueryItemBinding",
        "TransactionStatusBinding:fragment_payment_completed",
        "ComplaintStatusBinding:fragment_complaint_status", "UpiAccountBinding:fragment_account_list",
        "UpiAccountsBinding:fragment_check_balance", "UpiNumberBinding:fragment_manage_upi_number",
        "UpiNumberConsentDialogBinding", "UpiOptionsBinding:fragment_payment_options",
        "UpiScanBinding:fragment_scan_qr_code", "UpiSearchBinding:fragment_unblock_upi",
        "WebViewBinding:fragment_webview"
    )

    @Test
    fun everyLayoutInflatesAndBinds() {
        // Wrapping the application in Theme_srvtupi makes theme attributes in the layouts resolve
        // against the SDK's theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), StyleIds.Theme_srvtupi))
        // mapNotNull keeps only failure text; a binding that works yields null and drops out.
        val failures = bindings.mapNotNull { entry ->
            val name = entry.substringBefore(':')
            // This lookup sits outside the try, so a missing class throws ClassNotFoundException
            // and ends the test at once instead of becoming a failure line.
            val cls = Class.forName("com.valdenix.psp.databinding.$name")
            try {
                val binding = if (':' in entry) {
                    // For example, "HomeBinding:fragment_home" reads the static field
                    // R.layout.fragment_home, hence getInt(null). A layout name not in R.layout
                    // throws NoSuchFieldException, which is also outside the catch.
                    val layout = R.layout::class.java.getField(entry.substringAfter(':')).getInt(null)
                    // invoke(null, ...) calls the static method. The view comes from inflate with
                    // a null root and attachToRoot false.
                    cls.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout, null, false))
                } else {
                    // Boolean::class.java is the primitive boolean class, which matches the
                    // generated inflate(LayoutInflater, ViewGroup, boolean) signature.
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, null, false)
                }
                // A null binding counts as a failure, just as a thrown exception does.
                if (binding == null) "$name: no binding" else null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Comparing with "" rather than asserting the list is empty puts every failure line in the
        // assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
