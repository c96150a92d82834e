/*
 * Holds consent input and copies it onto a fresh SdkSession request. apiPath and defaultError sit
 * beside it for whoever sends that request.
 */
package com.cysazo.api.model.location.request

import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class LocationConsentRequest (
    var consent:String = "",
    var name: String = "",
    var seqNo: String = "") {
    var apiPath = "capture-consent"
    var defaultError = UniversalSDKException.locationConsent

    fun getRequestParameters(): UniversalSDKRequest {
        // A new request is built on each call, so later edits to these fields never reach a
        // request already returned.
        val request = SdkSession.instance.createRequest()
        request.consent = consent
        request.name = name
        request.seqNo = seqNo
        return request
    }
}
