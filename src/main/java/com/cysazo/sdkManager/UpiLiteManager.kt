/*
 * Front door of the payment SDK. Each public method turns a request object into its parameters and
 * hands it to UniversalSdkApiClient along with the caller's listener. Three flows keep state here:
 * start-up copies settings and binds the CL service; SMS binding runs generate-token, SmsUtils and
 * device-binding under a timeout; and PIN flows open the CL's PIN pad, sending the request once
 * CredentialResult has the blocks. Each of these flows replaces apiCallBack, so a late timer or
 * SMS report goes to whichever of them started last.
 */
package com.cysazo.sdkManager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cysazo.api.UniversalSdkApiClient
import com.cysazo.api.model.accountManagement.request.ChangeMpinReq
import com.cysazo.api.model.accountManagement.request.ChangePrimaryAccountReq
import com.cysazo.api.model.accountManagement.request.CheckAvailabilityReq
import com.cysazo.api.model.accountManagement.request.CheckBalanceReq
import com.cysazo.api.model.accountManagement.request.DeregisterProfileReq
import com.cysazo.api.model.accountManagement.request.GenerateOTPReq
import com.cysazo.api.model.accountManagement.request.ListAccountProviderReq
import com.cysazo.api.model.accountManagement.request.ListAccountsReq
import com.cysazo.api.model.accountManagement.request.ListBlockUPIReq
import com.cysazo.api.model.accountManagement.request.RemoveAccountReq
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.api.model.accountManagement.request.SetDefaultVpaReq
import com.cysazo.api.model.accountManagement.request.StoreAccountDetailsReq
import com.cysazo.api.model.accountManagement.request.UnblockUPIReq
import com.cysazo.api.model.beneficiary.request.ListBeneficiaryReq
import com.cysazo.api.model.beneficiary.request.ManageBeneficiaryReq
import com.cysazo.api.model.centralMapper.request.GetUpiNumberReq
import com.cysazo.api.model.centralMapper.request.ListUpiNumberReq
import com.cysazo.api.model.centralMapper.request.ManageUpiNumberReq
import com.cysazo.api.model.location.request.LocationConsentRequest
import com.cysazo.api.model.mandate.request.GetAllMandatesReq
import com.cysazo.api.model.mandate.request.InitiateMandatecollectReq
import com.cysazo.api.model.mandate.request.ManageMandateReq
import com.cysazo.api.model.mandate.request.ManagePendingMandatesReq
import com.cysazo.api.model.mandate.request.MandateHistoryReq
import com.cysazo.api.model.mandate.request.PendingRequestReq
import com.cysazo.api.model.mandate.request.StatusCheckReq
import com.cysazo.api.model.payment.request.CollectAuthReq
import com.cysazo.api.model.payment.request.CollectFromVpaReq
import com.cysazo.api.model.payment.request.ComplaintReasonsReq
import com.cysazo.api.model.payment.request.PayToGlobalAddressReq
import com.cysazo.api.model.payment.request.PayToMerchantVpaReq
import com.cysazo.api.model.payment.request.PayToSelfAccountReq
import com.cysazo.api.model.payment.request.PayToVirtualAccountReq
import com.cysazo.api.model.payment.request.RaiseComplaintReq
import com.cysazo.api.model.payment.request.TransactionHistoryReq
import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.api.model.registration.request.DeviceBindingGenerateOtpReq
import com.cysazo.api.model.registration.request.DeviceBindingReq
import com.cysazo.api.model.registration.request.DeviceBindingValidateOtpReq
import com.cysazo.api.model.registration.request.GenerateTokenReq
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.request.GetProfileIdReq
import com.cysazo.api.model.registration.request.SetFCMTokenReq
import com.cysazo.api.model.registration.response.GenerateTokenMobileAppData
import com.cysazo.api.model.registration.response.GetProfileIdMobileAppData
import com.cysazo.api.model.transaction.request.CheckTransactionStatusReq
import com.cysazo.api.model.transaction.request.ComplaintListReq
import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.SdkPreferences
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.debugLog
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.manager.listener.ServiceConnectionListener
import com.cysazo.manager.listener.TransactionCallback
import com.cysazo.manager.manager.SdkParameters
import com.cysazo.manager.smsUtils.SmsUtils
import com.cysazo.models.Accounts
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.npciUtils.CredentialData
import org.json.JSONObject

/**
 * The SDK engine behind UpiSdkManager: turns each request into its wire parameters and sends it
 * through the API client. PIN flows first ask the NPCI common library (through
 * BaseSdkManagerWithCl) for the credential blocks and put them into the request.
 */
class UpiLiteManager(private val context: Context) {

    /** What fetchProfileId found for a mobile number. */
    enum class ProfileState { REGISTERED, NOT_REGISTERED, FAILED }

    /**
     * One CL session for the manager's whole lifetime; getLiteSession hands out this same
     * instance.
     */
    private val liteSession = BaseSdkManagerWithCl(context)
    private val apiClient = UniversalSdkApiClient()
    /**
     * Runs CL binding and the PIN pad on the main thread, whatever thread the caller is on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Listener of the flow in progress; the timers report to it. */
    lateinit var apiCallBack: ResponseListener
    /**
     * Set only by payToMerchantVpa and never cleared, so it holds the most recent merchant payment
     * request.
     */
    var merchantVpaRequest: PayToMerchantVpaReq? = null
    private var accRefNumber: String? = null
    /**
     * Comes from the generate-token reply. It is kept until the SMS is reported sent, and then
     * goes to device-binding.
     */
    private var verificationData: String? = null
    /**
     * At most one timer runs: initSdk cancels the old one before starting a new one, and
     * endBinding and deviceBound cancel it.
     */
    private var bindingTimer: SdkTimeoutTimer? = null

    internal fun getLiteSession(): BaseSdkManagerWithCl? = liteSession

    fun getApiClient(): UniversalSdkApiClient = apiClient

    /** Values go into the request parameters as they are: the whole request is encrypted on the way. */
    fun encodeValue(value: String): String? = value

    fun setAccRefNumber(accRefNumber: String?) {
        this.accRefNumber = accRefNumber
    }

    /**
     * Forwards a response to the current flow's listener. A flow must have set apiCallBack first,
     * or the lateinit access throws.
     */
    fun callHandleResponse(response: UniversalSDKResponse) {
        apiCallBack.onSuccess(response)
    }

    /**
     * Builds a failure with code "-1" and the given message and request code; the throwable passed
     * on is always null.
     */
    fun notifyFailure(error: String, reqCode: String) {
        apiCallBack.onFailure(UniversalSDKResponse(success = "false", response = "-1", message = error).apply {
            this.reqCode = reqCode
        }, null)
    }

    // start: copy the caller's settings, then bind the common library

    fun initialize(context: Context, sdkParameters: SdkParameters, callBack: ResponseListener) {
        // The listener is set before binding, so callHandleResponse and notifyFailure reach this
        // caller during start-up.
        apiCallBack = callBack
        copyParameters(sdkParameters)
        // No response object is passed, so a successful bind answers with a new "0" response
        // tagged SDK_INITIALIZATION.
        bindCl(RequestCodes.SDK_INITIALIZATION.requestCode, null, callBack)
    }

    /**
     * mobileNumber is the customer's mobile, userEmail the device id, currency the PSP app id and
     * vpa the SIM's subscription id (SmsUtils reads it from SdkSession.refreshToken). The switch's
     * public key stays the session's own (amount carries the same key).
     */
    private fun copyParameters(sdkParameters: SdkParameters) {
        SdkSession.mobile = sdkParameters.mobileNumber
        // The mobile and device id go to both the session and the preferences; appId and
        // refreshToken go only to SdkSession.
        SdkPreferences.mobile = sdkParameters.mobileNumber
        SdkSession.deviceId = sdkParameters.userEmail
        SdkPreferences.deviceId = sdkParameters.userEmail
        SdkSession.appId = sdkParameters.currency
        SdkSession.refreshToken = sdkParameters.vpa
    }

    /** Binds the CL service; answers response "0" (or the given response) once it is connected. */
    private fun bindCl(reqCode: String, done: UniversalSDKResponse?, callBack: ResponseListener) {
        // initCLServices is posted to the main looper, so its result arrives later through the
        // connection listener, not when bindCl returns.
        mainHandler.post {
            liteSession.initCLServices(context, object : ServiceConnectionListener {
                override fun onServiceConnected() {
                    // On a normal start done is null and a new "0" response is built; after device
                    // binding, the binding's own response is passed on instead.
                    callBack.onSuccess(done ?: UniversalSDKResponse(success = "true", response = "0").apply {
                        this.reqCode = reqCode
                    })
                }

                // A failed bind answers with code "-1" and the CL's message, tagged with the same
                // request code.
                override fun onFailure(message: String?, throwable: Throwable?) {
                    callBack.onFailure(UniversalSDKResponse(success = "false", response = "-1", message = message).apply {
                        this.reqCode = reqCode
                    }, throwable)
                }

                // A later disconnect is only logged, and no listener is told.
                override fun onServiceDisconnected() {
                    debugLog("CL service disconnected")
                }
            })
        }
    }

    // device binding by SMS: generate-token, the SMS from the customer's SIM, device-binding

    fun initSdk(reqCode: String, sdkParameters: SdkParameters, callBack: ResponseListener) {
        apiCallBack = callBack
        copyParameters(sdkParameters)
        // The previous attempt's timer is cancelled first, so it cannot fail this new attempt.
        bindingTimer?.cancel()
        // Started before the first network call, so the two minutes cover generate-token, the SMS
        // and device-binding together.
        bindingTimer = SdkTimeoutTimer(BINDING_TIMEOUT_MS, this).also { it.start() }
        apiClient.generateToken(reqCode, GenerateTokenReq().requestParameters, object : ResponseListener {
            override fun onSuccess(response: UniversalSDKResponse?) {
                val data = response?.mobileAppData as? GenerateTokenMobileAppData
                // Any code other than "0", missing data or an empty recipient ends the flow; for
                // example, code "0" with an empty to still fails.
                if (response?.response != "0" || data == null || data.to.isNullOrEmpty()) {
                    // A null response is replaced by an empty UniversalSDKResponse, so the
                    // listener always receives an object.
                    endBinding(response ?: UniversalSDKResponse())
                    return
                }
                // Kept for onSmsResult, which runs only after SmsUtils reports the send.
                verificationData = data.verificationData
                // to was checked non-empty above, and a missing content is sent as empty text.
                SmsUtils(context, this@UpiLiteManager).sendSMS(data.to!!, data.content.orEmpty())
            }

            override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
                endBinding(response ?: UniversalSDKResponse())
            }
        })
    }

    /** The SMS went out: the switch now matches it with the verification data. */
    fun onSmsResult(message: String, code: String) {
        // The message and code are only logged here.
        debugLog("$message: $code")
        // Any code other than SMS_SENT_SUCCESS returns without telling a listener, and the binding
        // timer keeps running.
        if (code != RequestCodes.SMS_SENT_SUCCESS.requestCode) return
        // If no token reply stored verificationData, it goes as empty text.
        apiClient.deviceBinding(
            RequestCodes.BIND_DEVICE.requestCode, DeviceBindingReq(verificationData.orEmpty()).requestParameters,
            object : ResponseListener {
                override fun onSuccess(response: UniversalSDKResponse?) {
                    // Only code "0" counts as bound; any other code ends binding and reaches the
                    // listener's onFailure.
                    if (response?.response == "0") deviceBound(response, apiCallBack) else endBinding(response ?: UniversalSDKResponse())
                }

                // A transport failure also goes through endBinding, which stops the timer.
                override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
                    endBinding(response ?: UniversalSDKResponse())
                }
            })
    }

    fun reportFailure(message: String, code: String) {
        // The failure carries the given code and message and is tagged BIND_DEVICE, whichever step
        // failed.
        endBinding(UniversalSDKResponse(success = "false", response = code, message = message).apply {
            reqCode = RequestCodes.BIND_DEVICE.requestCode
        })
    }

    /**
     * Every binding failure ends here. The timer is stopped first so it does not run on after the
     * failure, then apiCallBack gets the response.
     */
    private fun endBinding(response: UniversalSDKResponse) {
        bindingTimer?.cancel()
        // The throwable is dropped, so listeners get only the response.
        apiCallBack.onFailure(response, null)
    }

    /** Records the binding, then binds the common library and answers with the binding's response. */
    private fun deviceBound(response: UniversalSDKResponse, callBack: ResponseListener) {
        bindingTimer?.cancel()
        // Recorded both in the preferences and in the session, so the bound state is also kept
        // across starts.
        SdkPreferences.isDeviceBound = true
        SdkSession.deviceBound = true
        // The CL is bound again. On success the caller receives the binding's own response rather
        // than a generic "0".
        bindCl(response.reqCode.orEmpty(), response, callBack)
    }

    /**
     * Nothing is kept here; the OTP reply goes straight to the caller.
     */
    fun generateDeviceBindingOtp(reqCode: String, request: DeviceBindingGenerateOtpReq, callBack: ResponseListener) =
        apiClient.requestOtp(reqCode, request.requestParameters, callBack)

    fun validateDeviceBindingOtp(reqCode: String, request: DeviceBindingValidateOtpReq, callBack: ResponseListener) {
        apiClient.validateOtp(reqCode, request.requestParameters, object : ResponseListener {
            override fun onSuccess(response: UniversalSDKResponse?) {
                // Code "0" counts as bound and takes the same path as SMS binding. Any other code
                // reaches onSuccess unchanged, so the caller must check the code.
                if (response?.response == "0") deviceBound(response, callBack) else callBack.onSuccess(response)
            }

            // Failures pass through unchanged with their throwable, and nothing is recorded.
            override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
                callBack.onFailure(response, throwable)
            }
        })
    }

    // profile

    fun saveProfileId(profileId: String) {
        // Kept in memory for this run and persisted for later starts.
        SdkSession.profileId = profileId
        SdkPreferences.profileId = profileId
    }

    fun fetchProfileId(
        mobile: String, callBack: ResponseListener, profileId: (String?, ProfileState, UniversalSDKResponse?) -> Unit
    ) {
        // The mobile is stored in the session before the call, even if the lookup then fails.
        SdkSession.mobile = mobile
        // Each lookup builds a GetProfileIdReq with a new id from IdentityUtils.generateId.
        apiClient.getProfileId(
            RequestCodes.GET_PROFILE_ID.requestCode, GetProfileIdReq(IdentityUtils.generateId(), mobile).requestParameters,
            object : ResponseListener {
                override fun onSuccess(response: UniversalSDKResponse?) {
                    val id = (response?.mobileAppData as? GetProfileIdMobileAppData)?.result
                    // REGISTERED needs both code "0" and a non-empty id; for example, code "0"
                    // with an empty result counts as NOT_REGISTERED.
                    if (response?.response == "0" && !id.isNullOrEmpty()) {
                        saveProfileId(id)
                        profileId(id, ProfileState.REGISTERED, response)
                    } else {
                        // Neither this path nor the success path calls callBack; only the
                        // profileId lambda hears the result.
                        profileId(null, ProfileState.NOT_REGISTERED, response)
                    }
                }

                override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
                    // Only a failed call reaches both the lambda, as FAILED, and callBack.
                    profileId(null, ProfileState.FAILED, response)
                    callBack.onFailure(response, throwable)
                }
            })
    }

    /**
     * This method and the plain ones after it, up to the PIN flows, pass the request straight to
     * the API client with the caller's listener; they neither set apiCallBack nor touch the
     * session.
     */
    fun requestProfileId(reqCode: String, request: GetProfileIdReq, callBack: ResponseListener) =
        apiClient.getProfileId(reqCode, request.requestParameters, callBack)

    fun getProfileDetails(reqCode: String, request: GetProfileDetailsReq, callBack: ResponseListener) =
        apiClient.getProfileDetail(reqCode, request.requestParameters, callBack)

    fun deregisterProfile(reqCode: String, request: DeregisterProfileReq, callBack: ResponseListener) =
        apiClient.deregister(reqCode, request.getRequestParameters(), callBack)

    fun registerFcmToken(reqCode: String, request: SetFCMTokenReq, callBack: ResponseListener) =
        apiClient.setFcmToken(reqCode, request.requestParameters, callBack)

    fun submitLocationConsent(reqCode: String, request: LocationConsentRequest, callBack: ResponseListener) =
        apiClient.locationConsent(reqCode, request.getRequestParameters(), callBack)

    // accounts

    fun listAccountProviders(reqCode: String, request: ListAccountProviderReq, callBack: ResponseListener) =
        apiClient.listAccountProviders(reqCode, request.getRequestParameters(), callBack)

    fun listAccounts(reqCode: String, request: ListAccountsReq, callBack: ResponseListener) =
        apiClient.listAccounts(reqCode, request.getRequestParameters(), callBack)

    fun storeAccountDetails(reqCode: String, request: StoreAccountDetailsReq, callBack: ResponseListener) =
        apiClient.storeAccountDetails(reqCode, request.getRequestParameters(), callBack)

    fun removeAccount(reqCode: String, request: RemoveAccountReq, callBack: ResponseListener) =
        apiClient.removeAccount(reqCode, request.getRequestParameters(), callBack)

    fun checkAvailability(reqCode: String, request: CheckAvailabilityReq, callBack: ResponseListener) =
        apiClient.checkVpaAvailability(reqCode, request.getRequestParameters(), callBack)

    fun setDefaultVpa(reqCode: String, request: SetDefaultVpaReq, callBack: ResponseListener) =
        apiClient.setDefaultVpa(reqCode, request.getRequestParameters(), callBack)

    fun changePrimaryAccount(reqCode: String, request: ChangePrimaryAccountReq, callBack: ResponseListener) =
        apiClient.changePrimaryAccount(reqCode, request.getRequestParameters(), callBack)

    fun listBlockedUpi(reqCode: String, request: ListBlockUPIReq, callBack: ResponseListener) =
        apiClient.listBlockedVpa(reqCode, request.getRequestParameters(), callBack)

    fun unblockUpi(reqCode: String, request: UnblockUPIReq, callBack: ResponseListener) =
        apiClient.unblockPayeeVpa(reqCode, request.getRequestParameters(), callBack)

    fun listBeneficiaries(reqCode: String, request: ListBeneficiaryReq, callBack: ResponseListener) =
        apiClient.listBeneficiary(reqCode, request.getRequestParameters(), callBack)

    fun manageBeneficiary(reqCode: String, request: ManageBeneficiaryReq, callBack: ResponseListener) =
        apiClient.manageBeneficiary(reqCode, request.getRequestParameters(), callBack)

    fun getUpiNumber(reqCode: String, request: GetUpiNumberReq, callBack: ResponseListener) =
        apiClient.getUpiNumberStatus(reqCode, request.getRequestParameters(), callBack)

    fun listUpiNumbers(reqCode: String, request: ListUpiNumberReq, callBack: ResponseListener) =
        apiClient.listUpiNumber(reqCode, request.getRequestParameters(), callBack)

    fun manageUpiNumber(reqCode: String, request: ManageUpiNumberReq, callBack: ResponseListener) =
        apiClient.manageUpiNumber(reqCode, request.getRequestParameters(), callBack)

    // PIN flows: the CL's credential blocks go into the request

    /**
     * Adding an account: the bank sends an OTP ("gotp"), then the CL takes OTP, card/ATM PIN and
     * the new UPI PIN, and GenerateOtpAddAccountListener registers the account ("register-mobile").
     */
    fun generateOtp(reqCode: String, request: GenerateOTPReq, callBack: ResponseListener) {
        // account may be null; credentialData then leaves the account fields unset, and a missing
        // allowed list reaches the CL as empty.
        val account = request.accountRequest?.selectedAccount
        // Control 1 makes the CL ask for the OTP and the new PIN; the listener registers the
        // account once the blocks come back.
        sendOtpThenAskPin(reqCode, request, account?.allowedCredentials, callBack,
            credentialData(1, request.seqNo, account, request.payerVa, request.accountRequest?.payerBankName, request.generateOtpSubtype),
            GenerateOtpAddAccountListener(this, request))
    }

    /** Setting the UPI PIN ("set-mpin" through ResetMpinListener). */
    fun resetMpin(reqCode: String, request: ResetMPinReq, callBack: ResponseListener) =
        sendOtpThenAskPin(reqCode, otpRequest(request), request.selectedAccount?.allowedCredentials, callBack,
            credentialData(1, request.seqNo, request.selectedAccount, request.payerVa, request.payerBankName, request.generateOtpSubtype),
            ResetMpinListener(this, request))

    /** Setting the UPI PIN again after a reclaim ("set-mpin-reclaim" through ResetMpinCallback). */
    fun resetMpin2(reqCode: String, request: ResetMPinReq, callBack: ResponseListener) =
        sendOtpThenAskPin(reqCode, otpRequest(request), request.selectedAccount?.allowedCredentials, callBack,
            credentialData(1, request.seqNo, request.selectedAccount, request.payerVa, request.payerBankName, request.generateOtpSubtype),
            ResetMpinCallback(this, request))

    /**
     * Builds the bank OTP request from the reset request; the account fields come from
     * selectedAccount and stay null when there is none.
     */
    private fun otpRequest(request: ResetMPinReq) = GenerateOTPReq().apply {
        accountProvider = request.accountProvider
        accRefNumber = request.selectedAccount?.accRefNumber
        ifsc = request.selectedAccount?.ifsc
        payerVa = request.payerVa
        payerName = request.selectedAccount?.name
        generateOtpSubtype = request.generateOtpSubtype
        // The UIDAI flag and the Aadhaar OTP fields are copied unchanged for Aadhaar-based OTP.
        uIDSuccessFlag = request.uIDSuccessFlag
        aadhaarNo = request.aadhaarNo
        aadhaarOtpTxnId = request.aadhaarOtpTxnId
        aadhaarOtpTxnTs = request.aadhaarOtpTxnTs
    }

    /**
     * The OTP request is kept in the session, so the CL can have it sent again; the PIN pad
     * opens once the bank has sent the OTP.
     */
    private fun sendOtpThenAskPin(
        reqCode: String, otpRequest: GenerateOTPReq, credentials: List<AllowedCredentials>?, callBack: ResponseListener,
        data: CredentialData, result: TransactionCallback
    ) {
        // Set before the OTP call, so a later CL result or failure reaches this caller.
        apiCallBack = callBack
        // Stored before sending, so the same request is at hand if the CL asks for a resend.
        SdkSession.otpRequest = otpRequest
        // Sent tagged GENERATE_OTP rather than the caller's reqCode; the reply is re-tagged with
        // reqCode before it reaches the caller.
        apiClient.generateOtp(RequestCodes.GENERATE_OTP.requestCode, otpRequest.getRequestParameters(), object : ResponseListener {
            override fun onSuccess(response: UniversalSDKResponse?) {
                // Only code "0" opens the PIN pad, and the flow name is "setMpin" for adding an
                // account and for both reset flows.
                if (response?.response == "0") {
                    askCredential(reqCode, "setMpin", data, credentials, callBack, result)
                } else {
                    // A refused OTP goes to onSuccess with its own code, so the caller must read
                    // the code.
                    callBack.onSuccess(response?.apply { this.reqCode = reqCode })
                }
            }

            override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
                // A null response stays null, because the re-tag uses a safe call.
                callBack.onFailure(response?.apply { this.reqCode = reqCode }, throwable)
            }
        })
    }

    /**
     * Control 4 makes the CL ask for the old and new PIN; the request's own allowed list takes
     * precedence over the account's.
     */
    fun changeMpin(reqCode: String, request: ChangeMpinReq, callBack: ResponseListener) =
        askCredential(reqCode, "changeMpin",
            credentialData(4, request.seqNo, request.selectedAccount, request.selectedVa, request.payerBankName),
            request.allowedCredentialsList ?: request.selectedAccount?.allowedCredentials, callBack,
            CredentialResult { params ->
                request.mOldPin = params.optString(RequestCodes.MPIN.requestCode)
                // optString returns "" for a missing key, so a missing block goes out as an empty
                // PIN field rather than failing.
                request.mNewPin = params.optString(RequestCodes.NMPIN.requestCode)
                // The request is sent with the caller's reqCode only after the CL has returned the
                // blocks.
                apiClient.changeMpin(reqCode, request.getRequestParameters(), callBack)
            })

    /**
     * Balance enquiry uses control 0, so the CL asks only for the UPI PIN.
     */
    fun checkBalance(reqCode: String, request: CheckBalanceReq, callBack: ResponseListener) =
        askCredential(reqCode, "reqBalEnq",
            credentialData(0, request.seqNo, request.selectedAccount, request.virtualAddress, request.payerBankName),
            request.selectedAccount?.allowedCredentials, callBack,
            CredentialResult { params ->
                request.mPin = params.optString(RequestCodes.MPIN.requestCode)
                apiClient.checkBalance(reqCode, request.getRequestParameters(), callBack)
            })

    /**
     * Amount, payee and note go to the CL along with the payer, so it can show them with the PIN
     * pad.
     */
    fun payToVirtualAccount(reqCode: String, request: PayToVirtualAccountReq, callBack: ResponseListener) =
        askCredential(reqCode, "pay",
            credentialData(0, request.seqNo, request.selectedAccount, request.payerVa, request.payerBankName, null,
                request.amount, request.payeeVa, request.payeeName, request.note),
            request.allowedCredentialsList ?: request.selectedAccount?.allowedCredentials, callBack,
            CredentialResult { params ->
                request.mpin = params.optString(RequestCodes.MPIN.requestCode)
                apiClient.payToVpa(reqCode, request.getRequestParameters(), callBack)
            })

    /**
     * No account object is passed, so the bank name must come from the request, and the allowed
     * list only from allowedCredentialsList.
     */
    fun payToSelfAccount(reqCode: String, request: PayToSelfAccountReq, callBack: ResponseListener) =
        askCredential(reqCode, "pay",
            credentialData(0, request.seqNo, null, request.payerVa, request.payerBankName, null,
                request.amount, request.payeeVa, request.payeeName, request.note),
            request.allowedCredentialsList, callBack,
            CredentialResult { params ->
                request.mpin = params.optString(RequestCodes.MPIN.requestCode)
                apiClient.payToSelf(reqCode, request.getRequestParameters(), callBack)
            })

    /**
     * No payee address goes to the CL for a global payment, only the payee name.
     */
    fun payToGlobalAddress(reqCode: String, request: PayToGlobalAddressReq, callBack: ResponseListener) =
        askCredential(reqCode, "pay",
            credentialData(0, request.seqNo, null, request.payerVa, request.payerBankName, null,
                request.amount, null, request.payeeName, request.note),
            request.allowedCredentialsList, callBack,
            CredentialResult { params ->
                request.mpin = params.optString(RequestCodes.MPIN.requestCode)
                apiClient.payToGlobal(reqCode, request.getRequestParameters(), callBack)
            })

    fun payToMerchantVpa(reqCode: String, request: PayToMerchantVpaReq, callBack: ResponseListener) {
        // Stored before the PIN pad opens and not cleared when the payment finishes.
        merchantVpaRequest = request
        askCredential(reqCode, "pay",
            credentialData(0, request.seqNo, null, request.payerVa, request.payerBankName, null,
                request.amount, request.payeeVa, request.payeeName, request.note),
            request.allowedCredentialsList, callBack,
            CredentialResult { params ->
                request.mpin = params.optString(RequestCodes.MPIN.requestCode)
                apiClient.payToMerchantVpa(reqCode, request.getRequestParameters(), callBack)
            })
    }

    /**
     * Approving a collect runs under the "collect" flow, and the CL gets no payee name.
     */
    fun collectAuth(reqCode: String, request: CollectAuthReq, callBack: ResponseListener) =
        askCredential(reqCode, "collect",
            credentialData(0, request.seqNo, null, request.payerVa, request.payerBankName, null,
                request.amount, request.payeeVa, null, request.note),
            request.allowedCredentialsList, callBack,
            CredentialResult { params ->
                request.mPin = params.optString(RequestCodes.MPIN.requestCode)
                apiClient.collectAuth(reqCode, request.getRequestParameters(), callBack)
            })

    /**
     * The allowed credentials come from the first session account whose VPA matches the payer's;
     * with no match the CL gets an empty list.
     */
    fun manageMandate(reqCode: String, request: ManageMandateReq, callBack: ResponseListener) =
        askCredential(reqCode, "mandate",
            credentialData(0, request.seqNo, null, request.payerVa, request.payerBankName, null,
                request.amount, request.payeeVa, request.payeeName, request.note),
            SdkSession.accounts.firstOrNull { it.va == request.payerVa }?.allowedCredentials, callBack,
            CredentialResult { params ->
                request.mpin = params.optString(RequestCodes.MPIN.requestCode)
                apiClient.manageMandate(reqCode, request.getRequestParameters(), callBack)
            })

    /**
     * Pending mandates also use the "mandate" flow, but take the allowed list from the request.
     */
    fun managePendingMandates(reqCode: String, request: ManagePendingMandatesReq, callBack: ResponseListener) =
        askCredential(reqCode, "mandate",
            credentialData(0, request.seqNo, null, request.payerVa, request.payerBankName, null,
                request.amount, request.payeeVa, request.payeeName, request.note),
            request.allowedCredentialsList, callBack,
            CredentialResult { params ->
                request.mpin = params.optString(RequestCodes.MPIN.requestCode)
                apiClient.approvePendingMandates(reqCode, request.getRequestParameters(), callBack)
            })

    /** What the CL shows and signs: control 1 = OTP and new PIN, 4 = old and new PIN, else the PIN. */
    private fun credentialData(
        control: Int, seqNo: String?, account: Accounts?, payerVa: String?, payerBankName: String?,
        otpSubtype: String? = null, amount: String? = null, payeeVa: String? = null, payeeName: String? = null,
        note: String? = null
    ) = CredentialData().also { data ->
        data.control = control
        // Without a sequence number a new id is generated, and refId always equals txnId.
        data.txnId = seqNo ?: IdentityUtils.generateId()
        data.refId = data.txnId!!
        // Optional values are copied only when present, so CredentialData keeps its own defaults
        // for everything else.
        account?.account?.let { data.account = it }
        data.accRefNumber = account?.accRefNumber
        payerVa?.let { data.payerAddr = it }
        (payerBankName ?: account?.account_provider_name)?.let { data.payerBankName = it }
        // Example: subtype "UIDAI" or "BANK-UIDAI" sets aadharOtp to true; any other subtype, or
        // null, sets it to false.
        data.aadharOtp = otpSubtype == "UIDAI" || otpSubtype == "BANK-UIDAI"
        amount?.let { data.txnAmount = it }
        payeeVa?.let { data.payeeAddr = it }
        payeeName?.let { data.payeeName = it }
        note?.let { data.note = it }
    }

    /** The CL's PIN pad runs on the main thread; its result comes back to result. */
    private fun askCredential(
        reqCode: String, flowName: String, data: CredentialData, credentials: List<AllowedCredentials>?,
        callBack: ResponseListener, result: TransactionCallback
    ) {
        // Set before posting, so the listener is in place by the time the PIN pad reports.
        apiCallBack = callBack
        mainHandler.post {
            // The cached ListKeys XML is read at this moment, and an empty payload is passed if
            // none was stored. Only the PIN type is requested, and a missing allowed list is sent
            // as empty.
            liteSession.getCLCredential(
                SdkPreferences.getXmlPayload(), credentials ?: emptyList(), data, reqCode, flowName, callBack, result,
                arrayOf(RequestCodes.PIN.requestCode)
            )
        }
    }

    /** Hands the credential blocks (MPIN, NMPIN, OTP...) to send, or the CL's failure to the caller. */
    private inner class CredentialResult(private val send: (JSONObject) -> Unit) : TransactionCallback {
        override fun onResult(response: UniversalSDKResponse, reqCode: String, flowName: String, ultraSDKCallBack: ResponseListener) {
            // A message on the response means the CL failed, and the response goes to onFailure;
            // without one, the blocks from getResponseParams go to send.
            if (response.message != null) ultraSDKCallBack.onFailure(response, null) else send(liteSession.getResponseParams())
        }

        override fun onError(
            response: UniversalSDKResponse, throwable: Throwable?, reqCode: String, flowName: String,
            ultraSDKCallBack: ResponseListener
        ) {
            // CL errors go straight to the listener with their throwable, and send never runs.
            ultraSDKCallBack.onFailure(response, throwable)
        }
    }

    // payments and collect without a PIN

    fun validateVirtualAddress(reqCode: String, request: ValidateVirtualAddressReq, callBack: ResponseListener) =
        apiClient.validateAddress(reqCode, request.getRequestParameters(), callBack)

    /**
     * The calls from here to the end need no PIN and pass the request straight to the API client.
     */
    fun collectFromVpa(reqCode: String, request: CollectFromVpaReq, callBack: ResponseListener) =
        apiClient.collectRequest(reqCode, request.getRequestParameters(), callBack)

    fun getPendingRequests(reqCode: String, request: PendingRequestReq, callBack: ResponseListener) =
        apiClient.getPendingTransactions(reqCode, request.getRequestParameters(), callBack)

    fun checkStatus(reqCode: String, request: StatusCheckReq, callBack: ResponseListener) =
        apiClient.getTransactionStatus(reqCode, request.getRequestParameters(), callBack)

    fun requestTransactionHistory(reqCode: String, request: TransactionHistoryReq, callBack: ResponseListener) =
        apiClient.getTransactionHistory(reqCode, request.getRequestParameters(), callBack)

    // mandates

    fun getAllMandates(reqCode: String, request: GetAllMandatesReq, callBack: ResponseListener) =
        apiClient.getAllMandates(reqCode, request.getRequestParameters(), callBack)

    fun fetchPendingRequest(reqCode: String, request: PendingRequestReq, callBack: ResponseListener) =
        apiClient.getPendingMandates(reqCode, request.getRequestParameters(), callBack)

    fun mandateHistory(reqCode: String, request: MandateHistoryReq, callBack: ResponseListener) =
        apiClient.getMandateHistory(reqCode, request.getRequestParameters(), callBack)

    fun initiateMandateCollect(reqCode: String, request: InitiateMandatecollectReq, callBack: ResponseListener) =
        apiClient.initiateMandateCollect(reqCode, request.getRequestParameters(), callBack)

    // complaints

    fun raiseComplaint(reqCode: String, request: RaiseComplaintReq, callBack: ResponseListener) =
        apiClient.raiseComplaint(reqCode, request.getRequestParameters(), callBack)

    fun fetchComplaintList(reqCode: String, request: ComplaintListReq, callBack: ResponseListener) =
        apiClient.getComplaintList(reqCode, request.getRequestParameters(), callBack)

    fun fetchComplaintReasons(reqCode: String, request: ComplaintReasonsReq, callBack: ResponseListener) =
        apiClient.getComplaintReasonCodes(reqCode, request.getRequestParameters(), callBack)

    fun checkTransactionStatus(reqCode: String, request: CheckTransactionStatusReq, callBack: ResponseListener) =
        apiClient.checkTxnDisputeStatus(reqCode, request.getRequestParameters(), callBack)

    /**
     * BINDING_TIMEOUT_MS is 120 000 ms, or two minutes, and initSdk passes it to each new
     * SdkTimeoutTimer.
     */
    companion object {
        /** How long the SMS device binding may take before it is reported as failed. */
        private const val BINDING_TIMEOUT_MS = 120_000L
    }
}
