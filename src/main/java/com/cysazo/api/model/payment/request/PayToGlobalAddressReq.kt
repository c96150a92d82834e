/*
 * Builds the common pay request by copying payer, payee, default-account and transaction fields
 * onto a fresh SdkSession request. It keeps a caller seqNo or generates one, prefers the account
 * reference over the account number, and pads amount to two decimals. It substitutes fixed text
 * for a missing note or payer name. refId, arqc, lrn and liteTimeStamp are set only when non-null.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.getDecimalPart
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

class PayToGlobalAddressReq {
    var apiPath = "common-pay-request"
    var defaultError = UniversalSDKException.vpaNotAvailable

    var accountProvider: String? = null
    var accRefNumber: String? = null
    var accountNumber: String? = null
    var accountType: String? = null
    var amount: String? = null
    var globalAddressType: String? = null
    var ifsc: String? = null
    var mcc: String? = null
    var merchantType: String? = null
    var allowedCredentialsList: MutableList<AllowedCredentials>? = null
    var mpin: String? = null
    var payerVa: String? = null
    var payeeAadhaar: String? = null
    var payeeAccount: String? = null
    var payeeIfsc: String? = null
    var payeeIin: String? = null
    var payeeMmid: String? = null
    var payeeMobile: String? = null
    var payeeName: String? = null
    var preApproved: String? = null
    var useDefaultAcc: String? = null
    var defaultCredit: String? = null
    var defaultDebit: String? = null
    var note: String? = null
    var seqNo: String? = null
    var refId: String? = null
    var txnType: String? = null
    var payerName: String? = null
    var payerBankName: String? = null
    var purpose: String? = null
    var initiationMode: String? = null
    var arqc: String? = null
    var liteTimeStamp: String? = null
    var lrn: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        val reqParameters = SdkSession.instance.createRequest()
        val decimalAmount = amount.toString().getDecimalPart()

        // The sequence id is settled first, and a null or empty seqNo is replaced by a generated
        // id.
        reqParameters.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo)
        reqParameters.setAccountProvider(accountProvider)
        reqParameters.setIfsc(ifsc)
        // accRefNumber takes priority whenever it is non-null, even if accountNumber is also set.
        if (accRefNumber == null) {
            reqParameters.setAccountNumber(accountNumber)
        } else {
            reqParameters.setAccountNumber(accRefNumber)
        }
        reqParameters.setMpin(mpin)
        // Padding follows the collect builders: 250 becomes 250.00 and 99.9 becomes 99.90. A
        // two-character decimal part or "0.0" passes unchanged, and a longer part sets no amount.
        if (decimalAmount.length != 2 && amount != "0.0") {
            if (decimalAmount.length == 1) {
                reqParameters.setAmount("$amount" + "0")
            } else if (decimalAmount.length == 0) {
                reqParameters.setAmount("$amount" + ".00")
            }
        } else {
            reqParameters.setAmount(amount)
        }
        reqParameters.setPayerVa(payerVa)
        // Null and empty notes both fall back to the fixed label.
        reqParameters.setNote(if (note.isNullOrEmpty()) "PAY TO ACCOUNT" else note)
        reqParameters.setPreApproved(preApproved)
        reqParameters.setUseDefaultAcc(useDefaultAcc)
        reqParameters.setDefaultCredit(defaultCredit)
        reqParameters.setDefaultDebit(defaultDebit)
        reqParameters.setGlobalAddressType(globalAddressType)
        reqParameters.setPayeeAccount(payeeAccount)
        reqParameters.setPayeeIfsc(payeeIfsc)
        reqParameters.setPayeeName(payeeName)
        reqParameters.setMcc(mcc)
        reqParameters.setMerchantType(merchantType)
        refId?.let { reqParameters.setRefId(it) }
        reqParameters.setTxnType(txnType)
        // Only null triggers the fallback name, so an empty payerName is sent as is, unlike note
        // above.
        reqParameters.setPayerName(payerName ?: "Tester")
        reqParameters.setPurpose(purpose)
        reqParameters.setInitiationMode(initiationMode)
        // These three optional fields are independent: any subset may be set, and absent ones are
        // skipped rather than passed as null.
        arqc?.let { reqParameters.setArqc(it) }
        lrn?.let { reqParameters.setLrn(it) }
        liteTimeStamp?.let { reqParameters.setLiteTimeStamp(it) }
        return reqParameters
    }
}
