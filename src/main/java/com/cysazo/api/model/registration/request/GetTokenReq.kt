/*
 * Builds the get-token request from the session template plus challenge and transaction fields set
 * by the caller. Every field is nullable, defaults to empty and is copied without checks, so null
 * or empty values go straight into the request.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GetTokenReq {

    var challenge: String? = ""
    var subType: String? = ""
    var seqNo: String? = ""
    var txnType: String? = ""
    var payerAccount: String? = ""
    var payerIfsc: String? = ""
    var payerAccountType: String? = ""
    var credType: String? = ""
    var virtualAddress: String? = ""
    var apiPath = "get-token"
    var defaultError = UniversalSDKException.getTokenFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val request = SdkSession.instance.createRequest()

            request.challenge = challenge
            request.txnType = txnType
            request.subType = subType
            // seqNo has no generated fallback here; an unset value is sent as an empty string.
            request.seqNo = seqNo
            request.virtualAddress = virtualAddress

            // credType and the payer account details are added only when payerAccount is non-null
            // and non-empty. For example, with payerAccount "" a set payerIfsc is dropped.
            if (!payerAccount.isNullOrEmpty()) {
                request.credType = credType
                request.payerAccount = payerAccount
                request.payerIfsc = payerIfsc
                request.payerAccountType = payerAccountType
            }

            return request;
        }
}
