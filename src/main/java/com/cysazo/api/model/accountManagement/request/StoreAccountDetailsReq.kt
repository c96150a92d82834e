/*
 * Holds the account details to store as constructor properties of a data class and copies them
 * into a new UniversalSDKRequest from SdkSession.createRequest(). Callers fill the fields, then
 * call getRequestParameters; apiPath and defaultError sit outside the constructor.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

data class StoreAccountDetailsReq(
    var accountProvider: String? = null,
    var ifsc: String? = null,
    var accountNumber: String? = null,
    var mmid: String? = null,
    var va: String? = null,
    var name: String? = null,
    var defaultDebit: String? = null,
    var accRefNumber: String? = null,
    var defaultCredit: String? = null,
    var accountType: String? = null,
    var seqNo: String? = null,
) {
    /**
     * Declared in the class body, so the generated equals, hashCode and copy ignore it and
     * defaultError; copy() resets both to these defaults.
     */
    var apiPath: String = "store-acc-details"
    var defaultError: UniversalSDKException = UniversalSDKException.vpaNotAvailable

    fun getRequestParameters(): UniversalSDKRequest {

        val request = SdkSession.createRequest()

        request.setAccountProvider(accountProvider)
        request.setIfsc(ifsc)
        request.setAccountNumber(accRefNumber);
        request.setMmid(mmid)
        request.setVirtualAddress(va)
        request.setName(name)
        request.setDefaultDebit(defaultDebit)
        request.setAccRefNumber(accRefNumber)
        request.setDefaultCredit(defaultCredit)
        // An empty or null seqNo becomes IdentityUtils.generateId(), generated anew per call and
        // never saved into seqNo.
        request.setSeqNo(if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo)
        request.setAccountType(accountType)

        return request
    }
}
