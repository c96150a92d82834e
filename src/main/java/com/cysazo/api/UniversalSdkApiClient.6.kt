package com.cysazo.api

import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.retrofit.RetrofitCallback
import com.cysazo.network.retrofit.UniversalSDKAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every public method returns at once after launching its work in a new CoroutineScope that has no
 * parent job, so nothing here awaits or cancels it. Results reach the caller only through the
 * ResponseListener passed in.
 */
class UniversalSdkApiClient : ApiServiceFactory() {

    companion object {
        // API instance shared by all clients; replaced whenever a new client is created
        var sdkApi: UniversalSDKAPI? = null
            private set
    }

    init {
        // This runs on every construction. Creating a second client therefore swaps the API object
        // that all clients use, including calls made later through an older instance.
        sdkApi = createApi()
    }

    fun listAccounts(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        // This try covers only creating the scope and launching the coroutine. An exception thrown
        // inside fetchAccounts is raised inside the coroutine and does not come back to this
        // catch.
        try {
        CoroutineScope(Dispatchers.IO).launch {
            fetchAccounts(reqCode, request, callBack)
        }
        }catch (e:Exception){
            // A launch-time failure is reported as an ordinary response carrying the
            // listAccountsFailed message.
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.listAccountsFailed.error
            // Failure goes through onSuccess, not a separate error callback, so listeners have to
            // read message to tell a failure from a real result.
            callBack?.onSuccess(errorResponse)
        }
    }


    fun listBeneficiary(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        // This method builds, encrypts and enqueues the request inline instead of delegating to a
        // helper.
        CoroutineScope(Dispatchers.IO).launch {
            // The !! on reqCode, request, request.seqNo, callBack and initVector throw inside the
            // coroutine when any of them is null. In that case the listener is never called for
            // this request.
            val encryptedRequest = RequestBuilder.getEncryptedRequest(reqCode!!, request!!, SdkSession.publicKey, "list-beneficiary")
            // If sdkApi is still null, call is null and the enqueue below is skipped without
            // notifying the listener.
            val call= sdkApi?.listBeneficiary(encryptedRequest,SdkSession.channelCode,SdkSession.unknownErrorCode,request.seqNo!!)
            val listener = callBack!!
            // The session key and initVector both come from the same encryptedRequest that is
            // sent. Both are handed to RetrofitCallback together with the original request and
            // reqCode.
            val sessionKey = SessionKeyUtil.getSessionKeyBytes(reqCode, encryptedRequest)
            val initVector = encryptedRequest.initVector!!

            // enqueue returns at once, and this coroutine ends there. RetrofitCallback handles the
            // response after that.
            call?.enqueue(RetrofitCallback(listener, request, reqCode, sessionKey, initVector))
        }
    }


    /**
     * These parameters are non-null. A Java caller passing null gets a NullPointerException from
     * Kotlin's parameter check before anything is launched.
     */
    fun listBlockedVpa(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchListBlockedVpa(reqCode, request, callBack)
        }
    }


    fun listKeys(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            fetchListKeys(reqCode, request, callBack)
        }
        }
        catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.listKeysFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    /**
     * The listener is non-null here, so the fallback calls it directly. Methods that take a
     * nullable listener use ?. instead and report nothing when it is null.
     */
    fun listUpiNumber(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            fetchListUpiNumber(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.listUpiNumber.error
            callBack.onSuccess(errorResponse)
        }
    }


    fun manageBeneficiary(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        // There is no launch-time fallback here. If the coroutine cannot be started, the exception
        // propagates to the caller instead of becoming an error response.
        CoroutineScope(Dispatchers.IO).launch {
            fetchManageBeneficiary(reqCode, request, callBack)
        }
    }


    fun manageInternationalTransaction(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchManageInternationalTransaction(reqCode, request, callBack)
        }
    }


    fun manageMandate(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performManageMandate(reqCode, request, callBack)
        }
    }


    fun approvePendingMandates(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performApprovePendingMandates(reqCode, request, callBack)
        }
    }


    fun manageUpiNumber(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            invokeManageNumber(reqCode, request, callBack)
        }
        }catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.manageUpiNumber.error
            callBack.onSuccess(errorResponse)
        }
    }


    fun getMandateHistory(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            getMandateHistoryImpl(reqCode, request, callBack)
        }
    }


    fun payToGlobal(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToGlobal(reqCode, request, callBack)
        }
    }


    fun payToMerchantGlobal(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToMerchantGlobal(reqCode, request, callBack)
        }
    }


    fun payToMerchantVpa(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToMerchantVpa(reqCode, request, callBack)
        }
    }


    fun payToSelf(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToSelf(reqCode, request, callBack)
        }
    }


    fun payToVpa(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToVpa(reqCode, request, callBack)
        }
    }


    fun raiseComplaint(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performRaiseComplaint(reqCode, request, callBack)
        }
    }


    fun registerMobile(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            registerProfile(reqCode, request, callBack)
        }
        }catch (e :Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.registerMobileFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    fun removeAccount(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performRemoveAccount(reqCode, request, callBack)
        }

    }


    fun resetPin(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
                initiateResetPinCall(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.resetPinFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    fun setDefaultVpa(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performSetDefaultVpa(reqCode, request, callBack)
        }
    }


    fun setFcmToken(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performSetFcmToken(reqCode, request, callBack)
        }
    }


    fun locationConsent(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            performLocationConsent(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.locationConsent.error
            callBack.onSuccess(errorResponse)
        }
    }


    fun setMpinReclaim(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performSetMpinReclaim(reqCode, request, callBack)
        }
    }


    fun registerMobileRetry(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            performRegisterMobileRetry(reqCode,request,callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            // This reuses the registerMobile failure message, so a listener cannot tell from the
            // message alone whether the retry or the first registration failed.
            errorResponse.message = UniversalSDKException.registerMobileFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }

    fun getTransactionHistory(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchTransactionHistory(reqCode, request, callBack)
        }
    }

    fun getTransactionStatus(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchTransactionStatus(reqCode, request, callBack)
        }
    }

    fun unblockPayeeVpa(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            startUnblockPayee(reqCode, request, callBack)
        }
    }


    fun deviceBinding(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            initiateDeviceBinding(reqCode, request, callBack)
        }
        }catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.deviceBindingFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }

    fun validateAddress(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performValidateAddress(reqCode, request, callBack)
        }
    }


    fun changeMpin(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performChangeMpin(reqCode, request, callBack)
        }
    }


    fun changePrimaryAccount(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performChangePrimaryAccount(reqCode, request, callBack)
        }
    }


    fun checkBalance(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            initialiseBalanceCheck(reqCode, request, callBack)
        }
        }catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.checkBalanceFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    fun checkTxnDisputeStatus(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchCheckTxnDisputeStatus(reqCode, request, callBack)
        }
    }


    fun checkVpaAvailability(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            performCheckVpaAvailability(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.checkVpaAvailabilityFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    fun collectAuth(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performCollectAuth(reqCode, request, callBack)
        }
    }


    fun collectRequest(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchCollectRequest(reqCode, request, callBack)
        }
    }


    fun getComplaintList(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchComplaintList(reqCode, request, callBack)
        }
    }


    fun getComplaintReasonCodes(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchComplaintReasonCodes(reqCode, request, callBack)
        }
    }


    fun deregister(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            performDeregistration(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.deregisterFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    fun requestOtp(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            initiateOTP(reqCode, request, callBack)
        }
    }


    fun validateOtp(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performOtpValidation(reqCode, request, callBack)
        }
    }


    fun generateOtp(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            initialiseOtpGeneration(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.generateOtpFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    fun generateToken(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        // This is the only method that runs on Dispatchers.Default instead of Dispatchers.IO. Any
        // blocking work inside initiateTokenGeneration holds a thread from the CPU-sized Default
        // pool.
        CoroutineScope(Dispatchers.Default).launch {
            initiateTokenGeneration(reqCode, request, callBack)
        }
    }


    fun getAllMandates(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchAllMandates(reqCode, request, callBack)
        }
    }


    fun getPendingTransactions(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchPendingTransactions(reqCode, request, callBack)
        }
    }


    fun getPendingMandates(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchPendingMandates(reqCode, request, callBack)
        }
    }


    fun getProfileDetail(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            fetchProfileDetail(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.getProfileDetailFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }

    fun getProfileId(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            fetchProfileId(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.getProfileIdFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    fun registerApp(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            fetchTokenAndRegisterProfile(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.registerAppFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


    fun getUpiNumberStatus(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            fetchGetUpiNumber(reqCode, request, callBack)
        }
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.getUpiNumberStatus.error
            callBack.onSuccess(errorResponse)
        }
    }


    fun initiateMandateCollect(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performInitiateMandateCollect(reqCode, request, callBack)
        }
    }


    fun listAccountProviders(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        try {
        CoroutineScope(Dispatchers.IO).launch {
            fetchAccountProviders(reqCode, request, callBack)
        }
        }catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.listAccountProvidersFailed.error
            callBack?.onSuccess(errorResponse)
        }
    }


}
