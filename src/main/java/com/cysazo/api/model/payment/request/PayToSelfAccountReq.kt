/*
 * Builds a pay-to-self payment request: callers set the nullable string properties, then
 * getRequestParameters copies them onto a new UniversalSDKRequest from SdkSession.createRequest.
 * amount must be set before that call, because every amount branch dereferences it with !!. The
 * method generates a sequence number and a note when they are missing, prefers accRefNumber over
 * accountNumber, and pads the amount to two decimal places. refId, purpose and initiationMode are
 * copied only when they are non-null.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.getDecimalPart
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

class PayToSelfAccountReq {
    var amount: String? = null
    var note: String? = null
    var ifsc: String? = null
    var accountNumber: String? = null
    var accRefNumber: String? = null
    var accountMaskedNumber: String? = null
    var accountProvider: String? = null
    var mpin: String? = null
    var payeeVa: String? = null
    var preApproved: String? = null
    var payerVa: String? = null
    var accountType: String? = null
    var defaultDebit: String? = null
    var defaultCredit: String? = null
    var useDefaultAcc: String? = null
    var txnType: String? = null
    var payeeName: String? = null
    var qrQuery: String? = null
    var upiNumber: String? = null
    var refId: String? = null
    var purpose: String? = null
    var initiationMode: String? = null
    var refUrl: String? = null
    var mTxnId: String? = null
    var sign: String? = null
    var orgId: String? = null
    var mId: String? = null
    var msId: String? = null
    var mtId: String? = null
    var minAmount: String? = null
    var currency: String? = null
    var seqNo: String? = null
    var mcc: String? = null
    var payeeAccount: String? = null
    var payeeIfsc: String? = null


    var payerName: String? = null
    var payerBankName: String? = null
    var allowedCredentialsList: List<AllowedCredentials>? = null
    var defaultError = UniversalSDKException.vpaNotAvailable
    var apiPath = "common-pay-request"


    fun getRequestParameters(): UniversalSDKRequest {
        val sdkSession = SdkSession

        val request: UniversalSDKRequest = sdkSession.createRequest()
        val strAmount = "0.0"
        // A null amount becomes the text "null" here, but the amount branches below still throw on
        // it through !!.
        val removedDecimalValue = amount.toString().getDecimalPart()


        // A null or empty seqNo is replaced by a new id from IdentityUtils.generateId; a value the
        // caller supplied is kept as it is.
        request.setSeqNo(
            if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        )
        request.setAccountProvider(accountProvider)
        request.setIfsc(ifsc)
        // A non-null accRefNumber is sent as the account number in place of accountNumber.
        request.setAccountNumber(if (this.accRefNumber != null) this.accRefNumber else accountNumber)
        request.setMpin(mpin)
        request.setPayeeVa(payeeVa)
        request.setPayerVa(payerVa)

        // Pads the amount by the length of its decimal part. Two characters leave it unchanged.
        // One character gets a trailing "0", so "10.5" with part "5" becomes "10.50". An empty
        // part gets ".00", so "10" becomes "10.00". The literal "0.0" is passed through unchanged.
        if (removedDecimalValue.length == 2) {
            request.setAmount(amount!!)
        } else if (strAmount != amount!!) {
            if (removedDecimalValue.length == 1) {
                request.setAmount("$amount"+"0")
            } else if (removedDecimalValue.length == 0) {
                request.setAmount("$amount"+".00")
            }
        } else {
            request.setAmount(amount!!)
        }

        // An empty note counts as missing and is replaced by "PAY TO SELF".
        request.setNote(if (note.isNullOrEmpty()) "PAY TO SELF" else note)
        request.setPreApproved(preApproved)
        request.setAccountType(accountType)
        request.setUseDefaultAcc(useDefaultAcc)
        request.setDefaultCredit(defaultCredit)
        request.setDefaultDebit(defaultDebit)
        request.setPayeeName(payeeName)
        request.setTxnType(txnType)
        // For these optional values the setter is called only when the value is non-null.
        refId?.let { request.setRefId(it) }
        request.setPayeeAccount(payeeAccount)
        request.setPayeeIfsc(payeeIfsc)
        purpose?.let { request.setPurpose(it) }
        initiationMode?.let { request.setInitiationMode(it) }

        return request

    }


}
