/*
 * Combines the transaction id, amount and addresses from CredentialData with the device, app id
 * and mobile from SdkSession into one JSON object.
 */
package com.cysazo.npciUtils

import com.cysazo.helpers.SdkSession
import org.json.JSONObject

/**
 * Builds the CL "salt": the transaction and device the credential is asked for.
 */
object TrustBuilder {

    /**
     * credType is joined with commas, so ["PIN","OTP"] becomes "PIN,OTP". JSONObject.put with a
     * null value leaves that key out.
     */
    fun build(data: CredentialData, randomString: String, credType: Array<String>): JSONObject {
        return JSONObject()
            .put("txnId", data.txnId)
            .put("txnAmount", data.txnAmount)
            .put("deviceId", SdkSession.deviceId)
            .put("appId", SdkSession.appId)
            .put("mobileNumber", SdkSession.mobile)
            .put("payerAddr", data.payerAddr)
            .put("payeeAddr", data.payeeAddr)
            .put("credType", credType.joinToString(","))
            .put("random", randomString)
    }
}
