/*
 * Sends each SDK operation to the backend as an encrypted asynchronous call. Every public method
 * launches a coroutine, mostly on Dispatchers.IO, and hands its arguments to a wrapper, a nested
 * task class or another function. Each body builds the request with
 * RequestBuilder.getEncryptedRequest, using the session public key and an operation tag. It gets a
 * Retrofit call carrying the channel code, unknown error code and seqNo, and enqueues it with a
 * RetrofitCallback that holds the listener, request, reqCode and that encrypted request's key and
 * init vector. Shared state is sdkApi and SdkSession. Some public methods catch exceptions and
 * answer with a per-operation error message; the rest do not.
 */
package com.cysazo.api

import com.cysazo.api.SessionKeyUtil.getSessionKeyBytes
import com.cysazo.api.model.RequestBuilder
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.getChannelCode
import com.cysazo.helpers.getPublicKey
import com.cysazo.helpers.getUnknownErrorCode
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.retrofit.RetrofitCallback
import com.cysazo.network.retrofit.UniversalSDKAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call


/**
 * The class and its companion both extend ApiServiceFactory. An unqualified createApi() in an
 * instance method resolves to this object's inherited member. The nested classes have no outer
 * instance, so they reach the companion through apiServiceFactory or
 * UniversalSdkApiClient.createApi().
 */
class UniversalSdkApiClient : ApiServiceFactory() {

    /**
     * Because the companion is an ApiServiceFactory itself, it can build API instances without a
     * client object; the nested task and Lambda classes get theirs this way.
     */
    companion object : ApiServiceFactory() {
        // API instance shared by all clients; replaced whenever a new client is created
        var sdkApi: UniversalSDKAPI? = null
            /**
             * Only this class and its companion can assign it. The init block below is the writer,
             * and listBeneficiary is the only reader in this class.
             */
            private set
        // The same factory under the name the task bodies use
        val apiServiceFactory: ApiServiceFactory get() = this
    }

    /**
     * Every construction calls the inherited createApi() and stores the result in the companion.
     * The client built last therefore decides which instance listBeneficiary uses, for every
     * client.
     */
    init {
        sdkApi = createApi()
    }

    /**
     * Returns at once: the request is built and sent on an IO thread, and the answer comes later
     * through callBack. The scope is not kept, so nothing here can cancel the launched work once
     * it starts.
     */
    fun listAccounts(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        // The try runs inside the coroutine, so an exception thrown inside fetchAccounts comes to
        // this catch, which answers on the main thread as Retrofit's replies do.
        CoroutineScope(Dispatchers.IO).launch {
        try {
            // Example: with reqCode null, reqCode!! throws NullPointerException inside the try,
            // the catch builds a response whose message is listAccountsFailed.error, and callBack
            // receives it. With callBack null, the same catch runs but the safe call reaches no
            // one.
            fetchAccounts(reqCode!!, request!!, callBack!!)
        }catch (e:Exception){
            // A failure is reported as an ordinary response carrying the listAccountsFailed
            // message.
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            // Only message is set; the rest of the response keeps whatever the no-argument
            // constructor gives it.
            errorResponse.message = UniversalSDKException.listAccountsFailed.error
            // withContext suspends this IO coroutine until onSuccess has returned on the main
            // dispatcher, so the coroutine finishes only after the listener has run.
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * Builds its call inline instead of through a helper, and has no try. A null argument or other
     * exception ends the coroutine through the default coroutine exception handling, and callBack
     * gets no response.
     */
    fun listBeneficiary(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // After request!! the parameter is smart-cast to non-null, so request.seqNo below
            // needs no further check on request itself; seqNo still needs its own !!.
            val encryptedRequest = RequestBuilder.getEncryptedRequest(reqCode!!, request!!, SdkSession.publicKey, "list-beneficiary")
            // Reads the shared sdkApi left by the most recently constructed client rather than
            // asking the factory. If sdkApi is null, the safe call yields null and nothing is
            // sent.
            val call= sdkApi?.listBeneficiary(encryptedRequest,SdkSession.channelCode,SdkSession.unknownErrorCode,request.seqNo!!)
            val listener = callBack!!
            // Key bytes and init vector are both taken from this one encryptedRequest, the same
            // object the call above carries.
            val sessionKey = SessionKeyUtil.getSessionKeyBytes(reqCode, encryptedRequest)
            val initVector = encryptedRequest.initVector!!

            // When call is null this line does nothing, so the listener is never answered.
            // Otherwise enqueue returns at once and the reply goes to RetrofitCallback.
            call?.enqueue(RetrofitCallback(listener, request, reqCode, sessionKey, initVector))
        }
    }


    /**
     * The parameters are non-null, so a Kotlin caller cannot pass null. There is no try, so a
     * failure inside the task is not turned into a response for callBack.
     */
    fun listBlockedVpa(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchListBlockedVpa(reqCode, request, callBack)
        }
    }


    /**
     * The nullable arguments go unchecked into fetchListKeys. ListKeysTask asserts them with !!
     * inside this try, so a null there becomes a listKeysFailed response rather than an escaped
     * exception.
     */
    fun listKeys(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            fetchListKeys(reqCode, request, callBack)
        }
        catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            // The message comes from the listKeysFailed entry, so the listener can tell which
            // operation failed only from this text.
            errorResponse.message = UniversalSDKException.listKeysFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * Takes non-null arguments, so the catch can call callBack.onSuccess without a safe call;
     * failures answer with the listUpiNumber message.
     */
    fun listUpiNumber(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            // The !! on encryptRequest.sessionKey inside fetchListUpiNumber runs within this try,
            // so a missing key is reported rather than thrown out of the coroutine.
            fetchListUpiNumber(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.listUpiNumber.error
            withContext(Dispatchers.Main) { callBack.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * The !! checks run inside the coroutine with no try, so a null argument throws there and
     * callBack hears nothing.
     */
    fun manageBeneficiary(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // fetchManageBeneficiary is an ordinary function; everything up to its enqueue runs on
            // this IO thread.
            fetchManageBeneficiary(reqCode!!, request!!, callBack!!)
        }
    }


    /**
     * Same shape as manageBeneficiary; fetchManageInternationalTransaction sends the
     * manage-international-txn tag.
     */
    fun manageInternationalTransaction(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchManageInternationalTransaction(reqCode!!, request!!, callBack!!)
        }
    }


    /**
     * performManageMandate is not suspending; all of its work up to enqueue runs on this IO
     * thread, and any exception leaves the coroutine uncaught.
     */
    fun manageMandate(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performManageMandate(reqCode!!, request!!, callBack!!)
        }
    }


    /**
     * The arguments stay nullable here. performApprovePendingMandates asserts them with !!, and
     * with no try a null ends the coroutine without a reply.
     */
    fun approvePendingMandates(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performApprovePendingMandates(reqCode, request, callBack)
        }
    }


    /**
     * Exceptions from invokeManageNumber, including its !! checks and the !! on the encrypted
     * request's session key, become a response carrying the manageUpiNumber message.
     */
    fun manageUpiNumber(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            invokeManageNumber(reqCode, request, callBack)
        }catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.manageUpiNumber.error
            withContext(Dispatchers.Main) { callBack.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * getMandateHistoryImpl asserts the arguments and runs GetMandateHistoryLambda; there is no
     * catch around it.
     */
    fun getMandateHistory(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            getMandateHistoryImpl(reqCode, request, callBack)
        }
    }


    /**
     * The nullable arguments pass unchanged through performPayToGlobal to payToGlobalCoroutine,
     * with no catch here.
     */
    fun payToGlobal(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToGlobal(reqCode, request, callBack)
        }
    }


    /**
     * Passes the arguments unchecked through performPayToMerchantGlobal to
     * payToMerchantGlobalCoroutine.
     */
    fun payToMerchantGlobal(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToMerchantGlobal(reqCode, request, callBack)
        }
    }


    /**
     * Passes the arguments unchecked through performPayToMerchantVpa to payToMerchantVpaCoroutine.
     */
    fun payToMerchantVpa(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToMerchantVpa(reqCode, request, callBack)
        }
    }


    /**
     * Passes the arguments unchecked through performPayToSelf to payToSelfCoroutine.
     */
    fun payToSelf(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToSelf(reqCode, request, callBack)
        }
    }


    /**
     * performPayToVpa is a public suspend member of this class and sends the common-pay-request
     * tag; no try surrounds it here.
     */
    fun payToVpa(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performPayToVpa(reqCode, request, callBack)
        }
    }


    /**
     * performRaiseComplaint asserts the arguments itself with !!; because no catch surrounds it, a
     * null stops the coroutine without a reply.
     */
    fun raiseComplaint(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performRaiseComplaint(reqCode, request, callBack)
        }
    }


    /**
     * Wraps registerProfile in a try, so a null argument or other exception becomes a
     * registerMobileFailed response.
     */
    fun registerMobile(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            registerProfile(reqCode, request, callBack)
        }catch (e :Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.registerMobileFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * Goes through performRemoveAccount to the package-level removeAccount, not back into this
     * member.
     */
    fun removeAccount(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performRemoveAccount(reqCode, request, callBack)
        }

    }


    /**
     * A failure in initiateResetPinCall, which calls the package-level resetPin, is reported with
     * the resetPinFailed message.
     */
    fun resetPin(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
                initiateResetPinCall(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.resetPinFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * No catch here, so exceptions from the package-level setDefaultVpa leave the coroutine
     * without reaching callBack.
     */
    fun setDefaultVpa(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performSetDefaultVpa(reqCode, request, callBack)
        }
    }


    /**
     * Same pattern as setDefaultVpa, reaching the package-level setFcmToken.
     */
    fun setFcmToken(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performSetFcmToken(reqCode, request, callBack)
        }
    }


    /**
     * Failures from CaptureConsentCoroutine are answered with the locationConsent message.
     * callBack is non-null, so the catch calls it directly.
     */
    fun locationConsent(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            performLocationConsent(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.locationConsent.error
            withContext(Dispatchers.Main) { callBack.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * SetMpinReclaimCoroutine runs with no surrounding try.
     */
    fun setMpinReclaim(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performSetMpinReclaim(reqCode, request, callBack)
        }
    }


    /**
     * Sends the same register-mobile request as registerMobile and uses the same
     * registerMobileFailed message on failure, so the error text alone does not show which of the
     * two failed.
     */
    fun registerMobileRetry(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            performRegisterMobileRetry(reqCode,request,callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.registerMobileFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }

    /**
     * The !! convert the nullable arguments for fetchTransactionHistory, which takes non-null
     * types. A null throws in the coroutine, which has no catch.
     */
    fun getTransactionHistory(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchTransactionHistory(reqCode!!, request!!, callBack!!)
        }
    }

    /**
     * Same as getTransactionHistory, but the body sends the transaction-status tag.
     */
    fun getTransactionStatus(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchTransactionStatus(reqCode!!, request!!, callBack!!)
        }
    }

    /**
     * startUnblockPayee re-asserts values that are already non-null, so its !! cannot fail for
     * arguments passed from here.
     */
    fun unblockPayeeVpa(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            startUnblockPayee(reqCode, request, callBack)
        }
    }


    /**
     * Failures from DeviceBindingTask, including its !! checks, are reported with the
     * deviceBindingFailed message.
     */
    fun deviceBinding(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            initiateDeviceBinding(reqCode, request, callBack)
        }catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.deviceBindingFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }

    /**
     * performValidateAddress runs ValidateAddressTask; there is no catch here.
     */
    fun validateAddress(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performValidateAddress(reqCode, request, callBack)
        }
    }


    /**
     * ChangeMpinTask asserts the arguments; no try surrounds it.
     */
    fun changeMpin(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performChangeMpin(reqCode, request, callBack)
        }
    }


    /**
     * ChangePrimaryAccountTask asserts the arguments; no try surrounds it.
     */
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
        CoroutineScope(Dispatchers.IO).launch {
        try {
            // Example: with request null, request!! throws before initialiseBalanceCheck is
            // entered, and callBack gets a response with the checkBalanceFailed message.
            initialiseBalanceCheck(reqCode!!, request!!, callBack!!)
        }catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.checkBalanceFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * No try; fetchCheckTxnDisputeStatus runs only after all three !! checks succeed.
     */
    fun checkTxnDisputeStatus(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchCheckTxnDisputeStatus(reqCode!!, request!!, callBack!!)
        }
    }


    /**
     * Errors while building or sending the check-va call are answered with the
     * checkVpaAvailabilityFailed message.
     */
    fun checkVpaAvailability(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            performCheckVpaAvailability(reqCode!!, request!!, callBack!!)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.checkVpaAvailabilityFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * performCollectAuth asserts the arguments and runs CollectAuthLambda, with no catch around
     * it.
     */
    fun collectAuth(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performCollectAuth(reqCode, request, callBack)
        }
    }


    /**
     * fetchCollectRequest asserts the arguments and runs CollectRequestLambda, with no catch
     * around it.
     */
    fun collectRequest(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchCollectRequest(reqCode, request, callBack)
        }
    }


    /**
     * fetchComplaintList asserts the arguments and runs GetComplaintListLambda.
     */
    fun getComplaintList(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchComplaintList(reqCode, request, callBack)
        }
    }


    /**
     * fetchComplaintReasonCodes asserts the arguments and runs GetComplaintReasonCodesLambda.
     */
    fun getComplaintReasonCodes(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchComplaintReasonCodes(reqCode, request, callBack)
        }
    }


    /**
     * Failures in deregisterProfileCoroutine are reported with the deregisterFailed message.
     */
    fun deregister(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            performDeregistration(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.deregisterFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * initiateOTP reaches generateOtpCoroutine, not the gotp body that generateOtp uses.
     */
    fun requestOtp(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            initiateOTP(reqCode, request, callBack)
        }
    }


    /**
     * validateOtpCoroutine runs without a surrounding catch.
     */
    fun validateOtp(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performOtpValidation(reqCode, request, callBack)
        }
    }


    /**
     * Runs initialiseOtpGeneration, which sends the gotp tag; failures are answered with the
     * generateOtpFailed message.
     */
    fun generateOtp(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            initialiseOtpGeneration(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.generateOtpFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * The only method here launched on Dispatchers.Default instead of Dispatchers.IO; all work
     * before enqueue runs on that pool.
     */
    fun generateToken(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            initiateTokenGeneration(reqCode, request, callBack)
        }
    }


    /**
     * fetchAllMandates asserts the arguments and sends get-all-mandates; there is no catch.
     */
    fun getAllMandates(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchAllMandates(reqCode, request, callBack)
        }
    }


    /**
     * fetchPendingTransactions sends get-pending-request; there is no catch.
     */
    fun getPendingTransactions(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchPendingTransactions(reqCode, request, callBack)
        }
    }


    /**
     * fetchPendingMandates asserts the arguments and hands them to pendingMandates; there is no
     * catch.
     */
    fun getPendingMandates(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchPendingMandates(reqCode, request, callBack)
        }
    }


    /**
     * Failures in getProfileDetails, including the wrapper's !! checks, become a
     * getProfileDetailFailed response.
     */
    fun getProfileDetail(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            fetchProfileDetail(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.getProfileDetailFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }

    /**
     * Failures in the package-level getProfileId become a getProfileIdFailed response.
     */
    fun getProfileId(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            fetchProfileId(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.getProfileIdFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * Failures in GetTokenCoroutine become a registerAppFailed response.
     */
    fun registerApp(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            fetchTokenAndRegisterProfile(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.registerAppFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * Failures in GetUpiNumberStatusCoroutine become a getUpiNumberStatus response; callBack is
     * non-null, so no safe call is used.
     */
    fun getUpiNumberStatus(
        reqCode: String, request: UniversalSDKRequest, callBack: ResponseListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            fetchGetUpiNumber(reqCode, request, callBack)
        }catch (e:Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.getUpiNumberStatus.error
            withContext(Dispatchers.Main) { callBack.onSuccess(errorResponse) }
        }
        }
    }


    /**
     * InitiateMandateCollectCoroutine receives the nullable arguments; there is no catch.
     */
    fun initiateMandateCollect(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            performInitiateMandateCollect(reqCode, request, callBack)
        }
    }


    /**
     * Failures in ListAccountProvidersCoroutine become a listAccountProvidersFailed response.
     */
    fun listAccountProviders(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
        try {
            fetchAccountProviders(reqCode, request, callBack)
        }catch (e: Exception){
            val errorResponse: UniversalSDKResponse = UniversalSDKResponse()
            errorResponse.message = UniversalSDKException.listAccountProvidersFailed.error
            withContext(Dispatchers.Main) { callBack?.onSuccess(errorResponse) }
        }
        }
    }



    /**
     * The coroutine object is built and executed in one step, with the arguments still nullable
     * and no catch.
     */
    fun storeAccountDetails(
        reqCode: String?, request: UniversalSDKRequest?, callBack: ResponseListener?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            StoreAccountDetailsCoroutine(reqCode, request, callBack).execute()
        }
    }

    // The bodies below stand under the names the calls above use; the retry sends "register-mobile" again.
    private suspend fun performValidateAddress(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = ValidateAddressTask(r, q, l).invokeSuspend()
    /**
     * Each wrapper here only asserts or forwards its arguments; the task, coroutine class or
     * function it names builds and sends the request.
     */
    private suspend fun fetchListKeys(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = ListKeysTask(r, q, l).invokeSuspend()
    private suspend fun performChangeMpin(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = ChangeMpinTask(r, q, l).invokeSuspend()
    /**
     * The !! turn the nullable wrapper parameters into the non-null types the task constructor
     * requires; a null throws before the task is built.
     */
    private suspend fun fetchListBlockedVpa(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = ListBlockedVpaTask(r!!, q!!, l!!).invokeSuspend()
    private suspend fun startUnblockPayee(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = UnblockPayeeVpaTask(r!!, q!!, l!!).invokeSuspend()
    private suspend fun performChangePrimaryAccount(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = ChangePrimaryAccountTask(r, q, l).invokeSuspend()
    private suspend fun initiateDeviceBinding(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = DeviceBindingTask(r, q, l).invokeSuspend()
    /**
     * run() is not a suspend function, so this wrapper calls it directly and never suspends inside
     * it.
     */
    private suspend fun performCollectAuth(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = CollectAuthLambda(r!!, q!!, l!!).run()
    private suspend fun performApprovePendingMandates(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = ApprovePendingMandatesLambda(r!!, q!!, l!!).run()
    private suspend fun fetchCollectRequest(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = CollectRequestLambda(r!!, q!!, l!!).run()
    private suspend fun invokeManageNumber(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = ManageUpiNumberLambda(r!!, q!!, l!!).run()
    private suspend fun fetchComplaintList(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = GetComplaintListLambda(r!!, q!!, l!!).run()
    private suspend fun getMandateHistoryImpl(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = GetMandateHistoryLambda(r!!, q!!, l!!).run()
    private suspend fun fetchComplaintReasonCodes(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = GetComplaintReasonCodesLambda(r!!, q!!, l!!).run()
    /**
     * The arguments stay nullable into payToGlobalCoroutine.
     */
    private suspend fun performPayToGlobal(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = payToGlobalCoroutine(r, q, l)
    private suspend fun performPayToMerchantGlobal(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = payToMerchantGlobalCoroutine(r, q, l)
    private suspend fun performPayToMerchantVpa(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = payToMerchantVpaCoroutine(r, q, l)
    private suspend fun performPayToSelf(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = payToSelfCoroutine(r, q, l)
    /**
     * The package qualifier is required. An unqualified removeAccount would resolve to this
     * class's member of the same name, which would launch another coroutine that calls this
     * wrapper again.
     */
    private suspend fun performRemoveAccount(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = com.cysazo.api.removeAccount(r!!, q!!, l!!)
    /**
     * Qualified for the same reason as removeAccount, because resetPin is also a member name of
     * this class.
     */
    private suspend fun initiateResetPinCall(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = com.cysazo.api.resetPin(r!!, q!!, l!!)
    /**
     * Package-qualified so the call reaches the top-level setDefaultVpa and not the member.
     */
    private suspend fun performSetDefaultVpa(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = com.cysazo.api.setDefaultVpa(r!!, q!!, l!!)
    /**
     * Package-qualified so the call reaches the top-level setFcmToken and not the member.
     */
    private suspend fun performSetFcmToken(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = com.cysazo.api.setFcmToken(r!!, q!!, l!!)
    private suspend fun performLocationConsent(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = CaptureConsentCoroutine(r!!, q!!, l!!).execute()
    private suspend fun performSetMpinReclaim(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = SetMpinReclaimCoroutine(r!!, q!!, l!!).execute()
    /**
     * Reuses registerProfile, so each retry builds a new encrypted request rather than resending
     * an earlier one.
     */
    private suspend fun performRegisterMobileRetry(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = registerProfile(r, q, l)
    private suspend fun performDeregistration(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = deregisterProfileCoroutine(r, q, l)
    private suspend fun initiateOTP(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = generateOtpCoroutine(r!!, q!!, l!!)
    private suspend fun performOtpValidation(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = validateOtpCoroutine(r!!, q!!, l!!)
    private suspend fun fetchPendingMandates(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = pendingMandates(r!!, q!!, l!!)
    private suspend fun fetchProfileDetail(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = getProfileDetails(r!!, q!!, l!!)
    /**
     * Qualified to reach the package-level getProfileId instead of the member of the same name.
     */
    private suspend fun fetchProfileId(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = com.cysazo.api.getProfileId(r!!, q!!, l!!)
    /**
     * The arguments are passed to GetTokenCoroutine still nullable.
     */
    private suspend fun fetchTokenAndRegisterProfile(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = GetTokenCoroutine(r, q, l).execute()
    private suspend fun fetchGetUpiNumber(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = GetUpiNumberStatusCoroutine(r!!, q!!, l!!).execute()
    private suspend fun performInitiateMandateCollect(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = InitiateMandateCollectCoroutine(r, q, l).execute()
    private suspend fun fetchAccountProviders(r: String?, q: UniversalSDKRequest?, l: ResponseListener?) = ListAccountProvidersCoroutine(r, q, l).execute()

    /**
     * Carries the arguments for one validate-address call; invokeSuspend asserts them, builds the
     * call and enqueues it.
     */
    private class ValidateAddressTask(
        private val requestId: String?,
        private val request: UniversalSDKRequest?,
        private val listener: ResponseListener?
    ) {

        suspend fun invokeSuspend() {
            // After request!! the private val is smart-cast to non-null for the rest of the
            // method, so request.seqNo below needs no second check on request.
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId!!, request!!, SdkSession.getPublicKey(), "validate-address"
            )

            // apiServiceFactory is the companion, so each invocation asks the factory for an API
            // rather than reading the shared sdkApi.
            val response = apiServiceFactory.createApi()?.validateVPA(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )

            // The callback is built even when no API instance is available
            val callback = RetrofitCallback(
                callback = listener!!,
                request = request,
                reqCode = requestId,
                sessionKey = SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                initVector = sdkRequest.initVector!!
            )
            // A null response means nothing is sent and no exception is raised, so the listener
            // stays silent.
            response?.enqueue(callback)
        }
    }

    /**
     * Same steps as ValidateAddressTask, with the list-keys tag and the listKeys endpoint.
     */
    private class ListKeysTask(private val requestId: String?, private val request: UniversalSDKRequest?, private val listener: ResponseListener?) {
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(requestId!!, request!!, SdkSession.getPublicKey(), "list-keys")
            val call = apiServiceFactory.createApi()?.listKeys(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            // The named arguments show the mapping: reqCode is the same requestId that was given
            // to getEncryptedRequest and getSessionKeyBytes.
            val callback = RetrofitCallback(
                callback = listener!!,
                request = request,
                reqCode = requestId,
                sessionKey = SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                initVector = sdkRequest.initVector!!
            )
            // The safe call skips enqueue when createApi() gave null.
            call?.enqueue(callback)
        }
    }

    /**
     * Sends change-mpin through the changePIN endpoint.
     */
    private class ChangeMpinTask(private val requestId: String?, private val request: UniversalSDKRequest?, private val listener: ResponseListener?) {
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(requestId!!, request!!, SdkSession.getPublicKey(), "change-mpin")
            val call = apiServiceFactory.createApi()?.changePIN(sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            // The positional arguments follow the order listener, request, reqCode, session key,
            // init vector, which the named form in ListKeysTask spells out.
            val callback = RetrofitCallback(listener!!,
                request, requestId,
                SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                sdkRequest.initVector!!)
            call?.enqueue(callback)
        }
    }

    /**
     * Its fields are non-null, so unlike the nullable tasks it applies no !! to them.
     */
    private class ListBlockedVpaTask(
        private val requestId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId,
                request,
                SdkSession.getPublicKey(),
                "list-blocked-vpa"
            )
            val call: Call<UniversalSDKResponse>? = apiServiceFactory.createApi()?.listBlockUPI(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            // Takes the session key straight from sdkRequest.sessionKey instead of deriving it
            // with getSessionKeyBytes. If that property is null, !! throws NullPointerException
            // before enqueue.
            val callback = RetrofitCallback(
                listener,
                request,
                requestId,
                sdkRequest.sessionKey!!,
                sdkRequest.initVector!!
            )
            call?.enqueue(callback)
        }
    }


    /**
     * Declared without private, so code outside this class can build it. It sends
     * unblock-payee-vpa through unblockUPI.
     */
    class UnblockPayeeVpaTask(
        private val requestId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId,
                request,
                SdkSession.getPublicKey(),
                "unblock-payee-vpa"
            )
            val call: Call<UniversalSDKResponse>? = apiServiceFactory.createApi()?.unblockUPI(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            // Also uses sdkRequest.sessionKey directly, as ListBlockedVpaTask does, so a null key
            // throws here.
            val callback = RetrofitCallback(
                listener,
                request,
                requestId,
                sdkRequest.sessionKey!!,
                sdkRequest.initVector!!
            )
            call?.enqueue(callback)
        }
    }

    /**
     * Also not private. It sends change-primary-account, with the key from getSessionKeyBytes.
     */
    class ChangePrimaryAccountTask(
        private val requestId: String?,
        private val request: UniversalSDKRequest?,
        private val listener: ResponseListener?
    ) {

        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId!!,
                request!!,
                SdkSession.getPublicKey(),
                "change-primary-account"
            )
            // The API comes from the companion factory, not from sdkApi.
            val call: Call<UniversalSDKResponse>? = apiServiceFactory.createApi()
                ?.changePrimaryAccount(
                    sdkRequest,
                    SdkSession.getChannelCode(),
                    SdkSession.getUnknownErrorCode(),
                    request.seqNo!!
                )
            val callback = RetrofitCallback(
                listener!!,
                request,
                requestId,
                SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                sdkRequest.initVector!!
            )
            call?.enqueue(callback)
        }
    }


    /**
     * Sends device-binding through the bindDevice endpoint.
     */
    private class DeviceBindingTask(
        private val requestId: String?,
        private val request: UniversalSDKRequest?,
        private val listener: ResponseListener?
    ) {

        suspend fun invokeSuspend() {
            val sdkRequest = RequestBuilder.getEncryptedRequest(
                requestId!!,
                request!!,
                SdkSession.getPublicKey(),
                "device-binding"
            )
            val call = apiServiceFactory.createApi()?.bindDevice(
                sdkRequest,
                SdkSession.getChannelCode(),
                SdkSession.getUnknownErrorCode(),
                request.seqNo!!
            )
            val callback = RetrofitCallback(
                listener!!,
                request,
                requestId,
                SessionKeyUtil.getSessionKeyBytes(requestId, sdkRequest),
                sdkRequest.initVector!!
            )
            // With a null call, nothing is enqueued, and deviceBinding's catch is not reached
            // either, because no exception is thrown.
            call?.enqueue(callback)
        }
    }


    /**
     * A plain function run on the IO coroutine. It reads the session through SdkSession.instance
     * and the helper extension functions imported at the top.
     */
    private fun initialiseBalanceCheck(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "bal-inq"
        )
        // Goes through the ApiServiceFactory type name rather than this client's inherited
        // createApi(). The local is declared nullable, which the safe call below matches.
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.checkBalance(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        // getSessionKeyBytes is imported directly, so this is the same SessionKeyUtil function the
        // tasks call by full name.
        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    /**
     * Like initialiseBalanceCheck, but with the list-upi-number tag and the encrypted request's
     * own sessionKey.
     */
    private fun fetchListUpiNumber(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "list-upi-number"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.listUpiNumber(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        // encryptRequest.sessionKey!! throws if the builder left the key null; listUpiNumber's
        // catch turns that into a listUpiNumber response.
        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            encryptRequest.sessionKey!!,
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    /**
     * Sends manage-beneficiary through manageBeneficiary. Its caller has no try, so exceptions
     * here are not reported to the listener.
     */
    private fun fetchManageBeneficiary(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "manage-beneficiary"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.manageBeneficiary(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    /**
     * Sends the check-txn-disput-status tag, spelled as shown, through checkTxnDisputeStatus.
     */
    private fun fetchCheckTxnDisputeStatus(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "check-txn-disput-status"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.checkTxnDisputeStatus(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    /**
     * Sends manage-international-txn through manageInternationalTransaction.
     */
    private fun fetchManageInternationalTransaction(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "manage-international-txn"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.manageInternationalTransaction(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    /**
     * Sends the check-va tag through checkVPAAvailability; checkVpaAvailability's try covers every
     * step here.
     */
    private fun performCheckVpaAvailability(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "check-va"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.checkVPAAvailability(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    /**
     * Sends manage-mandate through manageMandate; manageMandate has no try around this.
     */
    private fun performManageMandate(
        request: String,
        requestObj: UniversalSDKRequest,
        listener: ResponseListener
    ) {
        val sdkSessionHelper = SdkSession.instance
        val encryptRequest = RequestBuilder.getEncryptedRequest(
            request,
            requestObj,
            sdkSessionHelper.getPublicKey(),
            "manage-mandate"
        )
        val sdkapi: UniversalSDKAPI? = ApiServiceFactory.createApi()
        val call: Call<UniversalSDKResponse>?
        call = sdkapi?.manageMandate(
            encryptRequest,
            sdkSessionHelper.getChannelCode(),
            sdkSessionHelper.getUnknownErrorCode(),
            requestObj.seqNo!!
        )

        val callback = RetrofitCallback(
            listener,
            requestObj,
            request,
            getSessionKeyBytes(request, encryptRequest),
            encryptRequest.initVector!!
        )
        call?.enqueue(callback)
    }

    /**
     * run() is not suspending; the suspend wrapper performCollectAuth calls it after asserting the
     * arguments.
     */
    private class CollectAuthLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "collect-auth"
            )

            // Qualified with the class name, this calls the companion's inherited createApi().
            val api = UniversalSdkApiClient.createApi()

            val call = api?.collectAuth(
                encRequest,
                sessionInstance.getChannelCode(),
                sessionInstance.getUnknownErrorCode(),
                request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    /**
     * Sends approve-pending-mandates through managePendingMandate.
     */
    private class ApprovePendingMandatesLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "approve-pending-mandates"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.managePendingMandate(
                encRequest,
                sessionInstance.getChannelCode(),
                sessionInstance.getUnknownErrorCode(),
                request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    /**
     * Sends collect-request through collectFromVPA.
     */
    private class CollectRequestLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "collect-request"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.collectFromVPA(
                encRequest,
                sessionInstance.getChannelCode(),
                sessionInstance.getUnknownErrorCode(),
                request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    /**
     * Sends manage-upi-number through manageUpiNumber, with the key read from the encrypted
     * request.
     */
    private class ManageUpiNumberLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "manage-upi-number"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.manageUpiNumber(
                encRequest,
                sessionInstance.getChannelCode(),
                sessionInstance.getUnknownErrorCode(),
                request.getSeqNo()!!
            )

            // Uses the session key carried by the encrypted request directly
            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                encRequest.getSessionKey()!!,
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    /**
     * Sends get-complaint-list through complaintList.
     */
    private class GetComplaintListLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "get-complaint-list"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.complaintList(
                encRequest,
                sessionInstance.getChannelCode(),
                sessionInstance.getUnknownErrorCode(),
                request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    /**
     * Sends get-mandate-history through mandateHistory.
     */
    private class GetMandateHistoryLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "get-mandate-history"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.mandateHistory(
                encRequest,
                sessionInstance.getChannelCode(),
                sessionInstance.getUnknownErrorCode(),
                request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    /**
     * Sends get-complaint-reason-codes through complaintReasons.
     */
    private class GetComplaintReasonCodesLambda(
        private val clientId: String,
        private val request: UniversalSDKRequest,
        private val listener: ResponseListener
    ) {
        fun run() {
            val sessionInstance = SdkSession.instance
            val encRequest = RequestBuilder.getEncryptedRequest(
                clientId,
                request,
                sessionInstance.getPublicKey(),
                "get-complaint-reason-codes"
            )

            val api = UniversalSdkApiClient.createApi()

            val call = api?.complaintReasons(
                encRequest,
                sessionInstance.getChannelCode(),
                sessionInstance.getUnknownErrorCode(),
                request.getSeqNo()!!
            )

            val callback = RetrofitCallback(
                listener,
                request,
                clientId,
                SessionKeyUtil.getSessionKeyBytes(clientId, encRequest),
                encRequest.getInitVector()!!
            )

            call?.enqueue(callback)
        }
    }

    /**
     * A public suspend member that sends the gotp tag through generateOTP; secretKey fills the
     * place the other bodies give to reqCode.
     */
    suspend fun initialiseOtpGeneration(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?
    ) {
        // session is the SdkSession object itself, so publicKey, channelCode and unknownErrorCode
        // are read directly from it.
        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "gotp"
        )

        // Unqualified, so this is the client's own inherited createApi().
        val api = createApi()

        val call = api?.generateOTP(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        // The callback is built even when no API is available.
        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }



    /**
     * A public suspend member. payToVpa launches it on IO, and a caller already in a coroutine can
     * run it directly, since nothing here switches dispatcher.
     */
    suspend fun performPayToVpa(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "common-pay-request"
        )

        val api = createApi()

        val call = api?.payToVPA(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }



    /**
     * Called by generateToken on Dispatchers.Default; it sends generate-token through the
     * generateToken endpoint.
     */
    suspend fun initiateTokenGeneration(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "generate-token"
        )

        val api = createApi()

        val call = api?.generateToken(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }



    /**
     * Sends raise-complaint through raiseComplaint; any !! failure here escapes, because
     * raiseComplaint has no try.
     */
    suspend fun performRaiseComplaint(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "raise-complaint"
        )

        val api = createApi()

        val call = api?.raiseComplaint(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }

    /**
     * Sends get-all-mandates through allMandates.
     */
    suspend fun fetchAllMandates(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "get-all-mandates"
        )

        val api = createApi()

        val call = api?.allMandates(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }


    /**
     * Shared by registerMobile and registerMobileRetry. Both call it inside a try, so exceptions
     * here become registerMobileFailed responses.
     */
    suspend fun registerProfile(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {


        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "register-mobile"
        )

        val api = createApi()

        val call = api?.registerMobile(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }

    /**
     * Sends get-pending-request through getAllPendingTransactions.
     */
    suspend fun fetchPendingTransactions(
        secretKey: String?,
        request: UniversalSDKRequest?,
        listener: ResponseListener?) {

        val session = SdkSession

        val encryptedRequest = RequestBuilder.getEncryptedRequest(
            secretKey!!,
            request!!,
            session.publicKey,
            "get-pending-request"
        )

        val api = createApi()

        val call = api?.getAllPendingTransactions(
            encryptedRequest,
            session.channelCode,
            session.unknownErrorCode,
            request.seqNo!!
        )

        val callback = RetrofitCallback(
            listener!!,
            request,
            secretKey,
            SessionKeyUtil.getSessionKeyBytes(secretKey, encryptedRequest),
            encryptedRequest.initVector!!
        )

        call?.enqueue(callback)
    }



    /**
     * Used to communicate with Universal SDK Backend to perform the transaction operations.
     */
    private suspend fun fetchTransactionHistory(sessionId: String, request: UniversalSDKRequest, listener: ResponseListener) {
        // Its parameters are non-null, so the !! in getTransactionHistory have already checked
        // them before this runs.
        val session = SdkSession.instance
        val requestFile = RequestBuilder.getEncryptedRequest(sessionId, request, session.publicKey, "get-transaction-history")
        val sdkapi = createApi()
        val call = sdkapi.transactionHistory(requestFile, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        // The key bytes and init vector come from requestFile, the encrypted request the call
        // carries; named arguments fix which slot each fills.
        call.enqueue(RetrofitCallback(listener, request, sessionId, sessionKey = getSessionKeyBytes(sessionId, requestFile), initVector = requestFile.initVector!!))
    }

    /**
     * Sends the la tag through listAccounts. It runs inside listAccounts' try, so any exception
     * here becomes a listAccountsFailed response.
     */
    private suspend fun fetchAccounts(sessionId: String, request: UniversalSDKRequest, listener: ResponseListener) {
        val session = SdkSession.instance
        val requestFile = RequestBuilder.getEncryptedRequest(sessionId, request, session.publicKey, "la")
        val sdkapi = createApi()
        val call = sdkapi.listAccounts(requestFile, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        call.enqueue(RetrofitCallback(listener, request, sessionId, sessionKey = getSessionKeyBytes(sessionId, requestFile), initVector = requestFile.initVector!!))
    }

    /**
     * Sends transaction-status through transactionStatusCheck; getTransactionStatus has no try, so
     * exceptions here do not reach the listener.
     */
    private suspend fun fetchTransactionStatus(sessionId: String, request: UniversalSDKRequest, listener: ResponseListener) {
        val session = SdkSession.instance
        val requestFile = RequestBuilder.getEncryptedRequest(sessionId, request, session.publicKey, "transaction-status")
        val sdkapi = createApi()
        val call = sdkapi.transactionStatusCheck(requestFile, session.channelCode, session.unknownErrorCode, request.seqNo!!)
        call.enqueue(RetrofitCallback(listener, request, sessionId, sessionKey = getSessionKeyBytes(sessionId, requestFile), initVector = requestFile.initVector!!))
    }
}
