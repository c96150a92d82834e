/*
 * Gathers registration inputs and turns them into one request from SdkSession.createRequest in
 * getRequestParameters. Unlike the list requests, seqNo is passed through with no generated
 * fallback, so a null seqNo reaches the request as null. Exactly one credential path is chosen:
 * Aadhaar OTP, then card credential block, then raw card digits and expiry. The action flag is
 * fixed to "R" on every build.
 */
package com.cysazo.api.model.accountManagement.request

import android.text.TextUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class RegisterMobileNumberReq {


    var mmid: String? = null
    var aadhaarOtpTxnId: String?=null
    var aadhaarOtpTxnTs: String?=null


    var va: String? = null
    var NMpin: String?=null
    var name: String?=null
    var card_cred_block: String?=null
    var seqNo: String?=null
    var cardDigits: String?=null
    var atmpin: String?=null
    var mpin: String?=null
    var accountType:String?=null
    var accountNumber: String?=null
    var expiryDate: String?=null
    var aadhaar_otp: String?=null
    var ifsc: String?=null
    var accountProvider: String?=null
    var defaultDebit: String?=null
    var defaultCredit: String?=null

    var otp: String?=null
    var note: String?=null
    var generateOtpSubtype: String? = null


    var apiPath: String = "register-mobile"
    var defaultError: UniversalSDKException = UniversalSDKException.registerMobileFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.createRequest()
        request.setSeqNo(seqNo)
        request.setAccountProvider(accountProvider)
        request.setOtp(otp)
        request.setAccountNumber(accountNumber)
        request.setMpin(mpin)
        request.setAtmPin(atmpin)
        request.setNewMPin(NMpin)
        request.setVirtualAddress(va)
        request.setIfsc(ifsc)
        request.setNote(note)

        // Aadhaar OTP takes precedence; otherwise use the card credential block or the raw card details
        if (aadhaar_otp!=null && !TextUtils.isEmpty(aadhaar_otp)){
            request.setType("FORMAT3")
            request.setAadhaarNo(aadhaar_otp)
        }else if(card_cred_block!=null){
            if (card_cred_block!!.length>0) {
                request.setCardCredBlock(card_cred_block)
            }else{
                request.setCardDigits(cardDigits)
                request.setExpiryDate(expiryDate)
            }
        }else{
            request.setCardDigits(cardDigits)
            request.setExpiryDate(expiryDate)
        }

        // The OTP transaction id and timestamp are added only for a subtype exactly equal to UIDAI
        // or BANK-UIDAI. The comparison is case-sensitive, so "uidai" sends neither.
        if(generateOtpSubtype!=null && (generateOtpSubtype.equals("UIDAI")||generateOtpSubtype.equals("BANK-UIDAI"))){
            request.setAadhaarOtpTxnId(aadhaarOtpTxnId)
            request.setAadhaarOtpTxnTs(aadhaarOtpTxnTs)
        }

        request.setName(name)
        request.setAccountType(accountType)
        // Default debit and credit are set on every build, even when null.
        request.setDefaultDebit(defaultDebit)
        request.setDefaultCredit(defaultCredit)
        request.setActionflag("R")

        return request
    }
}
