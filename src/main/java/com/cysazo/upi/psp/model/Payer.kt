package com.cysazo.upi.psp.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
This class have the information about the payer of the online transaction
@Params: va - virtual address of the payer
 mobile - mobile number of the payer
 name - name of the payer
*/
data class Payer(
        @SerializedName("VA")
        var va: String? = null,
        @SerializedName("Mobile")
        var mobile: String? = null,
        @SerializedName("Name")
        var name: String? = null
) : Serializable {

    /**
     * Prints every field as stored, in declaration order, with null fields shown as the word null.
     */
    override fun toString(): String {
        return "Payer(va=$va, mobile=$mobile, name=$name)"
    }
}
