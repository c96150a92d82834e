/*
 * Gathers the settings for managing international transactions and copies them onto a request
 * created by the session in getRequestParameters. The account number and IFSC sent come from
 * selectedAccount. The MPIN goes out only under the preApproved rule below.
 */
package com.cysazo.api.model.transaction.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest

class ManageInternationalTransactionReq {
    var seqNo: String? = null
    var note: String? = null
    var action: String? = null
    var virtualAddress: String? = null

    var mPin: String? = null
    var type: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var ifsc: String? = null

    var accountProvider: String? = null
    var useDefaultAccount: String? = null
    var userConsent: String? = null
    var purposeCode: String? = null
    var selectedAccount: Accounts? = null

    var payerBankName: String? = null
    var preApproved: String? = null
    var apiPath= "manage-international-txn"
    var defaultError = UniversalSDKException.someErrorOccured


    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()

        // A null or empty seqNo is replaced by a generated id.
        request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        request.note = note
        request.action = action
        // With no selectedAccount, both accountNumber and ifsc are set to null.
        request.accountNumber = selectedAccount?.accRefNumber
        request.ifsc = selectedAccount?.ifsc
        request.virtualAddress = virtualAddress

        request.type = type
        request.startDate = startDate
        request.endDate = endDate

        // The MPIN is only sent when the request is marked "M"
        if (preApproved.equals("M")) {
            request.mpin = mPin
            request.preApproved = preApproved
        }
        request.useDefaultAcc = useDefaultAccount
        request.userConsent = userConsent
        request.purposeCode = purposeCode

        return request
    }

}
