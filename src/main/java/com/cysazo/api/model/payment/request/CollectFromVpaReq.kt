/*
 * Builds the network request for a collect-from-VPA call by copying the public fields onto a fresh
 * SdkSession request. It chooses the account reference over the account number, pads amount to two
 * decimals, and fills defaults for note and sequence id.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.getDecimalPart
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class CollectFromVpaReq {
    var apiPath = "collect-request"
    var defaultError = UniversalSDKException.collectFromVPAFailed

    var accountNumber: String? = null
    var amount: String? = null
    var accountProvider: String? = null
    var ifsc: String? = null
    var payeeVa: String? = null
    var payerVa: String? = null
    var accRefNumber: String? = null
    var accountType: String? = null
    var note: String? = null
    var payerName: String? = null
    var expireAfter: String? = null
    var upiNumber: String? = null
    var seqNo: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        val reqParameters = SdkSession.instance.createRequest()
        val decimalAmount = amount.toString().getDecimalPart()

        reqParameters.setAccountProvider(accountProvider)
        reqParameters.setIfsc(ifsc)
        if (accRefNumber == null) {
            reqParameters.setAccountNumber(accountNumber)
        } else {
            reqParameters.setAccountNumber(accRefNumber)
        }
        reqParameters.setPayeeVa(payeeVa)
        reqParameters.setPayerVa(payerVa)
        // This uses the same padding rule as the collect-auth builder: a one-character decimal
        // part gains "0" (7.5 becomes 7.50), an empty one gains ".00", and two characters or "0.0"
        // pass unchanged. amount must be non-null because of !!.
        if (decimalAmount.length != 2 && amount!! != "0.0") {
            if (decimalAmount.length == 1) {
                reqParameters.setAmount("$amount" + "0")
            } else if (decimalAmount.length == 0) {
                reqParameters.setAmount("$amount" + ".00")
            }
        } else {
            reqParameters.setAmount(amount!!)
        }
        reqParameters.setAccountType(accountType)
        // An empty note counts as missing, the same as null.
        reqParameters.setNote(if (note.isNullOrEmpty()) "COLLECT FROM VPA" else note)
        reqParameters.setPayerName(payerName)
        reqParameters.setExpireAfter(expireAfter)
        // upiNumber is set only when present, so the setter never receives null.
        upiNumber?.let { reqParameters.setUpiNumber(it) }
        // A non-empty caller-supplied seqNo is sent as is, while a null or empty one is replaced
        // by a freshly generated id.
        reqParameters.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo)

        return reqParameters
    }
}
