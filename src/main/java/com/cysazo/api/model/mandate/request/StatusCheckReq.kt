/*
 * Builds the transaction-status request. The original sequence number, UPI value and sequence
 * number are always copied, while the mandate fields are added only when the flag says so.
 */
package com.cysazo.api.model.mandate.request

import com.google.gson.annotations.SerializedName
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class StatusCheckReq : UniversalSDKRequestModel {
    /**
     * When Gson serialises this object, oriSeqNo appears under the key "ori-seq-no".
     */
    @SerializedName("ori-seq-no")
    var oriSeqNo: String? = null
    var mandateTxnFlag: String? = null
    var seqNo: String? = null
    var umn: String? = null
    var upi: String? = null

    override var apiPath: String = "transaction-status"

    override var defaultError: UniversalSDKException = UniversalSDKException.transactionStatusFailed
    override fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()
        request.setOriSeqNo(oriSeqNo)
        request.setUpi(upi)
        request.setSeqNo(seqNo)
        // The flag and UMN are sent only when mandateTxnFlag is "Y" in any case, so "y" passes and
        // is sent as "y", while null or "N" leaves both out. seqNo is sent as set, with no
        // generated default.
        if (mandateTxnFlag != null && mandateTxnFlag.equals("Y", ignoreCase = true)) {
            request.setMandateTxnFlag(mandateTxnFlag)
            request.setUmn(umn)
        }
        return request
    }
}
