/*
 * Holds one mandate record as Gson reads it from JSON, with each property tied to its wire key by
 * @SerializedName, including keys such as "debit-day" and "TotalScheduledExecution" that are not
 * valid Kotlin names. Payer and payee detail lists, transaction details and executed mandates are
 * nested model types. Serializable lets the whole record travel through Java serialization.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor; Gson can use
 * it, and a key missing from the JSON leaves its property null. Amounts, dates and flags stay as
 * the strings that were sent, unparsed. Only the two detail lists and mandateStatus are var and
 * can change after parsing. Java serialization fails if a non-null nested value's type is not
 * Serializable.
 */
data class Mandate(
    @SerializedName("UserAsPayer") var userAsPayer: List<MandateDetails>? = null,
    @SerializedName("UserAsPayee") var userAsPayee: List<MandateDetails>? = null,
    @SerializedName("transactionDetails") var transactionDetails: List<MandateTransactionDetails>? = null,
    @SerializedName("debit-day") val debitDay: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("revokeable") val revokeable: String? = null,
    @SerializedName("amountRule") val amountRule: String? = null,
    @SerializedName("validityEnd") val validityEnd: String? = null,
    @SerializedName("mandateName") val mandateName: String? = null,
    @SerializedName("blockFund") val blockFund: String? = null,
    @SerializedName("payeeIFSC") val payeeIfsc: String? = null,
    @SerializedName("payeeVA") val payeeVA: String? = null,
    @SerializedName("validityStart") val validityStart: String? = null,
    @SerializedName("frequency") val frequency: String? = null,
    @SerializedName("payerAccount") val payerAccount: String? = null,
    @SerializedName("payeeName") val payeeName: String? = null,
    @SerializedName("createdDate") val createdDate: String? = null,
    @SerializedName("payerIFSC") val payerIFSC: String? = null,
    @SerializedName("mandateStatus") var mandateStatus: String? = null,
    @SerializedName("umn") val umn: String? = null,
    @SerializedName("payerVA") val payerVA: String? = null,
    @SerializedName("payerName") val payerName: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("mandateMode") val mandateMode: String? = null,
    @SerializedName("payeeAccount") val payeeAccount: String? = null,
    @SerializedName("initiatedBy") val initiatedBy: String? = null,
    @SerializedName("txnId") val txnId: String? = null,
    @SerializedName("channelCode") val channelCode: String? = null,
    @SerializedName("nickName") val nickName: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("shareToPayee") val shareToPayee: String? = null,
    @SerializedName("executedMandates") val executedMandates: ExecutedMandates? = null,
    @SerializedName("TotalScheduledExecution") val totalScheduledExecution: String? = null,
    @SerializedName("remainingMandates") val remainingMandates: String? = null,
) : Serializable {

    // Leaves out transactionDetails, executedMandates, totalScheduledExecution and remainingMandates
    override fun toString(): String {
        // Follows the generated data-class layout, "Mandate(name=value, ...)". A null prints as
        // "null", and the lists print through their own toString. The generated equals, hashCode
        // and copy still cover the properties this string omits.
        return "Mandate(userAsPayer=$userAsPayer, userAsPayee=$userAsPayee, debitDay=$debitDay" +
            ", amount=$amount, revokeable=$revokeable, amountRule=$amountRule, validityEnd=" +
            "$validityEnd, mandateName=$mandateName, blockFund=$blockFund, payeeIfsc=$payeeIfsc" +
            ", payeeVA=$payeeVA, validityStart=$validityStart, frequency=$frequency" +
            ", payerAccount=$payerAccount, payeeName=$payeeName, createdDate=$createdDate" +
            ", payerIFSC=$payerIFSC, mandateStatus=$mandateStatus, umn=$umn, payerVA=" +
            "$payerVA, payerName=$payerName, id=$id, mandateMode=$mandateMode" +
            ", payeeAccount=$payeeAccount, initiatedBy=$initiatedBy, txnId=$txnId" +
            ", channelCode=$channelCode, nickName=$nickName, note=$note, shareToPayee=" +
            "$shareToPayee)"
    }
}
