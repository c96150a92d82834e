/*
 * Carries a mandate's amount and validityEnd as nullable strings, which Gson maps to JSON keys of
 * the same names.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModifyMandate(
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("validityEnd")
    var validityEnd: String? = null
): Serializable
