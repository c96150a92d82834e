/*
 * Builds the network request for a collect-authorization call. Callers fill the public fields,
 * then getRequestParameters copies them onto a fresh SdkSession request. On the way it prefers the
 * account reference over the account number, pads amount and payerAmount to two decimals, and
 * stamps a newly generated sequence id. apiPath and defaultError travel alongside the fields.
 */
package com.cysazo.api.model.payment.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.getDecimalPart
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

class CollectAuthReq {
    var apiPath = "collect-auth"
    var defaultError = UniversalSDKException.collectFromVPAFailed

    var accountNumber: String? = null
    var amount: String? = null
    var accountProvider: String? = null
    var ifsc: String? = null
    var payeeVa: String? = null
    var payerVa: String? = null
    var accRefNumber: String? = null
    var mPin: String? = null
    var accountType: String? = null
    var purpose: String? = null
    var payerBankName: String? = null
    var payerAmount: String? = null
    var initiationMode: String? = null
    var upiTranlogId: String? = null
    var aadhaarCred: String? = null
    var mandateCred: String? = null
    var action: String? = null
    var note: String? = null
    var preApproved: String? = null
    var isCollectAuth = false
    var seqNo: String? = null
    var allowedCredentialsList: MutableList<AllowedCredentials>? = null

    /**
     * Each call creates a new request, so two calls yield two requests with different sequence
     * ids. amount must be non-null, because both amount branches below dereference it with !!.
     */
    fun getRequestParameters(): UniversalSDKRequest {
        val reqParameters = SdkSession.instance.createRequest()
        val decimalAmount = amount.toString().getDecimalPart()

        reqParameters.setAccountProvider(accountProvider)
        reqParameters.setIfsc(ifsc)

        // A non-null accRefNumber wins, and accountNumber is sent only when no reference is set.
        if (accRefNumber == null) {
            reqParameters.setAccountNumber(accountNumber)
        } else {
            reqParameters.setAccountNumber(accRefNumber)
        }
        reqParameters.setMpin(mPin)
        reqParameters.setPayeeVa(payeeVa)
        reqParameters.setPayerVa(payerVa)
        // 0.00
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
        reqParameters.setNote(note)
        // The padding choice reuses amount's decimal part, not payerAmount's. So with an amount of
        // 12.5, payerAmount gets a single "0" appended whatever its own shape.
        if (decimalAmount.length != 2 && amount != "0.0") {
            if (decimalAmount.length == 1) {
                reqParameters.setPayerAmount("${payerAmount}0")
            } else if (decimalAmount.length == 0) {
                reqParameters.setPayerAmount("${payerAmount}.00")
            }
        } else {
            reqParameters.setPayerAmount(payerAmount)
        }
        reqParameters.setUpiTranlogId(upiTranlogId)
        reqParameters.setAadhaarCred(aadhaarCred)
        reqParameters.setMandateCred(mandateCred)
        reqParameters.setAction(action)
        reqParameters.setPreApproved(preApproved)
        reqParameters.setInitiationMode(initiationMode)
        reqParameters.setPurpose(purpose)
        // A new id is generated on every call, unlike the other builders here, which keep a
        // non-empty caller-supplied seqNo.
        reqParameters.setSeqNo(IdentityUtils.generateId())

        return reqParameters
    }
}
