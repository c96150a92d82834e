package com.cysazo.upi.psp.bomsdk

import java.io.Serializable

/**
 * @param mobile - Device mobile number
 * @param sessionTime - session time of application
 * @param appId - Application ID
 */
data class UISDKParameters(
    var mobile: String,
    var sessionTime: Long,
    var simID: String = "",
    var appId: String
) : Serializable
