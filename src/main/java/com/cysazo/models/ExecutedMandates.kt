/*
 * Gson fills these execution totals, and each is kept as a String.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin supplies a no-arg constructor and keys absent from the
 * JSON stay empty strings. The JSON keys mix cases (failure vs TotalExecuted), and Gson matches
 * them exactly.
 */
data class ExecutedMandates(

    @SerializedName("failure")
    var failure: String = "",

    @SerializedName("remainingMandates")
    var remainingMandates: String = "",

    @SerializedName("TotalExecuted")
    var totalExecuted: String = "",

    @SerializedName("TotalAmount")
    var totalAmount: String = "",

    @SerializedName("Success")
    var success: String = "",

    @SerializedName("TotalScheduledExecution")
    var totalScheduledExecution: String = "",


    ) : Serializable {

    override fun toString(): String {
        return "ExecutedMandates(failure=$failure, remainingMandates=$remainingMandates, totalExecuted=$totalExecuted, totalAmount=$totalAmount, success=$success, totalScheduledExecution=$totalScheduledExecution)"
    }

}
