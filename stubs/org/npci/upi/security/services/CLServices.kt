// Stands in for the NPCI common library's PIN service: PIN, OTP and ATM PIN come from settings, encrypted with the switch's key.
package org.npci.upi.security.services

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * No PIN pad: the credentials are the settings npci.pin (the UPI PIN, also the PIN a set-PIN flow sets),
 * npci.newPin (the new PIN of a change), npci.otp and npci.atmPin. Each goes into a credential block
 * "<subtype>|<Base64 of RSA-OAEP(SHA-256) under the NPCI key of the keys XML>".
 */
class CLServices private constructor() {

    fun getChallenge(subType: String?, deviceId: String?): String? {
        if (subType == "initial" || challenge == null) challenge = Base64.getEncoder().encodeToString(ByteArray(32).also(random::nextBytes))
        return challenge
    }

    fun registerApp(appId: String?, mobile: String?, deviceId: String?, hmac: String?, randomValue: String?): Boolean {
        registered = listOf(appId, mobile, deviceId, hmac, randomValue).none { it.isNullOrEmpty() } && challenge != null &&
            runCatching { Base64.getDecoder().decode(randomValue).size == 16 }.getOrDefault(false)
        return registered
    }

    fun getCredential(
        keyCode: String?, keysXml: String?, credAllowed: String?, configuration: String?, salt: String?,
        payInfo: String?, trust: String?, languageCode: String?, receiver: CLRemoteResultReceiver
    ) {
        val result = Bundle()
        if (!registered) {
            result.putInt("errorCode", 1008)
            result.putString("error", "App not registered with the common library")
            receiver.send(Activity.RESULT_OK, result)
            return
        }
        val key = Regex("<key\\b([^>]*)>\\s*<keyValue[^>]*>([^<]+)</keyValue>").findAll(keysXml.orEmpty())
            .firstOrNull { it.groupValues[1].contains("code=\"${keyCode}\"") }
        if (key == null) {
            result.putString("error", "No $keyCode key in the keys list")
            receiver.send(Activity.RESULT_OK, result)
            return
        }
        val ki = Regex("ki=\"([^\"]*)\"").find(key.groupValues[1])?.groupValues?.get(1).orEmpty()
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(key.groupValues[2].trim())))
        val allowed = JSONObject(credAllowed.orEmpty()).getJSONArray("CredAllowed")
        val creds = (0 until allowed.length()).map { allowed.getJSONObject(it) }
        val subTypes = creds.map { it.optString("subtype") }
        val amount = runCatching {
            val info = JSONArray(payInfo)
            (0 until info.length()).map { info.getJSONObject(it) }.firstOrNull { it.optString("name") == "txnAmount" }?.optString("value")
        }.getOrNull()
        val flow = when {
            "NMPIN" in subTypes -> "changeMpin"
            "ATMPIN" in subTypes || "SMS" in subTypes -> "setMpin"
            !amount.isNullOrEmpty() -> "pay"
            else -> "reqBalEnq"
        }
        val blocks = HashMap<String, String>()
        for (cred in creds) {
            val type = cred.optString("type")
            val subType = cred.optString("subtype")
            val value = when {
                subType == "MPIN" -> System.getProperty("npci.pin", "1234")
                subType == "NMPIN" -> System.getProperty("npci.newPin", "4321")
                subType == "ATMPIN" -> System.getProperty("npci.atmPin", "1111")
                type == "OTP" -> System.getProperty("npci.otp", "123456")
                else -> continue
            }
            val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
            val encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(value.toByteArray()))
            val block = JSONObject().put("type", type).put("subType", subType)
                .put("data", JSONObject().put("code", keyCode).put("ki", ki).put("encryptedBase64String", "$subType|$encrypted"))
            blocks[subType] = JSONObject().put(flow, block.toString()).toString()
        }
        result.putSerializable("credBlocks", blocks)
        receiver.send(Activity.RESULT_OK, result)
    }

    /** Answers to OTP requests the library made; this one asks for none, so there is nothing to take in. */
    fun execute(response: String?) {}

    fun isUpiLiteSupported(): Boolean = false

    fun isUpiLiteBound(mobile: String?, deviceId: String?, mobType: String?): String = "false"

    fun registerUPILiteOnboarding(mobile: String?, deviceId: String?, clip: String?, xmlPayload: String?): Boolean = false

    fun registerUPILiteState(mobile: String?, deviceId: String?, accRefNumber: String?, xmlPayload: String?): Boolean = false

    fun unBindDevice(mobile: String?, deviceId: String?, mobType: String?): Boolean {
        registered = false
        return true
    }

    companion object {
        private val random = SecureRandom()
        private var challenge: String? = null
        private var registered = false

        /** Binds the service; the notifier hears of it on the main thread, as from a bound service. */
        @JvmStatic
        fun initService(context: Context?, notifier: ServiceConnectionStatusNotifier) {
            Handler(Looper.getMainLooper()).post { notifier.serviceConnected(CLServices()) }
        }
    }
}
