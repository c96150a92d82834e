/*
 * Handles the result of the step before an MPIN reset and, if it succeeded, builds the reset
 * request and sends it through the API client. onResult reports the response as a failure when it
 * carries a message. Otherwise it encodes the account fields of the stored ResetMPinReq with
 * manager.encodeValue, adds a generated sequence number and the credentials held in the lite
 * session's responseParams, then calls resetPin with the same reqCode and listener. onError does
 * not use the listener; it reports a fixed error to the manager under the RESET_MPIN request code.
 */
package com.cysazo.sdkManager

import com.cysazo.api.model.accountManagement.request.RegisterResetMPinRequest
import com.cysazo.api.model.accountManagement.request.ResetMPinReq
import com.cysazo.extentions.IdentityUtils
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.manager.listener.TransactionCallback
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.response.getMessage

/**
 * The manager supplies encoding, the lite session and the API client; the request carries the
 * account and reset inputs that go into the payload.
 */
internal class ResetMpinListener   (
    private val manager: UpiLiteManager,
    private val request: ResetMPinReq
) : TransactionCallback {
    override fun onResult(
        response: UniversalSDKResponse,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ResponseListener
    ) {
        if (response.getMessage() != null) {
            ultraSDKCallBack.onFailure(response, null)
        } else {
            val req = RegisterResetMPinRequest()

            // encode the plain values for the request parameters
            req.accountNumber = manager.encodeValue(request.selectedAccount?.accRefNumber.toString())
            req.accountProvider = manager.encodeValue(request.accountProvider.toString())
            req.ifsc = manager.encodeValue(request.selectedAccount?.ifsc.toString())
            req.mmid = manager.encodeValue(request.selectedAccount?.mmid.toString())
            req.name = manager.encodeValue(request.selectedAccount?.name.toString())
            // The note is encoded in all cases, so a null note is sent as the text "null".
            req.note = manager.encodeValue(request.note.toString())
            req.va = manager.encodeValue(request.payerVa.toString())
            req.seqNo = IdentityUtils.generateId()
            req.defaultCredit = manager.encodeValue(request.defaultCredit.toString())
            req.defaultDebit = manager.encodeValue(request.defaultDebit.toString())
            req.accountType = manager.encodeValue(request.accountType.toString())

            // The Aadhaar timestamp and id are added only for the UIDAI and BANK-UIDAI subtypes,
            // but the next step sets the subtype itself for every request.
            if (request.generateOtpSubtype != null && (request.generateOtpSubtype.equals("UIDAI") || request.generateOtpSubtype.equals("BANK-UIDAI"))) {
                req.aadhaarOtpTxnTs = manager.encodeValue(request.aadhaarOtpTxnTs.toString())
                req.aadhaarOtpTxnId = manager.encodeValue(request.aadhaarOtpTxnId.toString())
            }

            req.generateOtpSubtype = manager.encodeValue(request.generateOtpSubtype.toString())

            // Each credential is read with get and then toString, so any value present is sent in
            // its string form.
            if (manager.getLiteSession()?.responseParams?.has(RequestCodes.MPIN.requestCode)!!)
                req.mpin = manager.getLiteSession()?.responseParams?.get("MPIN").toString()

            if (manager.getLiteSession()?.responseParams?.has(RequestCodes.NMPIN.requestCode)!!)
                req.NMpin = manager.getLiteSession()?.responseParams?.get("NMPIN").toString()

            if (manager.getLiteSession()?.responseParams?.has(RequestCodes.OTP.requestCode)!!)
                req.otp = manager.getLiteSession()?.responseParams?.get("OTP").toString()

            if (manager.getLiteSession()?.responseParams?.has(RequestCodes.ATMPIN.requestCode)!!)
                req.atmpin = manager.getLiteSession()?.responseParams?.get("ATMPIN").toString()

            if (manager.getLiteSession()?.responseParams?.has(RequestCodes.AADHAAR.requestCode)!!)
                req.aadhaar_otp = manager.getLiteSession()?.responseParams?.get("AADHAAR").toString()

            // The card credential block takes priority when the session has it; if not, the
            // request's card digits and expiry date are encoded in its place.
            if (manager.getLiteSession()?.responseParams?.has(RequestCodes.CARDDETAILS.requestCode)!!)
                req.card_cred_block = manager.getLiteSession()?.responseParams?.get("CARDDETAILS").toString()
            else {
                req.cardDigits = manager.encodeValue(request.cardDigits.toString())
                req.expiryDate = manager.encodeValue(request.expiryDate.toString())
            }

            // The API client reports the reset outcome directly to the listener given to onResult.
            manager.getApiClient().resetPin(reqCode, req.getRequestParameters(), ultraSDKCallBack)
        }
    }

    override fun onError(
        response: UniversalSDKResponse,
        throwable: Throwable?,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ResponseListener
    ) {
        // This failure goes to the manager's notifyFailure, not the listener, with
        // clInitializationFailed and the RESET_MPIN code; the response and throwable are not
        // passed on.
        manager.notifyFailure(UniversalSDKException.clInitializationFailed.getError(), RequestCodes.RESET_MPIN.requestCode)
    }
}
