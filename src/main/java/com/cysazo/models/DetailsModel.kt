/*
 * Holds a Gson-mapped response made of one nullable mandate and nullable lists of providers,
 * accounts and pending transactions, and is Serializable.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailsModel(

    @SerializedName("mandate")
    var mandateModel: Mandate? = null,

    @SerializedName("providers")
    var providers: List<Providers>? = null,

    @SerializedName("accounts")
    var accounts: List<Accounts>? = null,

    @SerializedName("pending")
    var pending: List<PendingTransaction>? = null

) : Serializable {

    /**
     * Builds a brace-wrapped summary from each field's own toString, and a missing field prints as
     * null.
     */
    override fun toString(): String {
        return "{mandate=$mandateModel, providers=$providers, accounts=$accounts, pending=$pending}"
    }

}
