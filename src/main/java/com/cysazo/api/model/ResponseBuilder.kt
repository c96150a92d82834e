/*
 * Turns an encrypted server reply into a UniversalSDKResponse for one request code. Each builder
 * first decrypts the reply with AesGcmCrypto, using either a key the crypto class keeps or a
 * session key and IV passed in by the caller. If decryption throws, the builder returns a fixed
 * failure object instead. Otherwise Gson parses the decrypted text into UniversalSDKResponse, and
 * a when on the request code either picks a per-request data type for parseMobileAppData or calls
 * handleMobileAppDataError. The object Gson produced is what the caller gets back, after that call
 * has run on it.
 */
package com.cysazo.api.model

import com.google.gson.Gson
import responsehandler.handleMobileAppDataError
import com.cysazo.api.model.accountManagement.response.ChangeDefaultAccountMobileAppData
import com.cysazo.api.model.accountManagement.response.CheckBalanceMobileAppData
import com.cysazo.api.model.accountManagement.response.CheckVpaAvailabilityMobileAppData
import com.cysazo.api.model.accountManagement.response.CustomerAccountsMobileAppData
import com.cysazo.api.model.accountManagement.response.DeregisterProfileMobileAppData
import com.cysazo.api.model.accountManagement.response.GenerateOTPMobileAppData
import com.cysazo.api.model.accountManagement.response.GetUPILiteDetailMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountProviderMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountsMobileAppData
import com.cysazo.api.model.accountManagement.response.ListBlockUPIMobileAppData
import com.cysazo.api.model.accountManagement.response.QRDetailsMobileAppData
import com.cysazo.api.model.accountManagement.response.QRGeneratorMobileAppData
import com.cysazo.api.model.accountManagement.response.RemoveAccountMobileAppData
import com.cysazo.api.model.accountManagement.response.SetDefaultVpaMobileAppData
import com.cysazo.api.model.accountManagement.response.StoreAccountDetailsMobileAppData
import com.cysazo.api.model.accountManagement.response.UnblockUPIMobileAppData
import com.cysazo.api.model.beneficiary.response.ListBeneMobileAppData
import com.cysazo.api.model.centralMapper.response.GetUpiNumberStatusData
import com.cysazo.api.model.centralMapper.response.ListUpiNumberData
import com.cysazo.api.model.centralMapper.response.ManageUpiNumberData
import com.cysazo.api.model.mandate.response.GetAllMandatesMobileAppData
import com.cysazo.api.model.mandate.response.InitiateCollectMandateMobileAppData
import com.cysazo.api.model.mandate.response.ManageMandatesMobileAppData
import com.cysazo.api.model.mandate.response.MandatesHistoryMobileAppData
import com.cysazo.api.model.mandate.response.PendingMandatesMobileAppData
import com.cysazo.api.model.mandate.response.StatusCheckMobileAppData
import com.cysazo.api.model.payment.response.CollectAuthMobileAppData
import com.cysazo.api.model.payment.response.CollectFromVpaMobileAppData
import com.cysazo.api.model.payment.response.GetComplaintReasonsMobileAppData
import com.cysazo.api.model.payment.response.PayToSelfMobileAppData
import com.cysazo.api.model.payment.response.PendingRequestsMobileAppData
import com.cysazo.api.model.payment.response.RaiseComplaintMobileAppData
import com.cysazo.api.model.payment.response.TransactionHistoryMobileAppData
import com.cysazo.api.model.payment.response.ValidateGlobalQrMobileAppData
import com.cysazo.api.model.payment.response.ValidateVPAMobileAppData
import com.cysazo.api.model.registration.response.DeviceBindingMobileAppData
import com.cysazo.api.model.registration.response.GenerateTokenMobileAppData
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.api.model.registration.response.GetProfileIdMobileAppData
import com.cysazo.api.model.registration.response.GetTokenMobileAppData
import com.cysazo.api.model.registration.response.ListKeysMobileAppData
import com.cysazo.api.model.transaction.response.DisputeStatusMobileAppData
import com.cysazo.api.model.transaction.response.GetComplaintListMobileAppData
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.security.AesGcmCrypto
import com.cysazo.helpers.debugLog

/**
 * Has no fields of its own; all work is done in companion functions, so callers never need an
 * instance.
 */
class ResponseBuilder {
    /**
     * The two builders differ only in how the reply is decrypted and in which request codes their
     * when blocks list. A code added to one block must also be added to the other, or that builder
     * sends it to its else branch.
     */
    companion object {
        /**
         * Decrypts apiResponse with the key AesGcmCrypto holds itself, then parses the result and
         * routes it on reqCode. JvmStatic makes this a static method for Java callers, so they can
         * write ResponseBuilder.buildUniversalSDKResponse without going through Companion.
         */
        @JvmStatic
        fun buildUniversalSDKResponse(reqCode: String, apiResponse: String): UniversalSDKResponse {
            // Here we build the response by parsing it and give it out
            val decryptedResponse: String = try {
                // A new AesGcmCrypto is created on every call, and nothing from it outlives this
                // function.
                val aesGcmCrypto = AesGcmCrypto()

                // The !! turns a null from decryptWithStoredKey into a NullPointerException. The
                // catch below handles that like any other decryption failure, so a null string
                // never reaches Gson.
                val tempDecrypt = aesGcmCrypto.decryptWithStoredKey(apiResponse)!!
                // Only the request code is logged, never the decrypted text.
                debugLog("Decrypted response: API:$reqCode")
                tempDecrypt
            } catch (e: Exception) {
                // Any exception inside the try leaves the function at once through this return, so
                // the Gson parse and the when below never run for a reply that could not be
                // decrypted. Callers can recognise this case by success "false" and response "-1",
                // with their own reqCode echoed back.
                return UniversalSDKResponse().apply {
                    success = "false"
                    response = "-1"
                    // The this. prefix is required here. Inside apply, a bare reqCode names the
                    // function parameter, which is a val and cannot be assigned, so only
                    // this.reqCode reaches the response property.
                    this.reqCode = reqCode
                    // The message is fixed text; the caught exception is neither logged nor
                    // attached to the response.
                    message = "Something went wrong please try again later!!"
                }
            }
            // Parsing runs after the try block, so a Gson exception on malformed decrypted text is
            // not turned into the fallback above and reaches the caller instead.
            val universalSDKResponse = Gson().fromJson(decryptedResponse, UniversalSDKResponse::class.java)

            // Kotlin's when compares reqCode with each requestCode string using equals and runs
            // only the first branch that matches. For example, a reqCode equal to
            // RequestCodes.LIST_KEYS.requestCode runs only the ListKeysMobileAppData branch and
            // then goes straight to the return.
            when (reqCode) {
                // Each data branch passes the response to parseMobileAppData along with a newly
                // constructed instance of the data class for that request. The branch only chooses
                // the class; nothing else in this function reads the instance afterwards.
                RequestCodes.GENERATE_TOKEN.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GenerateTokenMobileAppData())
                }

                RequestCodes.BIND_DEVICE.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, DeviceBindingMobileAppData())
                }

                RequestCodes.GET_TOKEN.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetTokenMobileAppData())
                }

                RequestCodes.LIST_KEYS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListKeysMobileAppData())
                }

                RequestCodes.GET_PROFILE_ID.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetProfileIdMobileAppData())
                }

                RequestCodes.GET_PROFILE_DETAILS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetProfileDetailsMobileAppData())
                }

                RequestCodes.CHECK_VPA_AVAILABILITY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CheckVpaAvailabilityMobileAppData())
                }

                RequestCodes.GET_CUSTOMER_ACCOUNTS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CustomerAccountsMobileAppData())
                }

                RequestCodes.LIST_ACCOUNTS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListAccountsMobileAppData())
                }

                RequestCodes.LIST_ACCOUNT_PROVIDER.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListAccountProviderMobileAppData())
                }

                // ADD_ACCOUNT and STORE_ACCOUNT_DETAILS, just below, both use
                // StoreAccountDetailsMobileAppData, so their replies are read as the same type.
                RequestCodes.ADD_ACCOUNT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, StoreAccountDetailsMobileAppData())
                }

                RequestCodes.STORE_ACCOUNT_DETAILS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, StoreAccountDetailsMobileAppData())
                }

                RequestCodes.GENERATE_OTP.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GenerateOTPMobileAppData())
                }

                RequestCodes.BALANCE_ENQUIRY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CheckBalanceMobileAppData())
                }

                RequestCodes.DEREGISTER_PROFILE.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, DeregisterProfileMobileAppData())
                }

                // Matching here means any later branch testing PENDING_TRANSACTIONS again is never
                // reached, since when stops at the first equal code.
                RequestCodes.PENDING_TRANSACTIONS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PendingRequestsMobileAppData())
                }

                RequestCodes.VALIDATE_VPA.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ValidateVPAMobileAppData())
                }

                // PAY_TO_VPA is read with PayToSelfMobileAppData, the same type as the PAY_TO_SELF
                // branch further down.
                RequestCodes.PAY_TO_VPA.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PayToSelfMobileAppData())
                }

                RequestCodes.COLLECT_AUTH.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CollectAuthMobileAppData())
                }

                RequestCodes.COLLECT_FROM_VPA.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CollectFromVpaMobileAppData())
                }

                RequestCodes.GET_TRANSACTION_HISTORY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, TransactionHistoryMobileAppData())
                }

                RequestCodes.GET_COMPLAINT_REASONS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetComplaintReasonsMobileAppData())
                }

                RequestCodes.RAISE_COMPLAINT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, RaiseComplaintMobileAppData())
                }

                // Codes routed like this one get no data type: handleMobileAppDataError receives
                // only the response, exactly as the else branch does for codes not listed at all.
                RequestCodes.MANAGE_PENDING_MANDATES.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.MANDATE_HISTORY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, MandatesHistoryMobileAppData())
                }

                RequestCodes.MANAGE_MANDATE.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ManageMandatesMobileAppData())
                }

                RequestCodes.GET_ALL_MANDATES.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetAllMandatesMobileAppData())
                }

                RequestCodes.PENDING_MANDATES.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PendingMandatesMobileAppData())
                }

                RequestCodes.PENDING_TRANSACTIONS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PendingRequestsMobileAppData())
                }

                // GET_TRANSACTION_STATUS replies are read with DisputeStatusMobileAppData, a type
                // from the transaction package.
                RequestCodes.GET_TRANSACTION_STATUS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, DisputeStatusMobileAppData())
                }

                RequestCodes.GET_COMPLAINT_LIST.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetComplaintListMobileAppData())
                }

                RequestCodes.LIST_BENEFICIARY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListBeneMobileAppData())
                }

                RequestCodes.MANAGE_BENEFICIARY.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                // Both merchant payment codes, and PAY_TO_GLOBAL below, take the data-less
                // handleMobileAppDataError path.
                RequestCodes.PAY_TO_MERCHANT.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.PAY_TO_MERCHANT_INTERIM.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.INITIATE_MANDATE_COLLECT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, InitiateCollectMandateMobileAppData())
                }

                RequestCodes.PAY_TO_SELF.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PayToSelfMobileAppData())
                }

                RequestCodes.PAY_TO_GLOBAL.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.REMOVE_ACCOUNT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, RemoveAccountMobileAppData())
                }

                RequestCodes.CHANGE_PRIMARY_ACCOUNT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ChangeDefaultAccountMobileAppData())
                }

                RequestCodes.QR_GENERATOR.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, QRGeneratorMobileAppData())
                }
                RequestCodes.QR_DETAILS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, QRDetailsMobileAppData())
                }
                RequestCodes.STATUS_CHECK.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, StatusCheckMobileAppData())
                }

                // RESET_MPIN, SET_MPIN_RECLAIM and CHANGE_MPIN all take the data-less
                // handleMobileAppDataError path, so no per-request type is involved for any MPIN
                // reply.
                RequestCodes.RESET_MPIN.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.SET_MPIN_RECLAIM.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.CHANGE_MPIN.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                // The three UPI number codes use types from the centralMapper package.
                RequestCodes.GET_UPI_NUMBER_STATUS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetUpiNumberStatusData())
                }

                RequestCodes.MANAGE_UPI_NUMBER.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ManageUpiNumberData())
                }

                RequestCodes.LIST_UPI_NUMBER.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListUpiNumberData())
                }

                // SET_LOCATION_CONSENT goes to handleMobileAppDataError with no data type.
                RequestCodes.SET_LOCATION_CONSENT.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.SET_DEFAULT_VPA.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, SetDefaultVpaMobileAppData())
                }

                RequestCodes.LIST_BLOCK_UPI.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListBlockUPIMobileAppData())
                }

                RequestCodes.UNBLOCK_UPI.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, UnblockUPIMobileAppData())
                }

                RequestCodes.VALIDATE_QR_GLOBAL.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ValidateGlobalQrMobileAppData())
                }

                // GET_LITE_TOKEN takes the data-less path, while UPI_LITE_GET_DETAILS just below
                // is read with GetUPILiteDetailMobileAppData.
                RequestCodes.GET_LITE_TOKEN.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.UPI_LITE_GET_DETAILS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetUPILiteDetailMobileAppData())
                }

                else -> {
                    // Every reqCode not listed above lands here. That includes SET_FCM_TOKEN,
                    // DEVICE_BINDING_GENERATE_OTP and DEVICE_BINDING_VALIDATE_OTP, which only the
                    // V2 builder lists. As a result, a DEVICE_BINDING_VALIDATE_OTP reply passed
                    // through this function is not read with DeviceBindingMobileAppData.
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }
            }
            // Returns the same object Gson built, once the selected branch has run on it. The
            // fallback object is only returned from inside the catch.
            return universalSDKResponse
        }

        /**
         * This function is similiar to buildUniversalSDKResponse with a small difference that it takes bytearray of session key and iv as a parameter
         */
        @JvmStatic
        fun buildUniversalSDKResponseV2(reqCode: String, apiResponse: String, sessionkey : ByteArray, initvector: ByteArray): UniversalSDKResponse {
            // Here we build the response by parsing it and give it out
            val decryptedResponse: String = try {
                // Same flow as buildUniversalSDKResponse, except the caller supplies the key bytes
                // and IV, so the result does not depend on any stored key. sessionkey and
                // initvector are passed to decrypt as given and must match the ones the reply was
                // encrypted with. An exception or a null result from decrypt leads to the fallback
                // below. JvmStatic again makes this a static method for Java callers.
                val aesGcmCrypto = AesGcmCrypto()

                // As in the first builder, !! makes a null result throw, so the catch handles it
                // rather than Gson.
                val tempDecrypt = aesGcmCrypto.decrypt(apiResponse, sessionkey, initvector)!!
                // Only the request code is logged, never the decrypted content.
                debugLog("Decrypted response: API:$reqCode")
                tempDecrypt
            } catch (e: Exception) {
                // This fallback is identical to the one in the first builder, so callers of either
                // function see the same failure shape: success "false", response "-1", their
                // reqCode and a fixed message.
                return UniversalSDKResponse().apply {
                    success = "false"
                    response = "-1"
                    // this.reqCode targets the response property; a bare reqCode would name the
                    // parameter, which cannot be assigned.
                    this.reqCode = reqCode
                    message = "Something went wrong please try again later!!"
                }
            }
            // As in the first builder, this parse is outside the try, so a Gson exception on bad
            // decrypted text propagates instead of producing the fallback.
            val universalSDKResponse = Gson().fromJson(decryptedResponse, UniversalSDKResponse::class.java)

            // This block lists the same codes, in the same order and with the same data types, as
            // the first builder, plus three extra codes at the end. Matching is still
            // first-equal-wins.
            when (reqCode) {
                RequestCodes.GENERATE_TOKEN.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GenerateTokenMobileAppData())
                }

                RequestCodes.BIND_DEVICE.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, DeviceBindingMobileAppData())
                }

                RequestCodes.GET_TOKEN.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetTokenMobileAppData())
                }

                RequestCodes.LIST_KEYS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListKeysMobileAppData())
                }

                RequestCodes.GET_PROFILE_ID.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetProfileIdMobileAppData())
                }

                RequestCodes.GET_PROFILE_DETAILS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetProfileDetailsMobileAppData())
                }

                RequestCodes.CHECK_VPA_AVAILABILITY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CheckVpaAvailabilityMobileAppData())
                }

                RequestCodes.GET_CUSTOMER_ACCOUNTS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CustomerAccountsMobileAppData())
                }

                RequestCodes.LIST_ACCOUNTS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListAccountsMobileAppData())
                }

                RequestCodes.LIST_ACCOUNT_PROVIDER.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListAccountProviderMobileAppData())
                }

                // ADD_ACCOUNT and STORE_ACCOUNT_DETAILS share StoreAccountDetailsMobileAppData
                // here too.
                RequestCodes.ADD_ACCOUNT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, StoreAccountDetailsMobileAppData())
                }

                RequestCodes.STORE_ACCOUNT_DETAILS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, StoreAccountDetailsMobileAppData())
                }

                RequestCodes.GENERATE_OTP.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GenerateOTPMobileAppData())
                }

                RequestCodes.BALANCE_ENQUIRY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CheckBalanceMobileAppData())
                }

                RequestCodes.DEREGISTER_PROFILE.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, DeregisterProfileMobileAppData())
                }

                RequestCodes.PENDING_TRANSACTIONS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PendingRequestsMobileAppData())
                }

                RequestCodes.VALIDATE_VPA.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ValidateVPAMobileAppData())
                }

                // PAY_TO_VPA again uses PayToSelfMobileAppData, matching PAY_TO_SELF below.
                RequestCodes.PAY_TO_VPA.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PayToSelfMobileAppData())
                }

                RequestCodes.COLLECT_AUTH.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CollectAuthMobileAppData())
                }

                RequestCodes.COLLECT_FROM_VPA.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, CollectFromVpaMobileAppData())
                }

                RequestCodes.GET_TRANSACTION_HISTORY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, TransactionHistoryMobileAppData())
                }

                RequestCodes.GET_COMPLAINT_REASONS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetComplaintReasonsMobileAppData())
                }

                RequestCodes.RAISE_COMPLAINT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, RaiseComplaintMobileAppData())
                }

                // Like the other data-less branches, this passes only the response to
                // handleMobileAppDataError.
                RequestCodes.MANAGE_PENDING_MANDATES.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.MANDATE_HISTORY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, MandatesHistoryMobileAppData())
                }

                RequestCodes.MANAGE_MANDATE.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ManageMandatesMobileAppData())
                }

                RequestCodes.GET_ALL_MANDATES.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetAllMandatesMobileAppData())
                }

                RequestCodes.PENDING_MANDATES.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PendingMandatesMobileAppData())
                }

                RequestCodes.PENDING_TRANSACTIONS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PendingRequestsMobileAppData())
                }

                // GET_TRANSACTION_STATUS is read with DisputeStatusMobileAppData, as in the first
                // builder.
                RequestCodes.GET_TRANSACTION_STATUS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, DisputeStatusMobileAppData())
                }

                RequestCodes.GET_COMPLAINT_LIST.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetComplaintListMobileAppData())
                }

                RequestCodes.LIST_BENEFICIARY.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListBeneMobileAppData())
                }

                RequestCodes.MANAGE_BENEFICIARY.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                // The merchant payment codes and PAY_TO_GLOBAL take the data-less path, unchanged
                // from the first builder.
                RequestCodes.PAY_TO_MERCHANT.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.PAY_TO_MERCHANT_INTERIM.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.INITIATE_MANDATE_COLLECT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, InitiateCollectMandateMobileAppData())
                }

                RequestCodes.PAY_TO_SELF.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, PayToSelfMobileAppData())
                }

                RequestCodes.PAY_TO_GLOBAL.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.REMOVE_ACCOUNT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, RemoveAccountMobileAppData())
                }

                RequestCodes.CHANGE_PRIMARY_ACCOUNT.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ChangeDefaultAccountMobileAppData())
                }

                RequestCodes.QR_GENERATOR.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, QRGeneratorMobileAppData())
                }
                RequestCodes.QR_DETAILS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, QRDetailsMobileAppData())
                }
                RequestCodes.STATUS_CHECK.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, StatusCheckMobileAppData())
                }

                // The three MPIN codes share the data-less path.
                RequestCodes.RESET_MPIN.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.SET_MPIN_RECLAIM.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.CHANGE_MPIN.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.GET_UPI_NUMBER_STATUS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetUpiNumberStatusData())
                }

                RequestCodes.MANAGE_UPI_NUMBER.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ManageUpiNumberData())
                }

                RequestCodes.LIST_UPI_NUMBER.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListUpiNumberData())
                }

                RequestCodes.SET_LOCATION_CONSENT.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.SET_DEFAULT_VPA.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, SetDefaultVpaMobileAppData())
                }

                RequestCodes.LIST_BLOCK_UPI.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ListBlockUPIMobileAppData())
                }

                RequestCodes.UNBLOCK_UPI.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, UnblockUPIMobileAppData())
                }

                RequestCodes.VALIDATE_QR_GLOBAL.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, ValidateGlobalQrMobileAppData())
                }

                // GET_LITE_TOKEN gets no data type, while UPI_LITE_GET_DETAILS is parsed with
                // GetUPILiteDetailMobileAppData.
                RequestCodes.GET_LITE_TOKEN.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.UPI_LITE_GET_DETAILS.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, GetUPILiteDetailMobileAppData())
                }

                // SET_FCM_TOKEN and DEVICE_BINDING_GENERATE_OTP are listed explicitly but make the
                // same handleMobileAppDataError call the else branch would, so removing these two
                // branches would not change their result.
                RequestCodes.SET_FCM_TOKEN.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                RequestCodes.DEVICE_BINDING_GENERATE_OTP.requestCode -> {
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }

                // Of the three codes only this builder lists, this is the only one that is parsed
                // with a data type. It uses DeviceBindingMobileAppData, the same type as
                // BIND_DEVICE, so both replies are read as one shape.
                RequestCodes.DEVICE_BINDING_VALIDATE_OTP.requestCode -> {
                    universalSDKResponse.parseMobileAppData(universalSDKResponse, DeviceBindingMobileAppData())
                }

                else -> {
                    // Any code not listed above, in either list, gets the data-less
                    // handleMobileAppDataError call.
                    universalSDKResponse.handleMobileAppDataError(universalSDKResponse)
                }
            }
            // Returns the Gson-built object after the selected branch has run on it, just as the
            // first builder does.
            return universalSDKResponse
        }
    }
}
