/*
 * Builds the MPIN reset request on the same register-mobile path as registration and uses the same
 * credential choice between Aadhaar OTP, card credential block and raw card details. It differs
 * from the registration request in three ways: it sends the action flag "P", adds mmid when
 * present, and sets default debit and credit only when they are non-empty. As with registration,
 * no seqNo is generated when one is missing; a null seqNo is passed straight to setSeqNo.
 */
package com.cysazo.api.model.accountManagement.request

import android.text.TextUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class RegisterResetMPinRequest {

    var mmid: String? = null
    var aadhaarOtpTxnId: String? = null
    var aadhaarOtpTxnTs: String? = null
    var va: String? = null
    var NMpin: String? = null
    var name: String? = null
    var card_cred_block: String? = null
    var seqNo: String? = null
    var cardDigits: String? = null
    var atmpin: String? = null
    var mpin: String? = null
    var accountType: String? = null
    var accountNumber: String? = null
    var expiryDate: String? = null
    var aadhaar_otp: String? = null
    var ifsc: String? = null
    var accountProvider: String? = null
    var defaultDebit: String? = null
    var defaultCredit: String? = null
    var otp: String? = null
    var note: String? = null
    var generateOtpSubtype: String? = null

    var apiPath: String = "register-mobile"
    var defaultError: UniversalSDKException = UniversalSDKException.registerMobileFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.createRequest()
        request.setSeqNo(this.seqNo)
        request.setAccountProvider(this.accountProvider)
        request.setOtp(this.otp)
        request.setAccountNumber(this.accountNumber)
        request.setMpin(this.mpin)
        request.setAtmPin(this.atmpin)
        request.setNewMPin(this.NMpin)
        request.setVirtualAddress(this.va)
        request.setIfsc(this.ifsc)
        request.setNote(this.note)

        // Aadhaar OTP takes precedence; otherwise use the card credential block or the raw card details
        if(!TextUtils.isEmpty(aadhaar_otp)){
            request.setType("FORMAT3")
            request.setAadhaarNo(this.aadhaar_otp)
        } else if (card_cred_block != null) {
            // A card_cred_block that is present but empty is handled like a missing one, and card
            // digits and expiry are sent instead.
            if (card_cred_block!!.length > 0) {
                request.setCardCredBlock(this.card_cred_block)
            } else {
                request.setCardDigits(this.cardDigits)
                request.setExpiryDate(this.expiryDate)
            }
        } else {
            request.setCardDigits(this.cardDigits)
            request.setExpiryDate(this.expiryDate)
        }

        // Only a subtype exactly equal to UIDAI or BANK-UIDAI, compared case-sensitively, adds the
        // OTP transaction id and timestamp. Those two values are then sent as they are, even if
        // null.
        if (this.generateOtpSubtype != null && (this.generateOtpSubtype!!.equals("UIDAI") || this.generateOtpSubtype!!.equals("BANK-UIDAI"))) {
            request.setAadhaarOtpTxnId(this.aadhaarOtpTxnId)
            request.setAadhaarOtpTxnTs(this.aadhaarOtpTxnTs)
        }

        // mmid, defaultDebit and defaultCredit are left off when null or empty, so their setters
        // never receive such values.
        if(!mmid.isNullOrEmpty()){
            request.setMmid(this.mmid)
        }

        request.setName(this.name)
        request.setAccountType(this.accountType)
        if(!defaultDebit.isNullOrEmpty()){
            request.setDefaultDebit(this.defaultDebit)
        }
        if(!defaultCredit.isNullOrEmpty()){
            request.setDefaultCredit(this.defaultCredit)
        }

        request.setActionflag("P")
        return request
    }
}
