/*
 * Handles the result of the OTP-generation step for adding an account and, if it succeeded, builds
 * and sends the mobile-number registration request. onResult treats any message on the response as
 * a failure and passes it to the listener. Otherwise it encodes account fields from the stored
 * GenerateOTPReq through manager.encodeValue, adds a new sequence number and the credentials
 * already held in the manager's lite session, and calls the API client's registerMobile with the
 * same reqCode and listener. onError forwards the failure unchanged.
 */
package com.cysazo.sdkManager

import com.cysazo.api.model.accountManagement.request.GenerateOTPReq
import com.cysazo.api.model.accountManagement.request.RegisterMobileNumberReq
import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.infoLog
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.manager.listener.TransactionCallback
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.response.getMessage
import org.json.JSONException

/**
 * Keeps the manager, used for encoding, the lite session and the API client, together with the
 * original OTP request whose account data becomes the registration payload.
 */
internal class GenerateOtpAddAccountListener  (
    private val manager: UpiLiteManager,
    private val request: GenerateOTPReq
) : TransactionCallback {
    override fun onResult(
        response: UniversalSDKResponse,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ResponseListener
    ) {
         try
         {
             // A non-null message from getMessage marks the OTP step as failed, so no registration
             // request is built.
             if (response.getMessage() != null) {
                 ultraSDKCallBack.onFailure(response, null)
             } else {

                 val req = RegisterMobileNumberReq()

                 // encode the plain values for the request parameters
                 req.accountNumber = manager.encodeValue(request.accountRequest?.selectedAccount?.accRefNumber.toString())
                 // toString on a null nullable value gives the text "null", so a missing account
                 // request, selected account or field is encoded as that text rather than left
                 // unset.
                 req.accountProvider = manager.encodeValue(request.accountRequest?.accountProvider.toString())
                 req.ifsc = manager.encodeValue(request.accountRequest?.selectedAccount?.ifsc.toString())
                 req.mmid = manager.encodeValue(request.accountRequest?.selectedAccount?.mmid.toString())
                 req.name = manager.encodeValue(request.accountRequest?.selectedAccount?.name.toString())
                 req.va = manager.encodeValue(request.payerVa.toString())
                 // The note is the only field that is skipped when null; every other field above
                 // is set in all cases.
                 if (request.note != null)
                     req.note = manager.encodeValue(request.note.toString())
                 req.accountType = manager.encodeValue(request.accountRequest?.accountType.toString())
                 req.defaultDebit = manager.encodeValue(request.accountRequest?.defaultDebit.toString())
                 req.defaultCredit = manager.encodeValue(request.accountRequest?.defaultCredit.toString())

                 // The Aadhaar OTP timestamp, id and subtype are set only for the subtypes UIDAI
                 // and BANK-UIDAI; a null subtype or any other value leaves all three unset.
                 if (request.generateOtpSubtype != null && (request.generateOtpSubtype.equals("UIDAI") || request.generateOtpSubtype.equals(
                         "BANK-UIDAI"
                     ))
                 ) {
                     req.aadhaarOtpTxnTs = manager.encodeValue(request.aadhaarOtpTxnTs.toString())
                     req.aadhaarOtpTxnId = manager.encodeValue(request.aadhaarOtpTxnId.toString())
                     req.generateOtpSubtype = manager.encodeValue(request.generateOtpSubtype.toString())
                 }

                 // A new id from IdentityUtils.generateId serves as the request's sequence number.
                 req.seqNo = IdentityUtils.generateId()

                 // A missing session or responseParams is reported as a failure and no
                 // registration is sent.
                 if (manager.getLiteSession()?.responseParams == null) {
                     ultraSDKCallBack.onFailure(response, null)
                     return
                 }

                 // Each credential is copied only if the session's responseParams holds its
                 // request code.
                 if (manager.getLiteSession()?.responseParams?.has(RequestCodes.MPIN.requestCode)!!)
                     req.mpin = manager.getLiteSession()?.responseParams?.getString("MPIN")

                 // getString throws JSONException for a missing key; the catch below turns that
                 // into a failure reported to the listener.
                 if (manager.getLiteSession()?.responseParams?.has(RequestCodes.NMPIN.requestCode)!!)
                     req.NMpin = manager.getLiteSession()?.responseParams?.getString("NMPIN").toString()

                 if (manager.getLiteSession()?.responseParams?.has(RequestCodes.OTP.requestCode)!!)
                     req.otp = manager.getLiteSession()?.responseParams?.getString("OTP").toString()

                 if (manager.getLiteSession()?.responseParams?.has(RequestCodes.ATMPIN.requestCode)!!)
                     req.atmpin = manager.getLiteSession()?.responseParams?.getString("ATMPIN")

                 if (manager.getLiteSession()?.responseParams?.has(RequestCodes.AADHAAR.requestCode)!!)
                     req.aadhaar_otp = manager.getLiteSession()?.responseParams?.getString("AADHAAR")

                 // The card data goes in one of two forms. Either the whole card credential block
                 // comes from the session, or, if the session has no block, the card digits and
                 // expiry date come from the account request. The two forms are never sent
                 // together.
                 if (manager.getLiteSession()?.responseParams?.has(RequestCodes.CARDDETAILS.requestCode)!!)
                     req.card_cred_block = manager.getLiteSession()?.responseParams?.getString("CARDDETAILS")
                 else {
                     req.cardDigits = manager.encodeValue(request.accountRequest?.cardDigits.toString())
                     req.expiryDate = manager.encodeValue(request.accountRequest?.expiryDate.toString())
                 }

                 // From here the API client reports the registration outcome straight to the
                 // listener passed in.
                 manager.getApiClient().registerMobile(reqCode, req.getRequestParameters(), ultraSDKCallBack)            }
         }
        catch (e: JSONException)
        {
            // A JSONException from reading the credentials is logged and reported to the
            // listener as a failure.
            infoLog("Exception: GenerateOTP ADD ACCOUNT::$e")
            ultraSDKCallBack.onFailure(response, e)
        }
    }

    /**
     * A failed OTP step sends nothing; the listener gets the response and its throwable as they
     * are.
     */
    override fun onError(
        response: UniversalSDKResponse,
        throwable: Throwable?,
        reqCode: String,
        flowName: String,
        ultraSDKCallBack: ResponseListener
    ) {
        ultraSDKCallBack.onFailure(response, throwable)
    }
}
