/*
 * Carries the values for one credential request; the builders read control to pick which
 * credentials and pay info fields to emit, and unset text fields default to a dash.
 */
package com.cysazo.npciUtils

class CredentialData {
    var txnAmount = "0.0"
    var note = "-"
    var account = "-"
    var accRefNumber:String? = "-"
    var payeeName = "-"
    var payerName = "-"
    var payerAddr = "-"
    var payeeAddr = "-"
    /**
     * Sent as the refId pay info entry, while the refId field itself is read by neither builder.
     */
    var txnId:String? = ""
    var refId = "-"
    var payerBankName = "-"
    var control = 0
    var aadharOtp = false
    var formatType:String? = ""
    var payerLiteAccNumber:String?= "-"
    var timeStamp:String? = "-"

    override fun toString(): String {
        return "CredentialData(txnAmount='$txnAmount', note='$note', account='$account'," +
                "accRefNumber='$accRefNumber', payeeName='$payeeName', payerName='$payerName', payerAddr='$payerAddr', " +
                "payeeAddr='$payeeAddr', txnId=$txnId, refId='$refId', payerBankName='$payerBankName', control=$control, " +
                "formatType=$formatType, isAadharOTP=$aadharOtp, payerLiteAccNumber=$payerLiteAccNumber, timeStamp=$timeStamp)"
    }
}
