/*
 * Collects the inputs for an MPIN reset in mutable nullable properties and copies them into a
 * UniversalSDKRequest from SdkSession.createRequest(). Callers set the properties first and then
 * call getRequestParameters; apiPath and defaultError stay on the object beside the built request.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest

class ResetMPinReq {
    var selectedAccount: Accounts? = null
    var defaultDebit: String? = null
    var defaultCredit: String? = null
    var payerBankName: String? = null
    var payerVa: String? = null
    var accountProvider: String? = null
    var formatType: String? = null
    var otp: String? = null
    var accountType: String? = null
    var expiryDate: String? = null
    var mpin: String? = null
    var atmpin: String? = null
    var cardDigits: String? = null
    var aadhaarNo: String? = null
    var aadhaarOtpTxnId: String? = null
    var aadhaarOtpTxnTs: String? = null
    var uIDSuccessFlag: String? = null
    var note: String? = null
    var generateOtpSubtype: String? = null
    var seqNo: String? = null
    /**
     * Defaults to "set-mpin" but is a var, so the same object can be pointed at another path;
     * getRequestParameters never reads it.
     */
    var apiPath: String = "set-mpin"
    var defaultError: UniversalSDKException = UniversalSDKException.invalidResponse

    /**
     * Creates a new request on every call and copies each value across as is, so a property still
     * null reaches its setter as null.
     */
    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.createRequest()

        request.setDefaultDebit(defaultDebit);
        request.setDefaultCredit(defaultCredit);
        request.setAccountProvider(accountProvider);
        request.setPayerVa(payerVa);
        request.setOtp(otp);
        request.setMpin(mpin);
        request.setAtmPin(atmpin);
        request.setCardDigits(cardDigits);
        request.setExpiryDate(expiryDate);
        request.setAccountType(accountType);
        request.setNote(note);
        request.setAadharOtpTxnid(aadhaarOtpTxnId);
        request.setAadhaarOtpTxnTs(aadhaarOtpTxnTs);
        request.setAadhaarNum(aadhaarNo);
        // A null or empty seqNo is replaced: "" gets IdentityUtils.generateId(), while "42" is
        // sent unchanged; the generated id is not stored back, so each call generates again.
        request.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo)

        return request
    }
}
