/*
 * Lets the user pick a VPA and one of its linked accounts, then turn global (international) UPI
 * transactions on or off for that account. onViewCreated reads an optional profile id, initialises
 * the activity-scoped view model and calls setupViews, which defaults both dates to today and
 * preselects the first VPA. Picking a VPA or account updates selectedAccount, tells the view
 * model, and sets the submit button label. The label then decides the action. Submit validates the
 * fields, builds a ManageInternationalTransactionReq and asks for confirmation before the view
 * model sends it.
 */
package com.cysazo.upi.psp.ui.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels
import com.cysazo.api.model.transaction.request.ManageInternationalTransactionReq
import com.cysazo.models.Accounts
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.FragmentUpiGlobalBinding
import com.cysazo.upi.psp.ui.viewmodels.GlobalAccountViewModel
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.getSelectedAccount
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.showAccountOptionsSheet
import com.cysazo.upi.psp.utils.showConfirmationDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements View.OnClickListener so one onClick handles every tappable view, dispatching on view
 * id.
 */
class UPIGlobalFragment : HiltUPIGlobalFragment(LayoutIds.fragment_upi_global), View.OnClickListener {

    /**
     * Set in onViewCreated; every later binding!! access assumes the view has been created and not
     * yet destroyed.
     */
    private var binding: FragmentUpiGlobalBinding? = null
    /**
     * The account currently chosen; its allowGlobalTxn flag ("Y" means already enabled) decides
     * whether the button offers activation or deactivation.
     */
    private var selectedAccount: Accounts? = null
    /**
     * Built in bindClickListeners; the end-date click uses it with !!, so it must exist before
     * that view can be tapped.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    private var virtualAddress: String = ""
    /**
     * Accounts of the current VPA, shown by the account options sheet; replaced whenever a VPA is
     * chosen.
     */
    private var accountList: ArrayList<Accounts> = ArrayList()

    /**
     * Scoped to the host activity, so the same instance is shared with that activity and its other
     * fragments.
     */
    private val viewModel by activityViewModels<GlobalAccountViewModel>()
    private var profileId: String = ""
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Seeds the date picker so it reopens at the last chosen end date.
     */
    private var endDateCalendar: Calendar = Calendar.getInstance()

    private val datePattern = "dd/MM/yyyy"
    /**
     * Locale.US keeps Western digits; the slash-separated pattern is stripped to eight digits
     * (ddMMyyyy) when a request is built.
     */
    private val dateFormat = SimpleDateFormat(datePattern, Locale.US)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUpiGlobalBinding.bind(view)
        // The profile id is optional and stays empty when the argument is missing.
        if(arguments !=null ) {
            if (arguments!!.containsKey("extra_profile_id")) {
                profileId = arguments?.getString("extra_profile_id")!!
            }
        }
        // Must run before setupViews, because restoreSelection asks the view model for the
        // accounts of a VPA.
        viewModel.init(context!!,this,activity!!,profileId)
        setupViews()
    }

    // Preselects the first VPA and its selected account, if any.
    private fun restoreSelection() {
        // Reads the VPA list held on LaunchUiSDKActivity's companion; with an empty list the
        // fields stay blank and the submit button stays hidden.
        if (LaunchUiSDKActivity.vpaList.isNotEmpty()) {
            virtualAddress =
                LaunchUiSDKActivity.vpaList[0]
            binding!!.fromVpaEdit.setText(virtualAddress)

            accountList =
               viewModel.getAccountsForVpa(virtualAddress)

            if (accountList.isNotEmpty()) {
                // If getSelectedAccount gives null, nothing below runs and the button stays
                // hidden.
                selectedAccount = getSelectedAccount(accountList)
                selectedAccount?.let {
                    viewModel.selectAccount(it)
                    binding!!.fromAccountEdit.setText(
                        maskAccount(selectedAccount?.account.orEmpty())
                    )
                    // An account already enabled gets a Deactivate button; otherwise the date
                    // range is shown for activation.
                    if ("Y".equals(selectedAccount?.allowGlobalTxn, ignoreCase = true)) {
                        binding!!.submitButton.text = getString(StringIds.deactivate)
                    } else {
                        binding!!.dateLayout.visible()
                    }
                    binding!!.submitButton.visible()
                }
            }
        }
    }


    /**
     * Checks fields in order and stops at the first empty one with a toast, returning false. The
     * two date checks apply only when the action text reads Activate, since deactivation sends no
     * dates.
     */
    private fun validateInputs(action: String?): Boolean {
        if (binding!!.fromVpaEdit.text.toString().isEmpty()) {
            context?.let { showToast(it, getString(StringIds.please_select_vpa_address)) }
            return false
        } else if (binding!!.fromAccountEdit.text.toString().isEmpty()) {
            context?.let { showToast(it, getString(StringIds.please_select_account)) }
            return false
        } else if (binding!!.fromDateEdit.text.toString().isEmpty() && action.equals("Activate", ignoreCase = false)){
            context?.let { showToast(it, getString(StringIds.please_select_start_date)) }
            return false
        } else if (binding!!.endDateEdit.text.toString().isEmpty() && action.equals("Activate", ignoreCase = true)) {
            context?.let { showToast(it, getString(StringIds.please_select_end_date)) }
            return false
        }
        return true
    }

    /**
     * Handles only the end date. DatePicker months and Calendar.MONTH are both zero-based, so
     * monthOfYear is used as is; the time of day stays at the current time.
     */
    private fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val selectedDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthOfYear)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }

        // A new Calendar replaces the stored one instead of mutating it, so the next picker opens
        // at this date.
        endDateCalendar = selectedDate
        endDate = dateFormat.format(selectedDate.time)
        binding!!.endDateEdit.setText(endDate)

    }

    /**
     * These fields act as pickers and display values, so text selection is turned off.
     */
    private fun disableTextSelection() {
        binding?.fromAccountEdit?.disableTextSelection()
        binding?.fromDateEdit?.disableTextSelection()
        binding?.endDateEdit?.disableTextSelection()
        binding?.fromVpaEdit?.disableTextSelection()
    }

    private fun setupViews() {
        binding!!.toolbar.imgTopBack.visible()
        binding!!.toolbar.txtTopTitleLeft.visible()
        binding!!.toolbar.txtTopTitleLeft.text = getString(StringIds.check_upi_global)
        // The button and date range stay hidden until an account is chosen.
        binding!!.submitButton.invisible()
        binding!!.dateLayout.invisible()
        bindClickListeners()
        disableTextSelection()
        // Start and end both default to today; endDateCalendar briefly shares the start Calendar
        // until onDateSet replaces it.
        val startCalendar = Calendar.getInstance()
        startDate = dateFormat.format(startCalendar.time)
        endDateCalendar = startCalendar
        endDate = dateFormat.format(endDateCalendar.time)
        binding!!.fromDateEdit.setText(startDate)
        binding!!.endDateEdit.setText(endDate)

        // Runs last so listeners and default dates are already in place when a selection is
        // restored.
        restoreSelection()

    }

    private fun bindClickListeners() {
        binding!!.toolbar.imgTopBack.setOnClickListener(this)
        binding!!.fromVpaEdit.setOnClickListener(this)
        binding!!.fromAccountEdit.setOnClickListener(this)
        binding!!.fromDateEdit.setOnClickListener(this)
        binding!!.endDateEdit.setOnClickListener(this)
        binding!!.submitButton.setOnClickListener(this)

        dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                onDateSet(view, year, month, day)
            };
    }

    /**
     * Dispatches on the tapped view's id; ids not listed are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                viewModel.navigateBack()
            }

            // Here the accounts come from the host activity's getSortedAccounts rather than the
            // view model; the cast assumes the host is LaunchUiSDKActivity.
            ResourceIds.edtFromVpa -> {
                context?.let { ctx ->
                    ctx.showStringOptionsSheet(
                        viewModel.getLabels(),
                        getString(StringIds.select_vpa_address)
                    ) { label ->
                        virtualAddress = label
                        binding!!.fromVpaEdit.setText(label)
                        accountList =
                            (activity as LaunchUiSDKActivity)
                                .getSortedAccounts(virtualAddress)

                        if (accountList.isNotEmpty()) {
                            selectedAccount = getSelectedAccount(accountList)
                            selectedAccount?.let {
                                viewModel.selectAccount(it)
                                binding!!.fromAccountEdit.setText(
                                    maskAccount(selectedAccount?.account.orEmpty())
                                )
                                if ("Y".equals(
                                        selectedAccount?.allowGlobalTxn,
                                        ignoreCase = false
                                    )
                                ) {
                                    binding!!.submitButton.text = getString(StringIds.deactivate)
                                } else {
                                    // This exact "Activate" text is what the submit branch
                                    // compares against to choose the action.
                                    binding!!.submitButton.text = "Activate"
                                    binding!!.dateLayout.visible()
                                }

                                binding!!.submitButton.visible()
                            }
                        }

                    }
                }
            }

            ResourceIds.edtFromAccount -> {
                // Accounts can only be chosen after a VPA, since accountList belongs to the VPA.
                if (virtualAddress.isEmpty()) {
                    context?.let {
                        showToast(
                            it,
                            getString(StringIds.please_select_vpa_address)
                        )
                    }
                } else {
                    context?.let { ctx ->
                        ctx.showAccountOptionsSheet(
                            list = accountList,
                            title = getString(StringIds.select_account),
                            liteEnabled = false,
                            onOptionSelected = {

                                selectedAccount = it
                                viewModel.selectAccount(it)
                                binding!!.fromAccountEdit.setText(maskAccount(selectedAccount?.account.orEmpty()))

                                if ("Y".equals(selectedAccount?.allowGlobalTxn, ignoreCase = false)) {
                                    // Enabled accounts need no dates, so the range is hidden again
                                    // when switching from a not-enabled account.
                                    binding!!.dateLayout.invisible()
                                    binding!!.submitButton.text = "Deactivate"
                                } else {
                                    binding!!.submitButton.text = "Activate"
                                    binding!!.dateLayout.visible()
                                }
                                binding!!.submitButton.visible()
                            })

                    }
                }
            }

            ResourceIds.edtEndDate -> {
                // Opens the picker at endDateCalendar; the chosen date comes back through
                // dateSetListener to onDateSet.
                DateTimeHelper.showDatePicker(context!!, endDateCalendar, dateSetListener!!)
            }

            ResourceIds.btnSubmit -> {
                // The button text doubles as the action, so validation and the request both depend
                // on the label set during selection.
                if (validateInputs(binding!!.submitButton.text.toString())) {

                    // Copies the chosen account and VPA into the request, plus a fresh sequence
                    // number and fixed constant values sent unchanged.
                    val req = ManageInternationalTransactionReq().apply {
                        accountProvider = this@UPIGlobalFragment.selectedAccount?.account_provider_id
                        payerBankName = this@UPIGlobalFragment.selectedAccount?.account_provider_name
                        virtualAddress = this@UPIGlobalFragment.virtualAddress
                        selectedAccount = this@UPIGlobalFragment.selectedAccount
                        seqNo = getSeqNumber()
                        note = "UPI"
                        preApproved = "M"
                        userConsent = "Y"
                        useDefaultAccount = "N"
                        purposeCode = "11"
                    }

                    // Exact match on "Activate": activation sends both dates with slashes removed,
                    // so "dd/MM/yyyy" becomes "ddMMyyyy". Any other label sends DEACTIVATION
                    // without dates.
                    val message = if (binding!!.submitButton.text.equals("Activate")) {
                        req.action = "ACTIVATION"
                        req.startDate = binding!!.fromDateEdit.text.toString().replace("/", "")
                        req.endDate = binding!!.endDateEdit.text.toString().replace("/", "")
                        getString(
                            StringIds.activate_account_desc,
                            maskAccount(selectedAccount?.account.toString(), 4)
                        )

                    } else {
                        req.action = "DEACTIVATION"
                        getString(
                            StringIds.deactivate_account_desc,
                            maskAccount(selectedAccount?.account.toString(), 4)
                        )

                    }

                    // Nothing is submitted until the user confirms; only the confirm callback
                    // passes the built request to viewModel.submitTransaction.
                    showConfirmationDialog(
                        activity!!,
                        getString(StringIds.check_upi_global),
                        "",
                        message,
                        {
                            viewModel.submitTransaction(req)
                        },
                        DialogDismissBinder)

                }
            }
        }

    }
}
