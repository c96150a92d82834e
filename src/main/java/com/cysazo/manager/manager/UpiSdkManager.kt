/*
 * Puts the UPI operations of a UpiLiteManager behind one object that an app gets through
 * getInstance or build. Each forwarding method stores its handler, picks a RequestCodes value and
 * passes the request to the manager together with a new ResponseAdapter, which the manager answers
 * later. UPI Lite operations, international transactions and global QR validation are never
 * forwarded: they are answered at once with a method-not-supported response built in this class.
 * The manager and the context live in the companion, so all instances share them. Constructing a
 * new instance swaps in a fresh manager for every instance.
 */
package com.cysazo.manager.manager

import android.content.Context
import com.google.gson.Gson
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
import com.cysazo.api.model.registration.request.DeviceBindingValidateOtpReq
import com.cysazo.api.model.registration.request.GetProfileDetailsReq
import com.cysazo.api.model.registration.request.GetProfileIdReq
import com.cysazo.api.model.registration.request.GetUpiLiteDetails
import com.cysazo.api.model.registration.request.SetFCMTokenReq
import com.cysazo.api.model.transaction.request.CheckTransactionStatusReq
import com.cysazo.api.model.transaction.request.ComplaintListReq
import com.cysazo.api.model.transaction.request.ManageInternationalTransactionReq
import com.cysazo.api.model.transaction.request.ValidateQrGlobalReq
import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.SdkPreferences
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.debugLog
import com.cysazo.helpers.infoLog
import com.cysazo.helpers.setDeviceBound
import com.cysazo.helpers.setGeocode
import com.cysazo.helpers.setLocation
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.UPILiteRequest
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.sdkManager.SdkUtils
import com.cysazo.sdkManager.UpiLiteManager

/**
 * Facade that forwards each call to the shared UpiLiteManager and returns the result through a
 * FinishCallback. Replies from the manager come back through a ResponseAdapter bound to each
 * call's own handler, so overlapping forwarded calls each receive their own reply.
 */
class UpiSdkManager(private val mContext: Context) : ResponseListener {

    /**
     * Holds the handler of the most recent call that set it. Only this class's own onSuccess and
     * onFailure read it. The forwarding methods give the manager a ResponseAdapter, not this
     * instance, so this field does not decide where their replies go. Reading it before any method
     * has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var completionHandler: FinishCallback
    private val tag = "UpiSDKManager"

    /**
     * Writes the shared companion context and replaces the shared manager. Every instance already
     * handed out, not only this one, then forwards to the UpiLiteManager built here.
     */
    init {
        Companion.context = mContext

        sdkManager = UpiLiteManager(Companion.context)
    }

    /**
     * Never reaches the manager and ignores both arguments. The handler is called before this
     * method returns, with a not-supported response under UPI_LITE_BALANCE.
     */
    @Deprecated(message = "Use with GetUPILiteBalanceRequest data object")
    fun getUpiLiteBalance(accountRefNumber: String, lrn: String, completionHandler: FinishCallback) {
        infoLog("getUPILiteBalance")
        this.completionHandler = completionHandler
        completionHandler.onFinish(
            methodNotSupportedResponse(
                RequestCodes.UPI_LITE_BALANCE
            )
        )
    }

    /**
     * Answers at once with a not-supported response under UPI_LITE_GET_DETAILS. The request is
     * never read.
     */
    fun getUpiLiteDetails(request: GetUpiLiteDetails, completionHandler: FinishCallback) {
        infoLog("getUpiLiteDetails")
        this.completionHandler = completionHandler
        completionHandler.onFinish(
            methodNotSupportedResponse(
                RequestCodes.UPI_LITE_GET_DETAILS
            )
        )
    }

    fun getUpiNumberStatus(request: GetUpiNumberReq, completionHandler: FinishCallback) {
        infoLog("getUpiNumberStatus")
        val payload = RequestCodes.GET_UPI_NUMBER_STATUS

        val json = Gson()
        // Gson serialises the request only for the log entry. The manager receives the same
        // request object, unchanged.
        SdkUtils.logApiRequest("getUpiNumberStatus", json.toJson(request).toString())

        this.completionHandler = completionHandler
        sdkManager.getUpiNumber(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Starts the manager with the companion context, which belongs to the most recently
     * constructed instance. getInstance does not update it when it returns a cached instance.
     */
    fun initSdk(sdkParameters: SdkParameters, completionHandler: FinishCallback) {
        infoLog("initCLSDK")
        this.completionHandler = completionHandler
        sdkManager.initialize(Companion.context, sdkParameters, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded under INITIATE_MANDATE_COLLECT. The reply goes only to the adapter built here, so
     * a later call that replaces the stored handler does not redirect it.
     */
    fun initiateCollectMandate(
        request: InitiateMandatecollectReq,
        completionHandler: FinishCallback
    ) {
        infoLog("initiateCollectMandate")
        this.completionHandler = completionHandler
        val payload = RequestCodes.INITIATE_MANDATE_COLLECT
        sdkManager.initiateMandateCollect(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Most methods below follow this pattern: store the handler, pick the request code, and give
     * the manager a new adapter. Each reply therefore reaches the handler of its own call even
     * when calls overlap.
     */
    fun listAccountProviders(request: ListAccountProviderReq, completionHandler: FinishCallback) {
        infoLog("listAccountProviders")
        this.completionHandler = completionHandler
        val payload = RequestCodes.LIST_ACCOUNT_PROVIDER
        sdkManager.listAccountProviders(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun listAccounts(request: ListAccountsReq, completionHandler: FinishCallback) {
        infoLog("listAccounts")
        this.completionHandler = completionHandler
        val payload = RequestCodes.LIST_ACCOUNTS
        sdkManager.listAccounts(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * The method names on the two sides differ (listBeneficiary here, listBeneficiaries on the
     * manager). The request code LIST_BENEFICIARY is what the manager receives.
     */
    fun listBeneficiary(request: ListBeneficiaryReq, completionHandler: FinishCallback) {
        infoLog("listBeneficiary")
        this.completionHandler = completionHandler
        val payload = RequestCodes.LIST_BENEFICIARY
        sdkManager.listBeneficiaries(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded to listBlockedUpi under LIST_BLOCK_UPI. unblockUPI further down is the matching
     * write operation, under UNBLOCK_UPI.
     */
    fun listBlockUpi(request: ListBlockUPIReq, completionHandler: FinishCallback) {
        infoLog("listBlockUPI")
        this.completionHandler = completionHandler
        val payload = RequestCodes.LIST_BLOCK_UPI
        sdkManager.listBlockedUpi(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun listUpiNumber(request: ListUpiNumberReq, completionHandler: FinishCallback) {
        infoLog("listUpiNumber")
        val payload = RequestCodes.LIST_UPI_NUMBER

        val json = Gson()
        SdkUtils.logApiRequest("getUpiNumberStatus", json.toJson(request).toString())

        this.completionHandler = completionHandler
        sdkManager.listUpiNumbers(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun manageBeneficiary(request: ManageBeneficiaryReq, completionHandler: FinishCallback) {
        infoLog("manageBeneficiary")
        this.completionHandler = completionHandler
        val payload = RequestCodes.MANAGE_BENEFICIARY
        sdkManager.manageBeneficiary(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Refused locally under MANAGE_INTERNATIONAL_TRANSACTION. The request is not read and the
     * manager is not called.
     */
    fun manageInternationalTransaction(
        request: ManageInternationalTransactionReq,
        completionHandler: FinishCallback
    ) {
        infoLog("manageInternationalTransaction")
        this.completionHandler = completionHandler
        completionHandler.onFinish(
            methodNotSupportedResponse(
                RequestCodes.MANAGE_INTERNATIONAL_TRANSACTION
            )
        )
    }

    /**
     * Forwarded under MANAGE_MANDATE. Pending mandates have their own method,
     * managePendingMandates, under a separate code.
     */
    fun manageMandates(request: ManageMandateReq, completionHandler: FinishCallback) {
        infoLog("manageMandates")
        this.completionHandler = completionHandler
        val payload = RequestCodes.MANAGE_MANDATE
        sdkManager.manageMandate(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun managePendingMandates(request: ManagePendingMandatesReq, completionHandler: FinishCallback) {
        infoLog("managePendingMandates")
        this.completionHandler = completionHandler
        val payload = RequestCodes.MANAGE_PENDING_MANDATES
        sdkManager.managePendingMandates(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun manageUpiNumber(request: ManageUpiNumberReq, completionHandler: FinishCallback) {
        infoLog("manageUpiNumber")
        val payload = RequestCodes.MANAGE_UPI_NUMBER

        val json = Gson()
        SdkUtils.logApiRequest("getUpiNumberStatus", json.toJson(request).toString())

        this.completionHandler = completionHandler
        sdkManager.manageUpiNumber(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Builds a failed response in this class without contacting the manager. success holds the
     * string "false". reqCode carries the operation the caller asked for, and response carries
     * METHOD_NOT_SUPPORTED's code, so a handler can tell which call was refused. For example,
     * deleteUPILite yields reqCode = UPI_LITE_DELETE's code and response = METHOD_NOT_SUPPORTED's
     * code. message defaults to the methodNotSupported error text.
     */
    fun methodNotSupportedResponse(
        requestCodes: RequestCodes,
        message: String = UniversalSDKException.methodNotSupported.error
    ): UniversalSDKResponse {

        infoLog("methodNotSupportedResponse")

        val universalResponse = UniversalSDKResponse()
        universalResponse.success = "false"
        universalResponse.reqCode = requestCodes.requestCode
        universalResponse.response = RequestCodes.METHOD_NOT_SUPPORTED.requestCode
        universalResponse.message = message

        return universalResponse
    }


    /**
     * Ties a reply to the single handler captured when the adapter is created, independent of the
     * outer class's completionHandler field. Success and failure both end in the same onFinish
     * call, so the handler must read the response's own fields to tell them apart.
     */
    class ResponseAdapter(
        private val completionHandler: FinishCallback
    ) : ResponseListener {

        /**
         * The exception is dropped and only the response reaches the handler. If the response is
         * null, the !! throws NullPointerException and onFinish is not called.
         */
        override fun onFailure(response: UniversalSDKResponse?, exception: Throwable?) {
            completionHandler.onFinish(response!!)
        }

        /**
         * As in onFailure, a null response throws here before the handler is called.
         */
        override fun onSuccess(response: UniversalSDKResponse?) {
            completionHandler.onFinish(response!!)
        }
    }

    /**
     * The log label here is "payToAccount", not the method name. Searching the logs for
     * payToGlobalAddress will not find these calls.
     */
    fun payToGlobalAddress(request: PayToGlobalAddressReq, completionHandler: FinishCallback) {
        infoLog("payToAccount")
        this.completionHandler = completionHandler

        // Default code when no LRN is given. With lrn null or "", the request is forwarded under
        // PAY_TO_GLOBAL.
        var payload = RequestCodes.PAY_TO_GLOBAL

        // A request carrying an LRN is a UPI Lite payment, which is not supported here
        if (!request.lrn.isNullOrEmpty()) {
            payload = RequestCodes.LITE_PAY_TO_GLOBAL
        }

        // This tests the chosen code, so the outcome depends only on the lrn check above. The
        // refused path calls the handler synchronously and never calls the manager.
        if (payload == RequestCodes.LITE_PAY_TO_GLOBAL) {
            completionHandler.onFinish(methodNotSupportedResponse(payload))
        } else {
            sdkManager.payToGlobalAddress(payload.requestCode, request, ResponseAdapter(completionHandler))
        }
    }

    /**
     * Same LRN rule as payToGlobalAddress: a non-empty lrn switches to LITE_PAY_TO_MERCHANT and is
     * refused locally. Otherwise the request goes to payToMerchantVpa under PAY_TO_MERCHANT.
     */
    fun payToMerchant(request: PayToMerchantVpaReq, completionHandler: FinishCallback) {
        infoLog("payToMerchant")
        this.completionHandler = completionHandler
        var payload = RequestCodes.PAY_TO_MERCHANT

        if (!request.lrn.isNullOrEmpty()) {
            payload = RequestCodes.LITE_PAY_TO_MERCHANT
        }
        if (payload == RequestCodes.LITE_PAY_TO_MERCHANT) {
            completionHandler.onFinish(methodNotSupportedResponse(payload))
        } else {
            sdkManager.payToMerchantVpa(payload.requestCode, request, ResponseAdapter(completionHandler))
        }
    }

    /**
     * Has no LRN check, unlike the other pay methods. It always forwards under PAY_TO_SELF.
     */
    fun payToSelfAccount(request: PayToSelfAccountReq, completionHandler: FinishCallback) {
        infoLog("payToSelf")
        this.completionHandler = completionHandler
        val payload = RequestCodes.PAY_TO_SELF
        sdkManager.payToSelfAccount(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Same LRN rule again: a non-empty lrn means LITE_PAY_TO_VPA and a local refusal. An empty or
     * null lrn is forwarded under PAY_TO_VPA.
     */
    fun payToVirtualAccount(request: PayToVirtualAccountReq, completionHandler: FinishCallback) {
        infoLog("payToVPA")
        this.completionHandler = completionHandler
        var payload = RequestCodes.PAY_TO_VPA

        if (!request.lrn.isNullOrEmpty()) {
            payload = RequestCodes.LITE_PAY_TO_VPA
        }
        if (payload == RequestCodes.LITE_PAY_TO_VPA) {
            completionHandler.onFinish(methodNotSupportedResponse(payload))
        } else {
            sdkManager.payToVirtualAccount(payload.requestCode, request, ResponseAdapter(completionHandler))
        }
    }


    /**
     * Sends a PendingRequestReq through fetchPendingRequest under PENDING_MANDATES.
     * getPendingRequests sends the same request type through a different manager method.
     */
    fun getPendingMandates(request: PendingRequestReq, completionHandler: FinishCallback) {
        infoLog("pendingMandates")
        this.completionHandler = completionHandler
        val payload = RequestCodes.PENDING_MANDATES
        sdkManager.fetchPendingRequest(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun raiseComplaint(request: RaiseComplaintReq, completionHandler: FinishCallback) {
        infoLog("raiseComplaint")
        this.completionHandler = completionHandler
        val payload = RequestCodes.RAISE_COMPLAINT
        sdkManager.raiseComplaint(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Refused locally under UPI_LITE_ONBOARDING. The UPILiteRequest is not read.
     */
    fun registerUPILiteOnBoarding(request: UPILiteRequest, completionHandler: FinishCallback) {
        infoLog("registerUPILiteOnBoarding")
        this.completionHandler = completionHandler
        completionHandler.onFinish(
            methodNotSupportedResponse(
                RequestCodes.UPI_LITE_ONBOARDING
            )
        )
    }

    fun removeAccount(request: RemoveAccountReq, completionHandler: FinishCallback) {
        infoLog("removeAccount")
        this.completionHandler = completionHandler
        val payload = RequestCodes.REMOVE_ACCOUNT
        sdkManager.removeAccount(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded to generateDeviceBindingOtp under DEVICE_BINDING_GENERATE_OTP.
     * deviceBindingValidateOTP sends the matching DEVICE_BINDING_VALIDATE_OTP request.
     */
    fun resendDeviceBindingOTP(
        deviceBindingGenerateOtpReq: DeviceBindingGenerateOtpReq,
        completionHandler: FinishCallback
    ) {
        infoLog("resendDeviceBindingOTP")
        this.completionHandler = completionHandler
        val payload = RequestCodes.DEVICE_BINDING_GENERATE_OTP
        sdkManager.generateDeviceBindingOtp(payload.requestCode, deviceBindingGenerateOtpReq, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded under SET_DEFAULT_VPA. Nothing is cached here, so the new default is known only
     * through later replies from the manager.
     */
    fun setDefaultVpa(request: SetDefaultVpaReq, completionHandler: FinishCallback) {
        infoLog("setDefaultVpa")
        this.completionHandler = completionHandler
        val payload = RequestCodes.SET_DEFAULT_VPA
        sdkManager.setDefaultVpa(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Runs only if something uses this instance itself as the listener. It answers whichever
     * handler was stored last, which may belong to a different call than the reply. The exception
     * is discarded. A null response or an unset handler throws.
     */
    override fun onFailure(response: UniversalSDKResponse?, exception: Throwable?) {
        infoLog("onFailure")
        completionHandler.onFinish(response!!)
    }

    fun setFCMToken(request: SetFCMTokenReq, completionHandler: FinishCallback) {
        infoLog("setFCMToken")
        this.completionHandler = completionHandler
        val payload = RequestCodes.SET_FCM_TOKEN
        sdkManager.registerFcmToken(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Logs the request as JSON, then forwards it under SET_LOCATION_CONSENT. The consent result
     * arrives only through the adapter.
     */
    fun setLocationConsent(request: LocationConsentRequest, completionHandler: FinishCallback) {
        infoLog("setLocationConsent")
        this.completionHandler = completionHandler
        val payload = RequestCodes.SET_LOCATION_CONSENT

        val json = Gson()
        SdkUtils.logApiRequest("setLocationConsent", json.toJson(request).toString())

        sdkManager.submitLocationConsent(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Only stores the geocode and location in SdkSession. Nothing goes to the manager and no
     * handler runs, so there is no reply to wait for.
     */
    fun setLocationToSDK(geocode: String, location: String) {
        infoLog("setLocationToSdk")

        SdkSession.setGeocode(geocode)
        SdkSession.setLocation(location)
    }

    /**
     * Same routing as onFailure: the last stored handler gets the response. A null response or an
     * unset handler throws.
     */
    override fun onSuccess(response: UniversalSDKResponse?) {
        infoLog("onResponse")
        completionHandler.onFinish(response!!)
    }

    /**
     * Goes through the manager's resetMpin under RESET_MPIN. setMPINReclaim uses resetMpin2 with
     * SET_MPIN_RECLAIM instead.
     */
    fun setMPIN(request: ResetMPinReq, completionHandler: FinishCallback) {
        infoLog("setMPIN")
        this.completionHandler = completionHandler
        val payload = RequestCodes.RESET_MPIN
        sdkManager.resetMpin(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Picks the code and fills in a default note, then refuses the operation whatever the branch.
     * The note is written into the caller's own request object, so the caller sees it changed
     * after the call even though nothing was sent.
     */
    fun addMoney(request: UPILiteRequest, completionHandler: FinishCallback) {
        infoLog("addMoney")
        this.completionHandler = completionHandler

        var payload = RequestCodes.UPI_LITE_LOAD_MONEY

        // The comparison is case-sensitive. "LOAD" keeps UPI_LITE_LOAD_MONEY and "TOPUP" switches
        // to UPI_LITE_TOP_UP_MONEY. Any other value, such as "load", keeps the load code and
        // leaves the note as it was.
        if (request.liteTxnType.equals("LOAD")) {
            if (request.note.isNullOrEmpty()) {
                request.note = "UPI Lite load money"
            }
        } else if (request.liteTxnType.equals("TOPUP")) {
            payload = RequestCodes.UPI_LITE_TOP_UP_MONEY
            if (request.note.isNullOrEmpty()) {
                request.note = "UPI Lite top up money"
            }
        }
        completionHandler.onFinish(methodNotSupportedResponse(payload))
    }

    fun setMPINReclaim(request: ResetMPinReq, completionHandler: FinishCallback) {
        infoLog("setMPinReclaim")
        this.completionHandler = completionHandler
        val payload = RequestCodes.SET_MPIN_RECLAIM
        sdkManager.resetMpin2(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * The method name says default account, but the request and the code both say primary:
     * CHANGE_PRIMARY_ACCOUNT through changePrimaryAccount.
     */
    fun changeDefaultAccount(request: ChangePrimaryAccountReq, completionHandler: FinishCallback) {
        infoLog("changeDefaultAccount")
        this.completionHandler = completionHandler
        val payload = RequestCodes.CHANGE_PRIMARY_ACCOUNT
        sdkManager.changePrimaryAccount(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Passes the id straight to the shared manager's saveProfileId. There is no request code, no
     * handler and no reply.
     */
    fun setProfileId(profileId: String) {
        infoLog("setProfileId")
        sdkManager.saveProfileId(profileId)
    }

    /**
     * Forwarded under CHANGE_MPIN. It differs from setMPIN, which sends a ResetMPinReq under
     * RESET_MPIN.
     */
    fun changeMpin(request: ChangeMpinReq, completionHandler: FinishCallback) {
        infoLog("changeMPIN")
        this.completionHandler = completionHandler
        val payload = RequestCodes.CHANGE_MPIN
        sdkManager.changeMpin(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Looks up a profile by mobile number. The manager gets two ways back: the adapter leading to
     * the handler, and a lambda that passes id, state and response unchanged to the caller's
     * profileId callback. The manager decides which one fires in each case.
     */
    fun skipDeviceBinding(mobileNo: String, completionHandler: FinishCallback, profileId: (String?, UpiLiteManager.ProfileState, UniversalSDKResponse?) -> Unit) {
        this.completionHandler = completionHandler
        infoLog("skipDeviceBinding")
        sdkManager.fetchProfileId(mobileNo, ResponseAdapter(completionHandler)) { id, state, response ->
            profileId.invoke(id, state, response)
        }
    }

    /**
     * Forwarded under BALANCE_ENQUIRY. The request object passes to the manager unchanged.
     */
    fun checkBalance(request: CheckBalanceReq, completionHandler: FinishCallback) {
        infoLog("checkBalance")

        val json = Gson()
        json.toJson(request)

        this.completionHandler = completionHandler
        val payload = RequestCodes.BALANCE_ENQUIRY
        sdkManager.checkBalance(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Unlike initSdk, this calls the manager's initSdk rather than initialize. It passes the
     * GENERATE_TOKEN code and no context.
     */
    fun startDeviceBinding(sdkParameters: SdkParameters, completionHandler: FinishCallback) {
        infoLog("startDeviceBinding")
        this.completionHandler = completionHandler
        val payload = RequestCodes.GENERATE_TOKEN
        sdkManager.initSdk(payload.requestCode, sdkParameters, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded to checkAvailability under CHECK_VPA_AVAILABILITY. The availability answer comes
     * only through the adapter.
     */
    fun checkVpaAvailability(request: CheckAvailabilityReq, completionHandler: FinishCallback) {
        infoLog("checkVPAAvailability")
        this.completionHandler = completionHandler
        val payload = RequestCodes.CHECK_VPA_AVAILABILITY
        sdkManager.checkAvailability(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded to checkStatus under STATUS_CHECK, with a mandate StatusCheckReq.
     */
    fun statusCheck(request: StatusCheckReq, completionHandler: FinishCallback) {
        infoLog("statusCheck")
        this.completionHandler = completionHandler
        val payload = RequestCodes.STATUS_CHECK
        sdkManager.checkStatus(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Marks the session as not device-bound and wipes SdkPreferences. The singleton and the shared
     * manager stay in place. To replace them, getInstance must be called with
     * isDeviceBindingRequired set.
     */
    fun clearSdkData() {
        infoLog("clearSDKData")
        SdkSession.setDeviceBound(false)
        SdkPreferences.clearAll()
    }

    /**
     * Sent under ADD_ACCOUNT. generateOTPForVPAAddition passes the same code to the manager.
     */
    fun storeAccountDetails(request: StoreAccountDetailsReq, completionHandler: FinishCallback) {
        infoLog("storeAccountDetails")
        this.completionHandler = completionHandler
        val payload = RequestCodes.ADD_ACCOUNT
        sdkManager.storeAccountDetails(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded under COLLECT_AUTH. collectFromVPA below covers the opposite direction, under
     * COLLECT_FROM_VPA.
     */
    fun collectAuth(request: CollectAuthReq, completionHandler: FinishCallback) {
        infoLog("collectAuth")
        this.completionHandler = completionHandler
        val payload = RequestCodes.COLLECT_AUTH
        sdkManager.collectAuth(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun unblockUPI(request: UnblockUPIReq, completionHandler: FinishCallback) {
        infoLog("unblockUPI")
        this.completionHandler = completionHandler
        val payload = RequestCodes.UNBLOCK_UPI
        sdkManager.unblockUpi(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun collectFromVPA(request: CollectFromVpaReq, completionHandler: FinishCallback) {
        infoLog("collectFromVPA")
        this.completionHandler = completionHandler
        val payload = RequestCodes.COLLECT_FROM_VPA
        sdkManager.collectFromVpa(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded to validateVirtualAddress under VALIDATE_VPA.
     */
    fun validateAddress(request: ValidateVirtualAddressReq, completionHandler: FinishCallback) {
        infoLog("validateAddress")
        this.completionHandler = completionHandler
        val payload = RequestCodes.VALIDATE_VPA
        sdkManager.validateVirtualAddress(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Only forwards under DEREGISTER_PROFILE. Unlike clearSdkData, it does not reset the local
     * session or preferences.
     */
    fun deRegisterProfile(request: DeregisterProfileReq, completionHandler: FinishCallback) {
        infoLog("deRegisterProfile")
        this.completionHandler = completionHandler
        val payload = RequestCodes.DEREGISTER_PROFILE
        sdkManager.deregisterProfile(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Refused locally under VALIDATE_QR_GLOBAL. The request is not read.
     */
    fun validateQRGlobal(request: ValidateQrGlobalReq, completionHandler: FinishCallback) {
        infoLog("validateQRGlobal")
        this.completionHandler = completionHandler
        completionHandler.onFinish(
            methodNotSupportedResponse(
                RequestCodes.VALIDATE_QR_GLOBAL
            )
        )
    }

    /**
     * Refused locally under UPI_LITE_DELETE. Like the other UPI Lite calls, the manager is never
     * reached.
     */
    fun deleteUPILite(request: UPILiteRequest, completionHandler: FinishCallback) {
        infoLog("deleteUPILite")
        this.completionHandler = completionHandler
        completionHandler.onFinish(
            methodNotSupportedResponse(
                RequestCodes.UPI_LITE_DELETE
            )
        )
    }

    /**
     * Forwarded to validateDeviceBindingOtp under DEVICE_BINDING_VALIDATE_OTP.
     */
    fun deviceBindingValidateOTP(
        deviceBindingValidateOtpReq: DeviceBindingValidateOtpReq,
        completionHandler: FinishCallback
    ) {
        infoLog("deviceBindingValidateOTP")
        this.completionHandler = completionHandler
        val payload = RequestCodes.DEVICE_BINDING_VALIDATE_OTP
        sdkManager.validateDeviceBindingOtp(
            payload.requestCode,
            deviceBindingValidateOtpReq,
            ResponseAdapter(completionHandler)
        )
    }

    /**
     * Uses ADD_ACCOUNT, the same request code as storeAccountDetails, even though it calls the
     * manager's generateOtp.
     */
    fun generateOTPForVPAAddition(request: GenerateOTPReq, completionHandler: FinishCallback) {
        infoLog("generateOTPForVPAAddition")
        this.completionHandler = completionHandler
        val payload = RequestCodes.ADD_ACCOUNT
        sdkManager.generateOtp(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded under GET_ALL_MANDATES. getMandateHistory below uses MANDATE_HISTORY.
     */
    fun getAllMandates(request: GetAllMandatesReq, completionHandler: FinishCallback) {
        infoLog("getAllMandates")
        this.completionHandler = completionHandler
        val payload = RequestCodes.GET_ALL_MANDATES
        sdkManager.getAllMandates(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded to fetchComplaintList under GET_COMPLAINT_LIST. raiseComplaint and
     * getComplaintReasons use their own codes.
     */
    fun getComplaintList(request: ComplaintListReq, completionHandler: FinishCallback) {
        infoLog("getComplaintList")
        this.completionHandler = completionHandler
        val payload = RequestCodes.GET_COMPLAINT_LIST
        sdkManager.fetchComplaintList(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun getComplaintReasons(request: ComplaintReasonsReq, completionHandler: FinishCallback) {
        infoLog("getComplaintReasons")
        this.completionHandler = completionHandler
        val payload = RequestCodes.GET_COMPLAINT_REASONS
        sdkManager.fetchComplaintReasons(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Despite the name, this sends a CheckTransactionStatusReq through checkTransactionStatus
     * under GET_TRANSACTION_STATUS.
     */
    fun getDisputeStatus(request: CheckTransactionStatusReq, completionHandler: FinishCallback) {
        infoLog("getDisputeStatus")
        this.completionHandler = completionHandler
        val payload = RequestCodes.GET_TRANSACTION_STATUS
        sdkManager.checkTransactionStatus(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun getMandateHistory(request: MandateHistoryReq, completionHandler: FinishCallback) {
        infoLog("getMandateHistory")
        this.completionHandler = completionHandler
        val payload = RequestCodes.MANDATE_HISTORY
        sdkManager.mandateHistory(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    // Answers the given handler directly, leaving the shared completion handler untouched
    fun getPendingRequests(request: PendingRequestReq, completionHandler: FinishCallback) {
        infoLog("getPendingRequests")
        // PENDING_TRANSACTIONS is what separates this call from getPendingMandates, which sends
        // the same PendingRequestReq type under PENDING_MANDATES.
        val payload = RequestCodes.PENDING_TRANSACTIONS
        sdkManager.getPendingRequests(
            payload.requestCode,
            request,
            ResponseAdapter(completionHandler)
        )
    }

    /**
     * Forwarded under GET_PROFILE_DETAILS. The code is picked before the handler is stored, and
     * the order does not matter here.
     */
    fun getProfileDetails(request: GetProfileDetailsReq, completionHandler: FinishCallback) {
        infoLog("getProfileDetails")
        val payload = RequestCodes.GET_PROFILE_DETAILS
        this.completionHandler = completionHandler
        sdkManager.getProfileDetails(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    fun getProfileId(request: GetProfileIdReq, completionHandler: FinishCallback) {
        infoLog("getProfileID")
        val payload = RequestCodes.GET_PROFILE_ID

        // Overwrites any seqNo the caller set with IdentityUtils.generateId()'s result before
        // forwarding. The caller's request object keeps the new value afterwards.
        val seq = IdentityUtils.generateId()
        request.seqNo = seq

        this.completionHandler = completionHandler
        sdkManager.requestProfileId(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    /**
     * Forwarded to requestTransactionHistory under GET_TRANSACTION_HISTORY.
     */
    fun getTransactionHistory(request: TransactionHistoryReq, completionHandler: FinishCallback) {
        infoLog("getTransactionHistory")
        this.completionHandler = completionHandler
        val payload = RequestCodes.GET_TRANSACTION_HISTORY
        sdkManager.requestTransactionHistory(payload.requestCode, request, ResponseAdapter(completionHandler))
    }

    // The names the screens call these under
    fun setFcmToken(request: SetFCMTokenReq, completionHandler: FinishCallback) = setFCMToken(request, completionHandler)
    /**
     * Goes through payToMerchant, so the lrn rule and the local refusal of Lite payments apply
     * here too.
     */
    fun payToMerchantVpa(request: PayToMerchantVpaReq, completionHandler: FinishCallback) = payToMerchant(request, completionHandler)
    /**
     * Same path as setMPIN: resetMpin under RESET_MPIN, not the reclaim variant.
     */
    fun resetMPin(request: ResetMPinReq, completionHandler: FinishCallback) = setMPIN(request, completionHandler)
    fun generateOtp(request: GenerateOTPReq, completionHandler: FinishCallback) = generateOTPForVPAAddition(request, completionHandler)
    /**
     * Same order of arguments as setLocationToSDK. It only writes SdkSession and sends nothing.
     */
    fun updateLocation(geocode: String, location: String) = setLocationToSDK(geocode, location)
    fun validateQrGlobal(request: ValidateQrGlobalReq, completionHandler: FinishCallback) = validateQRGlobal(request, completionHandler)

    /**
     * State shared by all instances: the singleton slot, the manager every forwarding method
     * calls, and the context handed to initialize.
     */
    companion object Companion {
        // Volatile, so a write made inside the lock is seen by threads that read it later.
        // getInstance reads and writes it only inside synchronized.
        @Volatile
        private var instance: UpiSdkManager? = null

        // Replaced each time the constructor runs. All instances, older ones included, forward to
        // the manager built by the latest construction.
        private lateinit var sdkManager: UpiLiteManager

        // Written by the constructor and again by getInstance when it builds. It holds the context
        // of the last instance created.
        lateinit var context: Context

        // Same behaviour as getInstance, including rebuilding when device binding is required.
        fun build(context: Context, parameters: SdkParameters) = getInstance(context, parameters)

        // Returns the cached instance unless there is none or the parameters ask for device
        // binding. In either of those cases a new instance, and with it a new shared manager,
        // replaces the old one. Example: a first call with isDeviceBindingRequired false builds
        // the instance. A second call with false returns it and ignores its context. A third call
        // with true builds again.
        fun getInstance(context: Context,
                        parameters: SdkParameters): UpiSdkManager {
            // Locks on the companion so that two threads cannot both see null and each build a
            // manager.
            synchronized(this) {
                debugLog("UpiSDKManager:: getInstance() called")
                if (instance == null || parameters.isDeviceBindingRequired) {
                    instance = UpiSdkManager(context)
                    Companion.context = context
                }
                return instance!!
            }
        }
    }
}
