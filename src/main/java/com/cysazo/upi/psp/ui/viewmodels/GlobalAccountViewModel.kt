/*
 * Activates or deactivates international transactions for a selected account, then refreshes the
 * profile and reports the result. init must run first, because every lateinit field is read later.
 * selectAccount must run before showResultDialog or the forgot-PIN branch. submitTransaction sends
 * the request with this view model as the SDK callback. When onFinish sees a successful manage
 * response, it calls fetchProfileDetails. That response replaces the shared accounts list and
 * shows the result dialog, whose wording depends on statusText.
 */
package com.cysazo.upi.psp.ui.viewmodels

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.api.model.transaction.request.ManageInternationalTransactionReq
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showMessageWithOk

class GlobalAccountViewModel : ViewModel(), FinishCallback {
    private lateinit var context: Context
    private lateinit var fragment: Fragment
    private lateinit var activity: FragmentActivity
    private lateinit var profileId: String
    private lateinit var selectedAccount: Accounts

    /**
     * Holds the localized "activate" or "deactivate" label from selectAccount, and
     * showResultDialog compares against it to pick the message.
     */
    private var statusText = ""
    /**
     * Holds the start date in "dd MMM yyyy" form. If a later request has no start date, the value
     * from an earlier submit is kept.
     */
    private var startDateText = ""
    private var endDateText = ""

    /**
     * The reply arrives in onFinish under the GET_PROFILE_DETAILS request code. If sdkManager is
     * null, no request is made.
     */
    private fun fetchProfileDetails() {
        val mapper = GetProfileDetailsReq()
        mapper.profileId = profileId
        (activity as LaunchUiSDKActivity).showLoading()
        val sdkManager = LaunchUiSDKActivity.Accessors.sdkManager
        sdkManager?.getProfileDetails(mapper, this)
    }

    fun getAccountsForVpa(vpa: String): ArrayList<Accounts> {
        return (activity as LaunchUiSDKActivity).getSortedAccounts(vpa)
    }


    fun getLabels(): ArrayList<String> {
        return LaunchUiSDKActivity.Accessors.vpaList
    }

    fun navigateBack() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    /**
     * Must be called before any other method, since reading an unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context, fragment: Fragment, activity: FragmentActivity, profileId:String) {
        this.context = context
        this.fragment = fragment
        this.activity = activity
        this.profileId = profileId
    }

    fun submitTransaction(mapper: ManageInternationalTransactionReq) {
        // A selected account without allowed credentials stops here with a dialog, before any
        // loading indicator is shown.
        if (mapper.selectedAccount?.allowedCredentials == null) {
            showMessageDialogDefault(
                context,
                activity.getString(StringIds.cant_proceed_further)
            )
            return
        }
        (activity as LaunchUiSDKActivity).showLoading()
        if (!mapper.startDate.isNullOrEmpty())
            // Reformats an eight-digit day-month-year string into the day, the abbreviated month
            // name and the year, for use in the success message.
            startDateText = DateTimeHelper.convertDateFormat(
                mapper.startDate.toString(),
                "ddMMyyyy",
                "dd MMM yyyy"
            )
        if (!mapper.endDate.isNullOrEmpty())
            endDateText = DateTimeHelper.convertDateFormat(
                mapper.endDate.toString(),
                "ddMMyyyy",
                "dd MMM yyyy"
            )

        val sdkManager = LaunchUiSDKActivity.Accessors.sdkManager
        // Throws if the SDK manager has not been set. On success the reply comes back through
        // onFinish.
        sdkManager!!.manageInternationalTransaction(mapper, this)
    }


    private fun navigateToSetPin(bundle: Bundle) {
        NavHostFragment.findNavController(fragment).navigate(
                ResourceIds.action_upiGlobalFragment_to_setUpiPinFragment,
                bundle
            )
    }


    fun selectAccount(selectedAccount: Accounts) {
        this.selectedAccount = selectedAccount

        // An allowGlobalTxn of "Y" in any case means the feature is on, so the offered action is
        // deactivate. Any other value gives activate.
        val status =
            if (selectedAccount.allowGlobalTxn.equals("Y", ignoreCase = true)) StringIds.deactivate
            else StringIds.activate
        statusText = context.getString(status)
    }


    /**
     * The deactivate message takes only the masked account. The activate message also takes the
     * two formatted dates, which may be empty strings. Either dialog navigates back when OK is
     * pressed.
     */
    fun showResultDialog() {
        if (statusText == context.getString(StringIds.deactivate)) {
            showMessageWithOk(
                context,
                String.format(
                    context.getString(StringIds.upi_global_account_deactivate_successfully),
                    maskAccount(selectedAccount.account.toString(), 4)
                ),
                ""
            ) {
                navigateBack()
            }
        } else {
            showMessageWithOk(
                context,
                String.format(
                    context.getString(StringIds.upi_global_account_activated_successfully),
                    maskAccount(
                        selectedAccount.account.toString(),
                        4
                    ),
                    startDateText,
                    endDateText
                ),
                ""
            ) {
                navigateBack()
            }
        }
    }

    /**
     * The checks run in order. A timeout code comes first and opens the device binding dialog.
     * Next, a failure whose message is not exactly the abort reason shows that message. A failed
     * response that matches the abort reason falls through to the request-code branches. A null
     * reqCode or response only dismisses the loading indicator.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        (activity as LaunchUiSDKActivity).dismissLoading()
        debugErrorLog("UniversalSDK", "${response.response}")
        if (response.reqCode != null && response.response != null) {
            if (PaymentConfig.timeoutCodes.contains(response.response)) {
                (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
            } else if (!response.success.toBoolean() && !response.message
                    .equals(PaymentConfig.abortReason, ignoreCase = false)
            ) {
                showMessageDialogDefault(context, response.message)
            } else if (response.reqCode == RequestCodes.GET_PROFILE_DETAILS.requestCode) {
                (activity as LaunchUiSDKActivity).dismissLoading()
                val mobileAppData = response.mobileAppData as GetProfileDetailsMobileAppData?
                if (response.response == "0" && mobileAppData != null && mobileAppData.accounts != null) {
                    LaunchUiSDKActivity.Accessors.accountsList = mobileAppData.accounts
                    debugErrorLog("AccountList:", LaunchUiSDKActivity.Accessors.accountsList.toString())

                    // Single 500 ms timer with an empty tick that delays the result dialog after
                    // the accounts list is updated. If the profile reply lacks accounts or is not
                    // "0", the dialog shows at once and the list is left unchanged.
                    object : CountDownTimer(500, 500) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            showResultDialog()
                        }
                    }.start()

                } else
                    showResultDialog()
            } else if (response.response != null &&
                response.response == RequestCodes.FORGOT_PIN_101.requestCode
            ) {
                (activity as LaunchUiSDKActivity).dismissLoading()
                val bundle = Bundle()
                val gson = Gson()
                bundle.putString(
                    "extra_account_detail",
                    gson.toJson(selectedAccount)
                )
                // Navigation is posted 5 ms later on the fragment's view. If the view is already
                // gone, nothing is posted.
                fragment.view?.postDelayed({ navigateToSetPin(bundle) }, 5)
            } else if (response.response != null &&
                response.reqCode == RequestCodes.MANAGE_INTERNATIONAL_TRANSACTION.requestCode
            ) {
                // A "0" reply triggers the profile refresh. That refresh shows loading again and
                // later shows the result dialog.
                if (response.response == "0") {
                    fetchProfileDetails()
                } else {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    showMessageDialogDefault(context, response.message)
                }
            }
        }
    }
}
