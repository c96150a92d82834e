/*
 * Holds one mandate transaction record that Gson reads from or writes to JSON. Every field is a
 * nullable string, including date and amount.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key txn-type maps to txnType through SerializedName, because a hyphenated name cannot
 * be a Kotlin property name.
 */
data class MandateTransactionDetails(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("txn-type")
    var txnType: String? = null,
    @SerializedName("rrn")
    var rrn: String? = null,
    @SerializedName("txnId")
    var txnId: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("payer")
    var payer: String? = null,
    @SerializedName("payee")
    var payee: String? = null,
    @SerializedName("status")
    var status: String? = null
): Serializable
