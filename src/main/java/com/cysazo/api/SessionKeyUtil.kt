package com.cysazo.api

import com.cysazo.api.model.SDKRequestModel

object SessionKeyUtil {
/**
 * Returns the session key carried by the encrypted request.
 */
fun getSessionKeyBytes(sessionId: String?, model: SDKRequestModel): ByteArray {
    // Only checked for null; a null sessionId throws.
    sessionId!!
    // Throws if the request has no session key.
    return model.sessionKey!!
}
}
