/*
 * Turns a finished credential-capture result into a reset MPIN request and sends it through the
 * manager's API client, so that the caller's listener gets the server's answer. A result that
 * carries a message is passed straight to that listener as a failure. The request combines fields
 * from the given ResetMPinReq, each encoded by the manager, with credential blocks read from the
 * current lite session's responseParams.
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

/**
 * Builds the reset MPIN request from the collected credentials and sends it,
 * or forwards the response to the caller if it already carries a message.
 */
class ResetMpinCallback(
    private val manager: UpiLiteManager,
    private val req: ResetMPinReq
) : TransactionCallback {
    override fun onResult(
        rpcResponse: UniversalSDKResponse,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ResponseListener
    ) {
        // A non-null message marks a failed capture, so no request is built and the listener is
        // not called a second time.
        if (rpcResponse.message != null) {
            ultraSDKCallBack.onFailure(rpcResponse, null)
        } else {
            RegisterResetMPinRequest().apply {
                // A null value becomes the text "null" in the string template before it is
                // encoded.
                defaultDebit = manager.encodeValue("${req.defaultDebit}")
                accountNumber = manager.encodeValue("${req.selectedAccount?.accRefNumber}")
                accountProvider = manager.encodeValue("${req.accountProvider}")
                ifsc = manager.encodeValue("${req.selectedAccount?.ifsc}")
                mmid = manager.encodeValue("${req.selectedAccount?.mmid}")
                name = manager.encodeValue("${req.selectedAccount?.name}")
                note = manager.encodeValue("${req.note}")
                va = manager.encodeValue("${req.payerVa}")
                defaultCredit = manager.encodeValue("${req.defaultCredit}")
                accountType = manager.encodeValue("${req.accountType}")

                // Each request built here gets a new id from IdentityUtils.generateId().
                this.seqNo = IdentityUtils.generateId()

                // The check is case-sensitive, so only exactly "UIDAI" or "BANK-UIDAI" adds the
                // three Aadhaar OTP fields.
                if (req.generateOtpSubtype?.equals("UIDAI") == true ||
                    req.generateOtpSubtype?.equals("BANK-UIDAI") == true
                ) {
                    this.aadhaarOtpTxnTs = manager.encodeValue("${req.aadhaarOtpTxnTs}")
                    this.aadhaarOtpTxnId = manager.encodeValue("${req.aadhaarOtpTxnId}")
                    this.generateOtpSubtype = manager.encodeValue("${req.generateOtpSubtype}")
                }

                // A live session with non-null responseParams is required here; otherwise the !!
                // throws a NullPointerException. Credential blocks are copied unencoded.
                if (manager.getLiteSession()?.responseParams?.has(RequestCodes.MPIN.requestCode)!!) {
                    mpin = "${manager.getLiteSession()?.responseParams?.get("MPIN")}"
                }
                if (manager.getLiteSession()?.responseParams?.has(RequestCodes.NMPIN.requestCode)!!) {
                    NMpin = "${manager.getLiteSession()?.responseParams?.get("NMPIN")}"
                }
                if (manager.getLiteSession()?.responseParams?.has(RequestCodes.OTP.requestCode)!!) {
                    otp = "${manager.getLiteSession()?.responseParams?.get("OTP")}"
                }
                if (manager.getLiteSession()?.responseParams?.has(RequestCodes.ATMPIN.requestCode)!!) {
                    atmpin = "${manager.getLiteSession()?.responseParams?.get("ATMPIN")}"
                }
                if (manager.getLiteSession()?.responseParams?.has(RequestCodes.AADHAAR.requestCode)!!) {
                    aadhaar_otp = "${manager.getLiteSession()?.responseParams?.get("AADHAAR")}"
                }
                // A captured card-details block is used in place of the card digits and expiry
                // date; those two are encoded from req only when no such block is present.
                if (manager.getLiteSession()?.responseParams?.has(RequestCodes.CARDDETAILS.requestCode)!!) {
                    card_cred_block =
                        "${manager.getLiteSession()?.responseParams?.get("CARDDETAILS")}"
                } else {
                    cardDigits = manager.encodeValue("${req.cardDigits}")
                    expiryDate = manager.encodeValue("${req.expiryDate}")
                }


                // getRequestParameters() runs on the request just built, and the caller's listener
                // gets the API response.
                manager.getApiClient().setMpinReclaim(reqCode, getRequestParameters(), ultraSDKCallBack)
            }
        }
    }

    override fun onError(
        response: UniversalSDKResponse,
        error: Throwable?,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ResponseListener
    ) {
        // The given error and response are ignored; every error is reported through the manager as
        // a CL initialization failure under the SET_MPIN_RECLAIM code.
        manager.notifyFailure(
            error = UniversalSDKException.clInitializationFailed.error,
            reqCode = RequestCodes.SET_MPIN_RECLAIM.requestCode
        )

    }
}
