/*
 * Models one pending transaction for Gson, with most fields nullable strings and a mutable
 * isSelected flag beside the JSON fields. Only isSelected, payerAccount and payeeVerifiedMerchant
 * can change after construction.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isSelected has no SerializedName, yet Gson still maps it under its own name. Because it is a
 * constructor property, changing it changes equals and hashCode. Every parameter has a default, so
 * Kotlin emits a no-arg constructor and keys missing from the JSON keep these defaults.
 */
data class PendingTransaction(
	var isSelected: Boolean = false,
	@SerializedName("refUrl")
	val refUrl: String? = null,
	@SerializedName("amount")
	val amount: String? = null,
	@SerializedName("payeeVa")
	val payeeVa: String? = null,
	@SerializedName("status")
	val status: String? = null,
	@SerializedName("seqNo")
	val seqNo: String? = null,
	@SerializedName("direction")
	val direction: String? = null,
	@SerializedName("upiTranlogId")
	val upiTranlogId: String? = null,
	@SerializedName("expireAfter")
	val expireAfter: String = "",
	@SerializedName("type")
	val type: String? = null,
	@SerializedName("date")
	val date: String = "",
	@SerializedName("payerVa")
	val payerVa: String? = null,
	@SerializedName("note")
	val note: String? = null,
	@SerializedName("payeeName")
	val payeeName: String? = null,
	@SerializedName("purpose-code")
	val purposeCode: String? = null,
	@SerializedName("initiation-mode")
	val initiationMode: String? = null,
	@SerializedName("umn")
	val umn: String? = null,
	@SerializedName("payerAccount")
	var payerAccount: String? = null,
	@SerializedName("payeeVerifiedMerchant")
	var payeeVerifiedMerchant: String? = null,
): Serializable {

	// expireAfter and date are printed in single quotes
	override fun toString(): String {
		// Lists every property in declaration order, the same layout a data class prints by
		// default apart from the quoting.
		return "PendingTransaction(isSelected=$isSelected, refUrl=$refUrl, amount=$amount, payeeVa=$payeeVa, status=$status, seqNo=$seqNo, direction=$direction, upiTranlogId=$upiTranlogId, expireAfter='$expireAfter', type=$type, date='$date', payerVa=$payerVa, note=$note, payeeName=$payeeName, purposeCode=$purposeCode, initiationMode=$initiationMode, umn=$umn, payerAccount=$payerAccount, payeeVerifiedMerchant=$payeeVerifiedMerchant)"
	}
}
