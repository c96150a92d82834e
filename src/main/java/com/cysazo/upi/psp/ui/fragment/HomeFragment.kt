/*
 * Runs the home screen of the UPI flow. It binds the layout, acts on navigation arguments and on a
 * stored scanned or deep-linked URI, and sends the user to payment, mandate, profile and UPI Lite
 * screens. onViewCreated binds the view, then handleArguments sets up the header, menu, listeners
 * and any pending QR, and a UPI Lite details request is sent while those details are not yet
 * loaded. SDK replies come back through onFinish, which branches on the request code and can start
 * the next call: a details reply can lead to a balance query or to onboarding, and a successful
 * onboarding leads to a balance query. UPI Lite state sits in companion fields that are shared by
 * every instance and reset after a successful profile deregistration.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.accountManagement.request.DeregisterProfileReq
import com.cysazo.api.model.accountManagement.response.GetUPILiteDetailMobileAppData
import com.cysazo.api.model.registration.request.GetUpiLiteDetails
import com.cysazo.helpers.debugLog
import com.cysazo.helpers.infoLog
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Accounts
import com.cysazo.models.LiteDetails
import com.cysazo.models.UPILiteRequest
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.R
import com.cysazo.upi.psp.ExceptionLogger
import com.valdenix.psp.databinding.DialogConfirmationBinding
import com.valdenix.psp.databinding.HomeBinding
import com.cysazo.upi.psp.model.NotificationModel
import com.cysazo.upi.psp.ui.adapters.SubMenuAdapter
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.upi.psp.utils.PermissionUtils
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.extractQueryParametersFromScanMandate
import com.cysazo.upi.psp.utils.getMenuItemsList
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.hideKeyboard
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.sendNotificationBroadcast
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.toggleIntentFilterInManifest
import com.cysazo.upi.psp.utils.validateKey
import com.cysazo.upi.psp.utils.visible
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showConfirmationDialog
import com.cysazo.upi.psp.utils.showMessageDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * The fragment is its own click listener for the cards and its own FinishCallback for every SDK
 * call it makes, so all asynchronous replies arrive in onFinish.
 */
class HomeFragment : HiltHomeFragment(R.layout.fragment_home), View.OnClickListener, FinishCallback {
    /**
     * Set in onViewCreated and never cleared in this class, so onCreateView can hand back the same
     * root view when the fragment comes back from the back stack.
     */
    private var binding: HomeBinding? = null
    private var menuAdapter: SubMenuAdapter? = null
    /**
     * Scoped to the activity, so deep-link messages and the preferences it exposes are shared with
     * the activity and with other fragments that use the same view model.
     */
    private val viewModel: MessageViewModel by activityViewModels()

    /**
     * Read from the extra_is_scan_qr argument on the first view creation and used once in
     * handleArguments.
     */
    private var scanQrOnStart: Boolean = false
    private var selectedAccount: Accounts? = null
    private var notificationModel: NotificationModel? = null
    /**
     * Stays "NA" when the activity holds no VPA; otherwise it is the first entry of vpaList. It is
     * used for the account lookup, for adding a bank and for deregistration.
     */
    private var selectedVpa = "NA"

    /**
     * Public companion state, so the UPI Lite details, status, lrn and balance outlive a single
     * fragment instance and the next onViewCreated can skip the details request once
     * liteDetailsLoaded is true.
     */
    companion object {
        var liteDetailsLoaded: Boolean = false
        var liteStatus: String? = null
        var lrn: String? = null
        var liteDetailsList: ArrayList<LiteDetails>? = ArrayList()
        var balance: Double? = 0.0
        /**
         * Property delegation to a property reference forwards every read and write, so
         * liteDetails, lrn3 and liteLoaded are the same storage as liteDetailsList, lrn and
         * liteDetailsLoaded.
         */
        var liteDetails by ::liteDetailsList
        var lrn3 by ::lrn
        var liteLoaded by ::liteDetailsLoaded
    }

    /**
     * Must run after binding is set, because it writes to views through getBinding.
     */
    private fun handleArguments() {
        arguments?.let {
            // Fragment arguments persist while the view is recreated, so the notification extra is
            // removed after use. Otherwise returning to this screen would navigate to the pending
            // screen again.
            if (arguments?.containsKey("extra_notification")!!) {
                notificationModel = arguments?.getSerializable("extra_notification") as NotificationModel

                // txnType.toString() gives "null" for a null type, which matches neither value, so
                // no navigation happens in that case. The comparison ignores case.
                if (notificationModel?.txnType.toString().equals("COLLECT-REQUEST", true)) {
                    findNavController().navigate(R.id.action_home_fragment_to_pending_request, Bundle().apply {
                        putBoolean("extra_pending", true)
                    })
                } else if (notificationModel?.txnType.toString().equals("MANDATENOTIFICATION", true)) {
                    findNavController().navigate(R.id.action_home_to_pending_mandate)
                }

                arguments?.remove("extra_notification")
            }
        }

        // Called with true on every setup; the deregistration branch in onFinish calls it with
        // false before leaving for the welcome screen.
        activity?.toggleIntentFilterInManifest(true)

        // The scan screen posts its result under the key request_for_scan. Mandate scans go to
        // mandate creation, global scans are refused with a toast, and the rest go to pay-with-QR,
        // each receiving the same bundle.
        setFragmentResultListener("request_for_scan") { _, bundle ->
            if (bundle.getBoolean("extra_is_mandate")) {
                findNavController().navigate(R.id.action_home_to_create_mandate, bundle)
            } else if (bundle.getBoolean("extra_is_global")) {
                context?.showToast(getString(R.string.unable_to_scan_qr_code))
            } else {
                findNavController().navigate(R.id.payWithQrCodeFragment, bundle)
            }
        }

        if (LaunchUiSDKActivity.vpaList.size > 0) {
            selectedVpa = LaunchUiSDKActivity.vpaList[0]
        }

        getBinding().txtUpi.text = selectedVpa

        // The header name comes from the first account sorted for the selected VPA. When the list
        // is empty, the name text is left as it is.
        val list = (activity as LaunchUiSDKActivity).getSortedAccounts(selectedVpa)

        if (list.size > 0) {
            getBinding().txtName.text = list[0].name.toString()
        }

        // Uses UPI Lite details cached by an earlier reply to preselect the matching account. On a
        // first visit the list is still the initial empty list, so no account is chosen here.
        if (liteDetailsList?.size!! > 0) {
            selectedAccount = (activity as LaunchUiSDKActivity).findAccount(liteDetailsList!![0].va, liteDetailsList!![0].accountRefNo)
        }

        setupMenu()
        observeDeeplink()

        getBinding().toolbar.imgTopBack.visible()
        getBinding().toolbar.imgTopLogo.visible()
        getBinding().toolbar.imgTopHelp.visible()

        setClickListeners()


        // Called directly and also through the deep-link observer. handleScannedQr clears the
        // stored URI as soon as it reads it, so a URI is acted on once.
        handleScannedQr()


        // The flag is reset before the click, so the scan screen opens only once per argument.
        if (scanQrOnStart) {
            scanQrOnStart = false
            getBinding().cardScanQrCode.performClick()
        }


        // A fixed literal is tested, so the branch is decided at build time. With this text,
        // pending mandates is hidden and the UPI Lite card is made invisible, which keeps its
        // layout space.
        if ("EQT_PRODLibrary".contains("BOM")) {
            getBinding().cardPendingMandates.visible()
            getBinding().cardUpiLite.gone()
        } else {
            getBinding().cardPendingMandates.gone()
            getBinding().cardUpiLite.invisible()
        }

        if ("EQT_PRODLibrary".contains("EQT")) {
            getBinding().toolbar.imgTopLogo.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        }

        // Re-broadcasts a notification that the activity still holds, then asks the activity for
        // pending requests each time the view is set up.
        if (LaunchUiSDKActivity.notificationModel != null) {
            context?.sendNotificationBroadcast(LaunchUiSDKActivity.notificationModel!!)
        }
        (activity as LaunchUiSDKActivity).fetchPendingRequests()
    }

    /**
     * EasyPermissions calls the annotated method again once request code 1005 is granted. That
     * code must match the one passed to requestPermissions below.
     */
    @AfterPermissionGranted(1005)
    private fun requestPermission() {
        // Notification permission is requested at runtime only on Android 13 (TIRAMISU) and later,
        // and only when it is not already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!EasyPermissions.hasPermissions(requireActivity(), *PermissionUtils.notificationPermissions)) {
                EasyPermissions.requestPermissions(this, getString(R.string.notification_permission), 1005, *PermissionUtils.notificationPermissions)
            }
        }
    }

    private fun observeDeeplink() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // new view therefore registers exactly one observer.
        viewModel.getMessage().observe(viewLifecycleOwner) { intentUri ->
            handleDeeplink(intentUri)
        }
    }

    /**
     * The message only triggers processing. The URI itself is read from preferences in
     * handleScannedQr, and null or empty messages are ignored.
     */
    private fun handleDeeplink(intentUri: String?) {
        Log.e("deeplink Intent uri>>>", ">>$intentUri")

        if (intentUri != null && intentUri.isNotEmpty()) {
            handleScannedQr()
        }
    }

    /**
     * Reads the stored URI and blanks it right away, so later calls find it empty and do nothing.
     */
    private fun handleScannedQr() {
        val intentUri = viewModel.preferences.getString(PrefsHelper.intentUriKey)
        viewModel.preferences.setString(PrefsHelper.intentUriKey, "")
        if (intentUri != null && intentUri.isNotEmpty()) {
            var queryParams: HashMap<String, String?> = hashMapOf()
            var isMandate: Boolean = false

            // Both mandate and collect URIs go to mandate creation; collect also gets is_execute
            // set to "true". Any other URI is parsed the same way but is not treated as a mandate.
            if (intentUri.contains("upi://mandate?")) {
                queryParams = extractQueryParametersFromScanMandate(intentUri)
                isMandate = true
            } else if (intentUri.contains("upi://collect?")) {
                queryParams = extractQueryParametersFromScanMandate(intentUri)
                queryParams["is_execute"] = "true"
                isMandate = true
            } else {
                queryParams = extractQueryParametersFromScanMandate(intentUri)
            }
            // scan_type is set to "1" for every parsed URI, whatever its scheme.
            queryParams["scan_type"] = "1"
            // QRexpire is parsed with an ISO-style offset pattern. If parsing returns null, the QR
            // is treated as not expired. An expiry equal to the current time counts as expired,
            // because it is not after now.
            if (validateKey("QRexpire", queryParams)) {
                val time: String = queryParams["QRexpire"].toString()
                val qrExpiryDateTime: Calendar? = DateTimeHelper.toCalendar2(time, "yyyy-MM-dd'T'HH:mm:ssXXX")
                val currentDateTime = Calendar.getInstance()
                if (qrExpiryDateTime != null && !qrExpiryDateTime.after(currentDateTime)) {
                    requireActivity().showMessageDialog(getString(R.string.qr_code_expired_please_try_with_another_qr))
                } else {
                    // These keys match those read by the scan-result listener in handleArguments
                    // and by the destination screens.
                    val bundleParams = Bundle().apply {
                        putBoolean("extra_is_mandate", isMandate)
                        putString("extra_scan_url", intentUri)
                        putSerializable("extra_qr_params", queryParams)
                    }

                    // Mandate and collect scans navigate at once and return, so no loading
                    // indicator is shown for them.
                    if (bundleParams.getBoolean("extra_is_mandate")) {
                        findNavController().navigate(R.id.action_home_to_create_mandate, bundleParams)
                        return
                    } else {
                        if (intentUri.contains("upiGlobal://pay?", true)) {
                            (activity as LaunchUiSDKActivity).showLoading()
                        } else {
                            (activity as LaunchUiSDKActivity).showLoading()
                        }
                    }


                    if (intentUri.contains("upiGlobal://pay?", true)) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            payToGlobal(bundleParams)
                        }, 500)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            payWithQr(bundleParams)
                        }, 500)
                    }
                }
            } else {
                // Without a QRexpire key, the same routing runs with no expiry check.
                val bundleParams = Bundle().apply {
                    putBoolean("extra_is_mandate", isMandate)
                    putString("extra_scan_url", intentUri)
                    putSerializable("extra_qr_params", queryParams)
                }

                if (bundleParams.getBoolean("extra_is_mandate")) {
                    findNavController().navigate(R.id.action_home_to_create_mandate, bundleParams)
                    return
                } else {
                    if (intentUri.contains("upiGlobal://pay?", true)) {
                        (activity as LaunchUiSDKActivity).showLoading()
                    } else {
                        (activity as LaunchUiSDKActivity).showLoading()
                    }
                }


                if (intentUri.contains("upiGlobal://pay?", true)) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        payToGlobal(bundleParams)
                    }, 500)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        payWithQr(bundleParams)
                    }, 500)
                }
            }


        }
    }

    /**
     * Dismisses the loading shown in handleScannedQr before leaving for the pay-with-QR screen.
     */
    private fun payWithQr(bundleParams: Bundle) {
        (activity as LaunchUiSDKActivity).dismissLoading()
        findNavController().navigate(R.id.payWithQrCodeFragment, bundleParams)
    }

    private fun payToGlobal(bundleParams: Bundle) {
        (activity as LaunchUiSDKActivity).dismissLoading()
        findNavController().navigate(R.id.payToGlobalFragment, bundleParams)
    }

    /**
     * Every reply first dismisses loading; the safe cast avoids a crash when the fragment is no
     * longer attached. Any exception thrown in the request-code branches is caught and logged, so
     * a failed cast or null assertion there leaves the screen as it is.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("HomeFragmentonFinish>>", response.toString())

        (activity as? LaunchUiSDKActivity)?.dismissLoading()

        // A UA102 reply is handled before all other checks. It shows its message and skips the
        // timeout and request-code handling.
        if (response.response == ErrorCodes.UA102.errorCode) {
            context?.showMessageDialog(response.message.toString())
        } else {
            try {
                if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showSessionExpiredDialog()
                } else if (response.reqCode != null && response.reqCode.equals(RequestCodes.DEREGISTER_PROFILE.requestCode)) {
                    // On successful deregistration the code clears the activity's VPA and account
                    // lists, all companion UPI Lite state, the preferences and the SDK data, and
                    // only then navigates to the welcome screen.
                    if (PaymentConfig.successCodes.contains(response.response)) {
                        LaunchUiSDKActivity.vpaList.clear()
                        LaunchUiSDKActivity.accountsList.clear()
                        liteDetailsLoaded = false
                        liteStatus = null
                        lrn = null
                        liteDetailsList = ArrayList()
                        balance = 0.0
                        viewModel.preferences.clearAll()
                        LaunchUiSDKActivity.sdkManager?.clearSdkData()
                        context?.showToast(getString(R.string.profile_deleted_successfully))
                        activity?.toggleIntentFilterInManifest(false)
                        findNavController().navigate(R.id.action_home_to_welcome)

                    } else {
                        requireContext().showMessageDialog(response.message.toString())
                    }
                } else if (response.reqCode.equals(RequestCodes.UPI_LITE_GET_DETAILS.requestCode)) {
                    // Here success is the literal "0", not PaymentConfig.successCodes.
                    // LITE_NOT_REGISTERED stores no details, so liteDetailsLoaded stays false and
                    // the next onViewCreated asks again.
                    if (response.response == "0") {
                        val data = response.mobileAppData as GetUPILiteDetailMobileAppData

                        debugLog("GetUPILiteDetailMobileAppData:: ${data.upiLiteStatus}  ${data.getDetailList()}")

                        liteStatus = data.upiLiteStatus
                        // For a registered Lite account the details are stored and the location
                        // consent flag is set. The balance is then requested for the first entry's
                        // accountRefNo and the lrn just taken from it.
                        if (data.upiLiteStatus == "LITE_REGISTERED") {
                            setLiteDetails(data.getDetailList()!!)

                            viewModel.preferences.setBoolean(PrefsHelper.locationConsentKey, true)

                            LaunchUiSDKActivity.sdkManager!!.getUpiLiteBalance(liteDetailsList!![0].accountRefNo, lrn!!, this)
                        } else if (data.upiLiteStatus == "LITE_RECOVERY_REQUIRED") {
                            // Recovery stores the details, then runs onboarding again for the
                            // preselected account with amount "0". A successful reply to that call
                            // comes back under UPI_LITE_ONBOARDING.
                            setLiteDetails(data.getDetailList()!!)

                            val upiLiteRequest = UPILiteRequest()
                            upiLiteRequest.selectedAccount = selectedAccount
                            upiLiteRequest.accountProvider = selectedAccount!!.account_provider_id
                            upiLiteRequest.seqNo = getSeqNumber()
                            upiLiteRequest.amount = "0"
                            upiLiteRequest.note = "lite onboarding"

                            LaunchUiSDKActivity.sdkManager!!.registerUPILiteOnBoarding(upiLiteRequest, this)
                        } else if (data.upiLiteStatus == "LITE_NOT_REGISTERED") {
                            viewModel.preferences.setBoolean(PrefsHelper.locationConsentKey, false)
                        }
                    } else {
                        requireContext().showToast(response.message!!)
                    }
                } else if (response.reqCode.equals(RequestCodes.UPI_LITE_BALANCE.requestCode)) {
                    if (response.response == "0") {
                        // The balance arrives as mobileAppData, and its string form is shown on
                        // the UI thread.
                        val mobile: Any? = response.mobileAppData

                        if (mobile.toString().isNotEmpty()) {
                            infoLog("balance:: $mobile")
                            activity?.runOnUiThread {
                                setLiteBalance(mobile.toString(), this)
                            }
                        }

                    }
                } else if (response.reqCode!! == RequestCodes.UPI_LITE_ONBOARDING.requestCode) {
                    // A successful onboarding marks the status registered locally and fetches the
                    // balance with the details stored in the recovery branch.
                    if (response.response == "0") {

                        viewModel.preferences.setBoolean(PrefsHelper.locationConsentKey, true)

                        liteStatus = "LITE_REGISTERED"

                        LaunchUiSDKActivity.sdkManager!!.getUpiLiteBalance(liteDetailsList!![0].accountRefNo, lrn!!, this)
                    }
                } else if (response.reqCode!! == RequestCodes.PENDING_TRANSACTIONS.requestCode) {
                    // Pending-transaction replies are only logged here.
                    infoLog("PENDING_TRANSACTIONS:: ${response}:${response.reqCode}")
                } else {
                    // Any other request code shows the reply message as a toast on the UI thread.
                    requireActivity().runOnUiThread {
                        setError(response)
                    }

                }
            } catch (e: Exception) {
                ExceptionLogger.logException("HomeFragment: onFinish(): ", e)
            }
        }
    }

    /**
     * Menu taps are routed by the pair of menu id and submenu id, and pairs not listed do nothing.
     * For example, menu 2 with submenu 3 opens pending mandates, and menu 1 with submenu 8 asks to
     * confirm deregistration.
     */
    private fun setupMenu() {
        val menus = requireActivity().getMenuItemsList()


        menuAdapter =
            SubMenuAdapter(requireActivity(), menus) { menuItem, subMenu ->
                when (menuItem.id) {
                    1 -> {
                        when (subMenu.id) {
                            3 -> {
                                // The sheet offers a single option, and the chosen string is
                                // passed on to selectAccount.
                                val accounts = ArrayList<String>()
                                accounts.add("Bank Account")
                                context?.showStringOptionsSheet(accounts, getString(R.string.select_account)) {
                                    selectAccount(it.toString())
                                }
                            }

                            1 -> {
                                findNavController().navigate(R.id.myProfileFragment2)
                            }


                            4 -> {
                                findNavController().navigate(R.id.action_home_to_check_balance)
                            }

                            5 -> {
                                findNavController().navigate(R.id.action_home_to_change_upi_pin)
                            }

                            6 -> {
                                findNavController().navigate(R.id.action_home_to_set_upi_pin)
                            }

                            7 -> {
                                findNavController().navigate(R.id.complaintListFragment)
                            }

                            8 -> {
                                deregisterProfileDialog()
                            }

                            9 -> {
                                findNavController().navigate(R.id.action_home_to_remove_account)
                            }

                            10 -> {
                                findNavController().navigate(R.id.action_home_to_manage_upi_number)
                            }

                            //UPI Global
                            11 -> {
                                // UPI Global receives the profile id stored in preferences.
                                val bundle = Bundle().apply {
                                    putString("extra_profile_id", viewModel.preferences.getString(PrefsHelper.profileIdKey))
                                }
                                findNavController().navigate(R.id.action_home_to_upi_global, bundle)
                            }
                        }
                    }

                    2 -> {
                        when (subMenu.id) {
                            1 -> findNavController().navigate(R.id.action_home_to_create_mandate)
                            2 -> findNavController().navigate(R.id.action_home_to_my_mandate)
                            3 -> findNavController().navigate(R.id.action_home_to_pending_mandate)

                        }
                    }
                }

            }

        getBinding().recyclerMenus.adapter = menuAdapter
    }


    private fun selectAccount(it: String) {
        // Builds the add-bank route from the selected VPA, the fixed string "false" and the chosen
        // option, in that order.
        val target = HomeNavDirections.actionHomeToAddBank(
            selectedVpa, "false", it
        )
        findNavController().navigate(target)
    }


    /**
     * Loading is shown and the request is built first, but it is sent only once the activity
     * reports that location is ready. The reply reaches onFinish as DEREGISTER_PROFILE, which
     * dismisses the loading.
     */
    private fun deregisterProfile() {
        (activity as LaunchUiSDKActivity).showLoading()
        val req = DeregisterProfileReq()
        req.seqNo = getSeqNumber()
        req.reason = "Unused"
        req.deleteVaFlag = "false"
        req.va = selectedVpa

        (this.activity as LaunchUiSDKActivity).requestLocation(object : LaunchUiSDKActivity.LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager!!.deRegisterProfile(req, this@HomeFragment)
            }
        })
    }

    private fun deregisterProfileDialog() {
        // Deregistration runs only from the confirm callback, and the dismiss listener does
        // nothing.
        requireActivity().showConfirmationDialog(
            getString(R.string.deregister_profile), getString(R.string.deregister_profile_desc1), getString(R.string.deregister_profile_desc),
            { deregisterProfile() }) { dialogBinding: DialogConfirmationBinding, alertDialog: AlertDialog ->
            alertDialog.setOnDismissListener {

            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgTopHelp -> {
                // Help opens a FAQ page bundled in the app assets inside the web-view screen.
                findNavController().navigate(HomeNavDirections.actionHomeFragmentToWebview("file:///android_asset/faq_url.html"))
            }

            R.id.imgTopBack -> {
                (activity as LaunchUiSDKActivity).onBackPressed()
            }

            R.id.cvMyQrCode -> {
                findNavController().navigate(R.id.action_homeFragment_to_myQrFragment)
            }

            R.id.cvScanQrCode -> {
                findNavController().navigate(R.id.action_home_fragment_to_scan_qr)
            }

            R.id.cvMyMandates -> {
                findNavController().navigate(R.id.action_home_to_my_mandate)
            }

            R.id.cvPayToUpiNumber -> {
                findNavController().navigate(R.id.action_home_fragment_pay_to_upi_number)
            }

            R.id.cvTransactionHistory -> {
                findNavController().navigate(R.id.action_homeFragment_to_transactionHistoryFragment22)
            }

            R.id.cvCollectMoney -> {
                findNavController().navigate(R.id.action_home_fragment_to_collect_money)
            }

            R.id.cvPendingRequest -> {
                findNavController().navigate(R.id.action_home_fragment_to_pending_request)
            }

            R.id.cvSendMoney -> {
                findNavController().navigate(R.id.action_home_fragment_to_send_money)
            }

            R.id.cvBene -> {
                findNavController().navigate(R.id.action_home_fragment_to_beneficiary_fragment)
            }

            R.id.cvPayToContact -> {
                findNavController().navigate(R.id.payToContactFragment)
            }

            R.id.cvCheckBalance -> {
                findNavController().navigate(R.id.action_home_to_check_balance)
            }

            R.id.cvPendingMandates -> {
                findNavController().navigate(R.id.action_home_to_pending_mandate)
            }

            R.id.imgProfile -> {
                findNavController().navigate(R.id.myProfileFragment2)
            }

            R.id.txtMyProfile -> {
                // The profile text and the UPI ID row both reuse the profile image's click to
                // reach the profile screen.
                getBinding().imgProfile.performClick()
            }

            R.id.llUpiID -> {
                getBinding().imgProfile.performClick()
            }

            R.id.ivUpiSafety -> {
                findNavController().navigate(R.id.action_home_fragment_to_upiSafety)
            }

            R.id.cvUpiLite -> {
                // The card is disabled at once to block repeated taps, and each path that
                // navigates or declines enables it again.
                getBinding().cardUpiLite.isEnabled = false

                val action = R.id.action_home_to_upi_lite
                val navController: NavController = findNavController()

                if (!liteDetailsList.isNullOrEmpty()) {
                    // When the first Lite entry has status "A", the terms dialog is skipped.
                    // Navigation happens only if the current destination still owns the action,
                    // which stops a second navigation after the screen has already changed.
                    if (liteDetailsList!![0].upiLiteStatus == "A") {
                        // Lite is active

                        if (navController.currentDestination?.getAction(action) != null)  {
                            getBinding().cardUpiLite.isEnabled = true
                            navController.navigate(action)
                        }

                        return
                    }
                }

                // Without active Lite, the terms dialog decides the outcome: accepting navigates
                // under the same action check, and declining re-enables the card and dismisses
                // loading.
                val dialogFragment = UpiLiteTermsDialog { flag ->

                    if (flag) {
                        getBinding().cardUpiLite.isEnabled = true

                        if ((navController.currentDestination?.getAction(action) != null)) {
                            navController.navigate(action)
                        }

                    } else {
                        getBinding().cardUpiLite.isEnabled = true
                        (activity as LaunchUiSDKActivity).dismissLoading()
                    }
                }
                activity?.supportFragmentManager
                    ?.let { dialogFragment.show(it, "fullScreenUPILiteEnableDialogFragment") }


            }
        }
    }

    /**
     * On the first creation, loading is shown, the scan flag is read and the layout given to the
     * constructor is inflated. Later calls return the root view kept from before, so the view
     * hierarchy is reused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            (activity as LaunchUiSDKActivity).showLoading()

            if (arguments != null && requireArguments().containsKey("extra_is_scan_qr")) {
                scanQrOnStart = arguments?.getBoolean("extra_is_scan_qr")!!
            }

            return super.onCreateView(inflater, container, savedInstanceState)
        }

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first because handleArguments and everything after it read views through
        // getBinding.
        binding = HomeBinding.bind(view)
        requireActivity().hideKeyboard()
        handleArguments()
        requestPermission()
        // The UPI Lite details are fetched until they are loaded; the reply dismisses the loading
        // shown on the first pass.
        if (!liteDetailsLoaded) {
            LaunchUiSDKActivity.sdkManager?.getUpiLiteDetails(GetUpiLiteDetails().apply { seqNo = getSeqNumber() }, this)
        }
    }


    /**
     * Companion. is needed because the balance parameter shadows the companion field. For example,
     * "150.5" is stored as 150.5 and shown as the currency string, a space and 150.5; the balance
     * layout is made visible only when the first entry has status "A".
     */
    private fun setLiteBalance(balance: String, homeFragment: HomeFragment) {
        Companion.balance = balance.toDouble()

        if (liteDetailsList!![0].upiLiteStatus == "A") {
            homeFragment.getBinding().layoutLiteBalance.visible()
        }
        homeFragment.getBinding().txtLiteBalance.text = homeFragment.getString(R.string.Rs) + " " + balance
    }

    private fun setError(response: UniversalSDKResponse) {
        requireContext().showToast(response.message!!)
    }

    private fun setLiteDetails(liteDetails: ArrayList<LiteDetails>) {
        // Marks the details as loaded so later onViewCreated calls skip the request, then keeps
        // the list and takes lrn from its first entry.
        liteDetailsLoaded = true

        liteDetailsList = liteDetails
        lrn = liteDetails[0].lrn

        if (liteDetailsList?.size!! > 0) {
            // Looks up the account again from the new first entry, because recovery onboarding in
            // onFinish reads selectedAccount.
            selectedAccount = (activity as LaunchUiSDKActivity).findAccount(liteDetailsList!![0].va, liteDetailsList!![0].accountRefNo)
        }
    }

    private fun getBinding(): HomeBinding {
        // Throws if called before onViewCreated has set the binding.
        return binding!!
    }

    private fun setClickListeners() {
        // Every listener is this fragment, so each tap goes to onClick, which picks its action by
        // view id.
        getBinding().toolbar.imgTopBack.setOnClickListener(this)
        getBinding().cardMyQrCode.setOnClickListener(this)
        getBinding().cardMyMandates.setOnClickListener(this)
        getBinding().cardPayToUpiNumber.setOnClickListener(this)
        getBinding().cardTransactionHistory.setOnClickListener(this)
        getBinding().cardCollectMoney.setOnClickListener(this)
        getBinding().cardPayToContact.setOnClickListener(this)
        getBinding().cardPendingRequest.setOnClickListener(this)
        getBinding().cardSendMoney.setOnClickListener(this)
        getBinding().cardBene.setOnClickListener(this)
        getBinding().cardScanQrCode.setOnClickListener(this)
        getBinding().cardUpiLite.setOnClickListener(this)
        getBinding().cardCheckBalance.setOnClickListener(this)
        getBinding().imgProfile.setOnClickListener(this)
        getBinding().txtMyProfile.setOnClickListener(this)
        getBinding().layoutUpiId.setOnClickListener(this)
        getBinding().toolbar.imgTopHelp.setOnClickListener(this)
        getBinding().cardUpiSafety.setOnClickListener(this)
        getBinding().cardPendingMandates.setOnClickListener(this)
    }
}
