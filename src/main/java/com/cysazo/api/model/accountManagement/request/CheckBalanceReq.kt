/*
 * Builds the balance-inquiry request: callers fill the fields, then getRequestParameters copies
 * them onto a request from the shared SdkSession. The account number and IFSC are taken from
 * selectedAccount. apiPath and defaultError travel with the object for the caller to use.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest

class CheckBalanceReq {
    var accountProvider: String? = null
    var accountNumber: String? = null
    var ifsc: String? = null
    var seqNo: String? = null
    var showStatus: String? = null
    var accountType: String? = null
    var virtualAddress: String? = null
    var mPin: String? = null
    var payerBankName: String? = null
    var selectedAccount: Accounts? = null

    var apiPath: String = "bal-inq"


    fun getRequestParameters(): UniversalSDKRequest {
        return SdkSession.instance.createRequest().apply {
            // The !! throws a NullPointerException when selectedAccount or its accRefNumber is
            // null, so selectedAccount must be set before this call.
            accountNumber = selectedAccount?.accRefNumber!!
            accountProvider = this@CheckBalanceReq.accountProvider
            ifsc = selectedAccount?.ifsc!!
            mpin = this@CheckBalanceReq.mPin
            // A null or empty seqNo is replaced with a fresh id from IdentityUtils.generateId(); a
            // set value passes through unchanged.
            seqNo = if (this@CheckBalanceReq.seqNo.isNullOrEmpty()) IdentityUtils.generateId() else this@CheckBalanceReq.seqNo
            showStatus = this@CheckBalanceReq.showStatus
            accountType = this@CheckBalanceReq.accountType
            virtualAddress = this@CheckBalanceReq.virtualAddress
        }
    }

    var defaultError: UniversalSDKException = UniversalSDKException.checkBalanceFailed
}
