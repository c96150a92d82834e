/*
 * Assembles the OTP-generation request. getRequestParameters copies account, payer, sequence and
 * note fields onto a session request. It then adds the Aadhaar details only for the UIDAI
 * subtypes, and attaches the subtype itself last.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GenerateOTPReq {
    var accountProvider: String? = null
    var accRefNumber: String? = null //accRef number
    var accountNumber: String? = null
    var ifsc: String? = null
    var accountRequest: AddAccountReq? = AddAccountReq()
    var seqNo: String? = null
    var uIDSuccessFlag: String? = null
    var aadhaarNo: String? = null
    var aadhaarOtpTxnId: String? = null
    var aadhaarOtpTxnTs: String? = null
    var generateOtpSubtype: String? = null
     var formatType: String? = null
    var payerName: String? = ""
    var payerVa: String? = ""
    var note: String? = ""

    var apiPath: String = "gotp"

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()

        request.accountProvider = accountProvider
        request.ifsc = ifsc
        // accRefNumber wins when it is non-empty; for example, an accRefNumber of "" with an
        // accountNumber of "123" sends "123".
        request.accountNumber = if (accRefNumber.isNullOrEmpty()) accountNumber else accRefNumber
        request.payerName = payerName
        request.payerVa = payerVa
        request.seqNo = if (seqNo.isNullOrEmpty()) IdentityUtils.generateId() else seqNo
        // A null or empty note is sent as "GENERATE OTP".
        request.note = if (note.isNullOrEmpty()) "GENERATE OTP" else note

        // The setter is called only for a non-empty flag, so a null or empty value is never passed
        // to the request.
        if(uIDSuccessFlag.isNullOrEmpty()){}else{
            request.setUIDSuccessFlag(uIDSuccessFlag)
        }
        // Only "UIDAI" and "BANK-UIDAI", the subType strings of GenerateOtpSubType.UIDAI and
        // BANK_UIDAI, add the Aadhaar number and the OTP transaction id and timestamp. "BANK" or
        // null skips them.
        when (generateOtpSubtype){
            "UIDAI", "BANK-UIDAI"->{
                request.setAadhaarOtpTxnTs(this.aadhaarOtpTxnTs)
                request.setAadhaarOtpTxnId(this.aadhaarOtpTxnId)
                request.setAadhaarNum(this.aadhaarNo)
            }
        }
        // The subtype is sent whenever it is non-null, whatever its value.
        generateOtpSubtype?.let { request.setGenerateOtpSubtype(generateOtpSubtype!!) }
        return request
    }

    var defaultError: UniversalSDKException = UniversalSDKException.generateOtpFailed
}
