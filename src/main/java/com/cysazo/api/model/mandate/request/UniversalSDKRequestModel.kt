/*
 * Contract for a request object. It carries mutable apiPath and defaultError properties and builds
 * its UniversalSDKRequest on demand.
 */
package com.cysazo.api.model.mandate.request

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

/**
 * A request that names its endpoint path and its default error, and builds its wire parameters.
 */
interface UniversalSDKRequestModel {
    var apiPath: String
    var defaultError: UniversalSDKException

    fun getRequestParameters(): UniversalSDKRequest
}
