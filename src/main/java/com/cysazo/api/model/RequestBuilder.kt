/*
 * Serializes an SDK request to JSON, encrypts it with an RSA public key, and packs the result into
 * an SDKRequestModel. The API path built from the name is logged and given to the encryptor as
 * extra data. The encrypted result's JSON fields sk, iv, ct and api are copied into the model,
 * along with the raw session key and init vector. On any exception the message is logged and an
 * empty model is returned instead.
 */
package com.cysazo.api.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cysazo.helpers.debugLog
import com.cysazo.helpers.infoLog
import com.cysazo.manager.listener.MarkerListener
import com.cysazo.network.request.UniversalSDKRequest
import com.cysazo.network.security.RsaSecurityUtil
import com.cysazo.network.security.SecurityUtil

class RequestBuilder {
    companion object {

        private var upiSDKLogger: MarkerListener? = null
        private var gson: Gson = Gson()
        @JvmStatic
        fun getEncryptedRequest(
            reqCode: String,
            request: UniversalSDKRequest,
            publicKey: String,
            api_name: String
        ): SDKRequestModel {
            val gsonBuilder = if (request.qrPayload != null) GsonBuilder() else GsonBuilder()
            // The shared gson field is replaced on every call, so this serialization has HTML
            // escaping turned off and pretty-printed output.
            gson = gsonBuilder.disableHtmlEscaping().setPrettyPrinting().create()
            val jsonData = gson.toJson(request)
            // For example, api_name "check-va" gives "/api/psp/v2/check-va".
            val api = "/api/psp/v2/" + api_name
            debugLog("API Request::\t$reqCode::\t$api")
            try {
                val encryptedPayload = RsaSecurityUtil(publicKey).apply {
                        rsaHashName = "SHA256"
                        keyEncoding = SecurityUtil.KeyEncoding.RsaBase64
                        extraData = api
                    }.encrypt(jsonData)
                debugLog("Secure API After setting params")
                debugLog("api: $api", )
                debugLog("\n------------------------------------------------------------------\n")
                val sdkRequestModel = SDKRequestModel()
                sdkRequestModel.sk = encryptedPayload?.toJsonObject()?.getString("sk")
                sdkRequestModel.iv = encryptedPayload?.toJsonObject()?.getString("iv")
                sdkRequestModel.ct = encryptedPayload?.toJsonObject()?.getString("ct")
                sdkRequestModel.api = encryptedPayload?.toJsonObject()?.getString("api")
                sdkRequestModel.sessionKey = encryptedPayload?.rawSessionKey
                sdkRequestModel.initVector = encryptedPayload?.rawInitVector
                return sdkRequestModel
            } catch (e: Exception) {
                infoLog("API Request Exception: ${e.message!!}")
            }
            // Reached only when encryption or field extraction threw, so the caller gets a freshly
            // constructed model with none of the encrypted fields set.
            return SDKRequestModel()
        }

        fun setSDKLogger(upiSDKLogger: MarkerListener) {
            RequestBuilder.upiSDKLogger = upiSDKLogger
        }
    }
}
