/*
 * Builds a payment request to a virtual payment address: callers fill the properties, then
 * getRequestParameters copies them onto a UniversalSDKRequest obtained from
 * SdkSession.createRequest. The method also adds the session's profileId, puts "PAY TO VPA" in
 * place of an empty note, and sends accRefNumber instead of accountNumber when it is present. It
 * pads the amount to two decimals, and it copies the merchant, QR and lite fields only when they
 * are non-null. amount must be set before the call, since each amount branch dereferences it with
 * !!.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.getDecimalPart
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

class PayToVirtualAccountReq {
    var amount: String? = null
    var note: String? = null
    var ifsc: String? = null
    var accountNumber: String? = null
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
    var selectedAccount: Accounts? = null
    var mcc: String? = null

    var qrMedium: String? = null
    var arqc: String? = null
    var lrn: String? = null
    var liteTimeStamp: String? = null
    var merchantGenre: String? = null

    var payerName: String? = null
    var payerBankName: String? = null
    var allowedCredentialsList: List<AllowedCredentials>? = null
    var defaultError = UniversalSDKException.someErrorOccured
    var apiPath = "common-pay-request"
    var payeeMcc: String? = null
    var accRefNumber: String? = null


    fun getRequestParameters(): UniversalSDKRequest {


        // SdkSession is used as a singleton, so profileId is read from the shared session state at
        // the time of the call and not from this object.
        val sdkSession = SdkSession
        val request: UniversalSDKRequest = sdkSession.createRequest()


        val strAmount = "0.0"

        val removedDecimalValue = amount.toString().getDecimalPart()

        //mandatory
        request.setAccountProvider(accountProvider)
        request.setIfsc(ifsc)
        // A non-null accRefNumber takes precedence over accountNumber as the account sent.
        request.setAccountNumber(if (this.accRefNumber != null) this.accRefNumber else accountNumber)
        request.setMpin(mpin)
        request.setPayeeVa(payeeVa)
        request.setPayerVa(payerVa)
        request.setProfileId(sdkSession.profileId)
        // A null or empty note is replaced by the fixed text "PAY TO VPA".
        request.setNote(if (note.isNullOrEmpty()) "PAY TO VPA" else note)
        request.setPreApproved(preApproved)
        request.setAccountType(accountType)
        request.setUseDefaultAcc(useDefaultAcc)
        request.setDefaultCredit(defaultCredit)
        request.setDefaultDebit(defaultDebit)
        request.setPayerName(payerName)
        request.setPayeeName(payeeName)
        request.setTxnType(txnType)

        // Pads the amount by the length of its decimal part. Two characters are sent unchanged.
        // One character gets a "0" appended, so "25.5" with part "5" becomes "25.50". An empty
        // part gets ".00", so "25" becomes "25.00". The exact string "0.0" is sent unchanged.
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


        //optional
        refId?.let { request.setRefId(it) }
        purpose?.let { request.setPurpose(it) }
        initiationMode?.let { request.setInitiationMode(it) }
        mTxnId?.let { request.setMTxnid(it) }
        minAmount?.let { request.setMinAmount(it) }
        currency?.let { request.setCurrency(it) }
        refUrl?.let { request.setRefUrl(it) }
        sign?.let { request.setSign(it) }
        orgId?.let { request.setOrgId(it) }
        mId?.let { request.setMid(it) }
        msId?.let { request.setMsId(it) }
        mtId?.let { request.setMtId(it) }
        qrQuery?.let { request.setQrQuery(it) }
        upiNumber?.let { request.setUpiNumber(it) }
        qrMedium?.let { request.setQrMedium(it) }
        arqc?.let { request.setArqc(it) }
        lrn?.let { request.setLrn(it) }
        liteTimeStamp?.let { request.setLiteTimeStamp(it) }
        // Unlike the fields around it, seqNo is always set: a null or empty value is replaced by a
        // fresh id from IdentityUtils.generateId.
        request.setSeqNo(
            if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        )
        merchantGenre?.let { request.setMerchantGenre(it) }

        // The payee merchant code comes from payeeMcc; the separate mcc property is not copied
        // onto the request.
        payeeMcc?.let { request.setPayeeMCC(it) }


        return request

    }


}
