/*
 * Builds the profile-details request from the session template, the caller's profileId and the
 * session's uuid as sequence number.
 */
package com.cysazo.api.model.registration.request

import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class GetProfileDetailsReq {
    var profileId: String = ""
    var apiPath: String = "get-profile-details"
    var defaultError: UniversalSDKException = UniversalSDKException.getProfileDetailFailed

    val requestParameters: UniversalSDKRequest
        get() {
            val session = SdkSession.instance
            val request = session.createRequest()
            // profileId defaults to empty and is copied unchanged, so it must be set before
            // reading.
            request.profileId = profileId
            // The sequence number is the session's uuid rather than IdentityUtils.generateId(), as
            // in ListKeysReq.
            request.seqNo = session.uuid
            return request
        }
}
