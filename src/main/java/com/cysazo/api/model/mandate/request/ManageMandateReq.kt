/*
 * Gathers every mandate field a caller may set and copies them onto one fresh SdkSession request.
 * Most fields pass straight through. amount is normalised, note gets a default, and debitRule and
 * mpin are copied only when present. merchantType fills both merchantType and customerType. seqNo
 * gets no generated fallback here, unlike the other mandate requests.
 */
package com.cysazo.api.model.mandate.request

import com.cysazo.extentions.getDecimalPart
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

import java.util.ArrayList

class ManageMandateReq {
    var accRefNumber: String? = null
    var accountNumber: String? = null
    var accountProvider: String? = null
    var action: String? = null
    var allowedCredentials: ArrayList<AllowedCredentials>? = null
    var amount: String? = null
    var amountRule: String? = null
    var blockFund: String? = null
    var brand: String? = null
    var debitDay: String? = null
    var debitRule: String? = null
    var endDate: String? = null
    var expireAfter: String? = null
    var franchise: String? = null
    var frequency: String? = null
    var ifsc: String? = null
    var initiationMode: String? = null
    var legal: String? = null
    var mandateName: String? = null
    var mandateNickName: String? = null
    var mcc: String? = null
    var merchantType: String? = null
    var messageType: String? = null
    var mid: String? = null
    var mode: String? = null
    /**
     * mpin reaches the request only when it is non-empty; see getRequestParameters.
     */
    var mpin: String? = null
    var msid: String? = null
    var mtid: String? = null
    var note: String? = null
    var notifyFlag: String? = null
    var orgTxnId: String? = null
    var ownershipType: String? = null
    var payeeName: String? = null
    var payeeType: String? = null
    var payeeVa: String? = null
    var payerBankName: String? = null
    var payerName: String? = null
    var payerVa: String? = null
    var preApproved: String? = null
    var purpose: String? = null
    var refId: String? = null
    var revokeable: String? = null
    var shareToPayee: String? = null
    var startDate: String? = null
    var umn: String? = null
    var seqNo: String? = ""
    var apiPath = "manage-mandate"
    var defaultError = UniversalSDKException.invalidRequestParameters

    /**
     * Builds a new request on each call. Fields are written in sequence, so when a field is
     * written more than once the last write decides the value sent.
     */
    fun getRequestParameters(): UniversalSDKRequest? {
        val request = SdkSession.instance.createRequest()
        request.preApproved = preApproved
        request.payerVa = payerVa
        request.payeeVa = payeeVa
        request.payerName = payerName
        request.payeeName = payeeName
        request.action = action
        request.mode = mode
        request.ifsc = ifsc
        // accRefNumber is preferred whenever it is non-null; accountNumber is the fallback only
        // for null.
        request.accountNumber = if (accRefNumber == null) accountNumber else accRefNumber
        request.accountProvider = accountProvider
        // Pad the amount to two decimal places; other lengths leave the amount unset
        val decimalPart = getDecimalPart(amount.toString())
        // "0.0" passes unchanged even though its decimal part has one digit. For other amounts,
        // one decimal digit gets a trailing 0 (10.5 becomes 10.50) and none gets ".00" (10 becomes
        // 10.00).
        if (decimalPart.length == 2 || amount == "0.0") {
            request.amount = amount
        } else if (decimalPart.length == 1) {
            request.amount = "${amount}0"
        } else if (decimalPart.length == 0) {
            request.amount = "$amount.00"
        }
        request.amountRule = amountRule
        // A null or empty note falls back to the action name, so action "REVOKE" gives "REVOKE
        // MANDATE". A null action yields "null MANDATE" through the string template.
        request.note = if (note.isNullOrEmpty()) "$action MANDATE" else note
        request.mandateName = mandateName
        request.startDate = startDate
        request.endDate = endDate
        request.frequency = frequency
        request.debitDay = debitDay
        // Null or empty debitRule and mpin are not copied, so the request keeps its defaults from
        // createRequest instead of being cleared.
        if (!debitRule.isNullOrEmpty()) {
            request.debitRule = debitRule
        }
        if (!mpin.isNullOrEmpty()) {
            request.mpin = mpin
        }
        request.messageType = messageType
        request.notifyFlag = notifyFlag
        request.revokeable = revokeable
        request.shareToPayee = shareToPayee
        request.blockFund = blockFund
        request.expireAfter = expireAfter
        request.umn = umn
        request.payeeName = payeeName
        request.payerName = payerName
        request.mandateNickName = mandateNickName
        request.purpose = purpose
        request.mcc = mcc
        request.merchantType = merchantType
        request.mid = mid
        request.msId = msid
        request.mtId = mtid
        request.refId = refId
        request.brand = brand
        request.legal = legal
        request.franchise = franchise
        request.ownershipType = ownershipType
        // customerType has no field of its own and reuses merchantType.
        request.customerType = merchantType
        request.initiationMode = initiationMode
        request.payeeType = payeeType
        // seqNo is sent as given, so the default "" reaches the request unless the caller sets it.
        request.seqNo = seqNo
        request.brand = brand
        request.legal = legal
        request.franchise = franchise
        return request
    }


}
