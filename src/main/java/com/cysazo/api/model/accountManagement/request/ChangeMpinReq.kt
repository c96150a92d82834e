/*
 * Collects the inputs for an MPIN change and turns them into a UniversalSDKRequest for the
 * change-mpin API. Callers set the account, VPA, old and new PIN and related fields, then call
 * getRequestParameters. That method starts from a request created by the shared SdkSession, copies
 * those values in and adds the session's profile id.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.response.AllowedCredentials

class ChangeMpinReq {
    var apiPath = "change-mpin"
    var defaultError = UniversalSDKException.vpaNotAvailable
    var selectedAccount: Accounts ?= null
    var selectedVa: String ?= null
    var accountType:String ?=null
    var seqNo: String ?= null
    var accountProvider :String ?= null
    var payerBankName:String ?=null
    var mOldPin: String?=null
    var mNewPin: String?=null
    var allowedCredentialsList: ArrayList<AllowedCredentials>? = null
    var showStatus: String? = null

    fun getRequestParameters(): UniversalSDKRequest {

        val sdkSession = SdkSession.instance
        return sdkSession.createRequest().apply {
            accountProvider = this@ChangeMpinReq.accountProvider
            // A null selectedAccount leaves both ifsc and accountNumber null in the request.
            ifsc = selectedAccount?.ifsc
            accountNumber = selectedAccount?.accRefNumber
            oldMPin = mOldPin
            newMPin = mNewPin
            showStatus = this@ChangeMpinReq.showStatus
            // The payer bank name travels in the request's validatePayeraccount field.
            validatePayeraccount = this@ChangeMpinReq.payerBankName
            profileId = sdkSession.profileId
            virtualAddress = selectedVa
            this.accountType = this@ChangeMpinReq.accountType
            // Fall back to a freshly generated sequence number when none was set
            seqNo = if (!this@ChangeMpinReq.seqNo.isNullOrEmpty()) this@ChangeMpinReq.seqNo else IdentityUtils.instance.generateSeqNo()

        }
    }
}
