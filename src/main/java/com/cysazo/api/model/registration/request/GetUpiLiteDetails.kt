/*
 * Builds the UPI Lite details request from the session template, the session's profileId, a
 * sequence id and an optional account reference; its default error reuses the profile-details
 * failure.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GetUpiLiteDetails {
    var apiPath = "get-upi-lite-details"
    var defaultError = UniversalSDKException.getProfileDetailFailed
    var seqNo: String? = null
    var accRefNumber:String? = null

    val requestParameters
        get() = SdkSession.instance.createRequest().apply {
            profileId = SdkSession.instance.profileId
            // A null or empty seqNo falls back to a newly generated id.
            this.seqNo = this@GetUpiLiteDetails.seqNo.takeIf { it.isNullOrEmpty().not() } ?: IdentityUtils.generateId()
            // accountNumber is set only when accRefNumber is non-null; an empty string is still
            // copied.
            this@GetUpiLiteDetails.accRefNumber?.let {
                accountNumber = it
            }
        }
}
