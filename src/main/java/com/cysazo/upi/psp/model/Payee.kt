package com.cysazo.upi.psp.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
This class have the information about the payee of the online transaction
@Params: va - virtual address of the payee
 mobile - mobile number of the payee
 name - name of the payee
*/
data class Payee(
        @SerializedName("VA")
        var va: String? = null,
        @SerializedName("Mobile")
        var mobile: String? = null,
        @SerializedName("Name")
        var name: String? = null
) : Serializable
