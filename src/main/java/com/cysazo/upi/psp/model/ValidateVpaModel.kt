/*
 * Holds the result of checking a virtual payment address, with every field an optional string that
 * defaults to null. Being Serializable, an instance can be passed whole wherever Java
 * serialization is used.
 */
package com.cysazo.upi.psp.model

import java.io.Serializable

data class ValidateVpaModel(
        var maskName: String? = null,
        var type: String? = null,
        var code: String? = null,
        var mid: String? = null,
        var sid: String? = null,
        var tid: String? = null,
        var merchantGenre: String? = null,
        var onBoardingType: String? = null,
        var verifiedMerchant: String? = null
) : Serializable {
    override fun toString(): String {
        // Every property is printed, so a property that was never set shows as "null".
        return "ValidateVPAModel(maskName=$maskName, type=$type, code=$code, mid=$mid, sid=$sid, tid=$tid, merchantGenre=$merchantGenre, onBoardingType=$onBoardingType, verifiedMerchant=$verifiedMerchant)"
    }
}
