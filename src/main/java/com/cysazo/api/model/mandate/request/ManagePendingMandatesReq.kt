/*
 * Builds the request that acts on a pending mandate. getRequestParameters takes a fresh request
 * from SdkSession and copies the caller-set fields onto it for the approve-pending-mandates path.
 * The amount is normalised last, so an amount that cannot be normalised still leaves every other
 * field set.
 */
package com.cysazo.api.model.mandate.request

import com.cysazo.extentions.getDecimalPart
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

class ManagePendingMandatesReq : UniversalSDKRequestModel {
    var accRefNumber: String? = null
    var accountNumber: String? = null
    var accountProvider: String? = null
    var action: String? = null
    var allowedCredentials: ArrayList<AllowedCredentials>? = null
    var allowedCredentialsList: List<AllowedCredentials>? = null
    var amount: String? = null
    var ifsc: String? = null
    var mandateNickName: String? = null
    var messageType: String? = null
    var note: String? = null
    var payeeName: String? = null
    var payeeVa: String? = null
    var payerBankName: String? = null
    var payerName: String? = null
    var payerVa: String? = null
    var preApproved: String? = null
    var purpose: String? = null
    var upiTxnId: String? = null
    var seqNo: String? = ""
    var umn: String? = ""
    var initiationMode: String? = ""
    var mpin: String? = ""

    override var apiPath: String = "approve-pending-mandates"

    override var defaultError: UniversalSDKException = UniversalSDKException.vpaNotAvailable

    override fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()
        val split_Amount: String = getDecimalPart(amount.toString())
        request.setSeqNo(seqNo)
        request.setPreApproved(preApproved)
        request.setPayerVa(payerVa)
        request.setPayeeVa(payeeVa)
        request.setIfsc(ifsc)
        // The account number sent comes from accRefNumber, not from accountNumber.
        request.setAccountNumber(accRefNumber)
        request.setAccountProvider(accountProvider)
        // MPIN is added only when it is non-null and non-empty, so the default "" leaves it out.
        if (!mpin.isNullOrEmpty()) {
            request.setMpin(mpin)
        }
        request.setMessageType(messageType)

        request.setAction(action)
        request.setPayerName(payerName)
        request.setMandateNickName(mandateNickName)
        request.setInitiationMode(initiationMode)
        request.setPurposeCode(purpose)
        request.setUpiTxnId(upiTxnId)
        request.setUmn(umn)

        // Pad the amount to two decimal places; a longer fraction leaves the amount unset
        var amount2: String
        // amount must be set before this call: a null amount throws NullPointerException here,
        // after earlier setters have already run.
        amount2 = amount!!
        // Examples: "12.5" has fraction "5" and becomes "12.50", "12" becomes "12.00", and "12.50"
        // and the literal "0.0" pass unchanged.
        if (split_Amount.length != 2 && amount != "0.0") {
            if (split_Amount.length == 1) {
                amount2 = amount + "0"
            } else if (split_Amount.length == 0) {
                amount2 = amount + ".00"
            } else {
                // Three or more fraction digits, such as "12.345", return the request with every
                // other field set but no amount.
                return request
            }
        }
        request.setAmount(amount2)
        return request
    }
}
