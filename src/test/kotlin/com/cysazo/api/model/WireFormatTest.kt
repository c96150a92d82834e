/*
 * Checks the encrypted exchange with the switch in both directions. A freshly generated 2048-bit
 * RSA pair acts as the switch key. An outgoing request is opened by unwrapping its RSA-wrapped AES
 * key and IV and then decrypting the AES-GCM fields. Replies are made by sealing JSON under a
 * fixed AES key and IV and feeding the result to ResponseBuilder. The assertions fix how reply
 * JSON maps onto UniversalSDKResponse fields and the typed MobileAppData, including failing and
 * malformed replies.
 */
package com.cysazo.api.model

import android.util.Base64
import com.cysazo.api.model.accountManagement.request.CheckAvailabilityReq
import com.cysazo.api.model.accountManagement.response.CheckBalanceMobileAppData
import com.cysazo.api.model.payment.response.CollectAuthMobileAppData
import com.cysazo.app.AppContextApplication
import com.cysazo.network.RequestCodes
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class WireFormatTest {
    /**
     * Generated once per test instance; only its Base64 public half goes to RequestBuilder, and
     * the private half opens what comes back.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)

    @Before
    fun context() {
        // Points AppContextApplication.instance at the Robolectric application before each test,
        // for SDK code that reads this singleton.
        AppContextApplication.instance = RuntimeEnvironment.getApplication()
    }

    private fun unwrap(b64: String, key: PrivateKey): ByteArray {
        val data = Base64.decode(b64, Base64.NO_WRAP)
        // Tries OAEP with a SHA-256 digest, first with MGF1 over SHA-256 and then with MGF1 over
        // SHA-1, keeping the first plaintext that decrypts. A failed attempt becomes null through
        // runCatching. If both attempts fail, firstNotNullOf throws NoSuchElementException and the
        // test fails.
        val mgf = listOf(MGF1ParameterSpec.SHA256, MGF1ParameterSpec.SHA1).firstNotNullOf { spec ->
            runCatching {
                Cipher.getInstance("RSA/ECB/OAEPPadding").run {
                    init(Cipher.DECRYPT_MODE, key, OAEPParameterSpec("SHA-256", "MGF1", spec, PSource.PSpecified.DEFAULT))
                    doFinal(data)
                }
            }.getOrNull()
        }
        return mgf
    }

    private fun aes(mode: Int, data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray =
        Cipher.getInstance("AES/GCM/NoPadding").run {
            // The GCM tag is 128 bits, and the same helper seals replies and opens requests. A
            // ciphertext sealed under a different key or IV throws in doFinal instead of returning
            // garbage.
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            doFinal(data)
        }

    @Test
    fun requestIsEncryptedUnderTheSwitchKeyAndOpensAgain() {
        val request = CheckAvailabilityReq().apply { va = "asha@bank" }.getRequestParameters()
        val model = RequestBuilder.getEncryptedRequest(RequestCodes.CHECK_VPA_AVAILABILITY.requestCode, request, publicKey, "check-va")

        // sk and iv are RSA-wrapped. Unwrapping them must give back the raw sessionKey and
        // initVector the model also holds, which ties the wrapped values to the ones used for AES.
        val key = unwrap(model.sk!!, keys.private)
        val iv = unwrap(model.iv!!, keys.private)
        assertTrue(key.contentEquals(model.sessionKey) && iv.contentEquals(model.initVector))
        // The endpoint path is encrypted too: the last argument, check-va, becomes the path
        // /api/psp/v2/check-va.
        val api = String(aes(Cipher.DECRYPT_MODE, Base64.decode(model.api, Base64.NO_WRAP), key, iv))
        assertEquals("/api/psp/v2/check-va", api)
        val body = JSONObject(String(aes(Cipher.DECRYPT_MODE, Base64.decode(model.ct, Base64.NO_WRAP), key, iv)))
        assertEquals("asha@bank", body.getString("virtual-address"))
        // The body carries a seq-no the test never set; only its EQT prefix is checked.
        assertTrue(body.getString("seq-no").startsWith("EQT"))
    }

    /**
     * Produces a reply in the form the builder reads: the JSON sealed with AES-GCM under the given
     * key and IV, then Base64-encoded without line breaks.
     */
    private fun reply(json: String, key: ByteArray, iv: ByteArray) =
        Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, json.toByteArray(), key, iv), Base64.NO_WRAP)

    @Test
    fun replyIsDecodedIntoItsTypedData() {
        val key = ByteArray(32) { it.toByte() }
        val iv = ByteArray(16) { (it * 3).toByte() }
        val ct = reply("""{"response":"0","Success":"true","message":"Balance fetched","MobileAppData":"SUCCESS,Balance=1520.75,ledgerBalance=1500.00"}""", key, iv)

        // The key and IV given here must be the ones reply used, since the builder decrypts with
        // them.
        val response = ResponseBuilder.buildUniversalSDKResponseV2(RequestCodes.BALANCE_ENQUIRY.requestCode, ct, key, iv)

        val data = response.mobileAppData as CheckBalanceMobileAppData
        // MobileAppData is comma-separated text: SUCCESS,Balance=1520.75,ledgerBalance=1500.00
        // yields balance 1520.75 and ledgerBalance 1500.00, both kept as strings.
        assertEquals("1520.75", data.balance)
        assertEquals("1500.00", data.ledgerBalance)

        val auth = reply("""{"response":"0","message":"Collect approved","MobileAppData":"SUCCESS"}""", key, iv)
        val authData = ResponseBuilder.buildUniversalSDKResponseV2(RequestCodes.COLLECT_AUTH.requestCode, auth, key, iv).mobileAppData
        // For a collect authorisation, the plain text SUCCESS becomes the result.
        assertEquals("SUCCESS", (authData as CollectAuthMobileAppData).result)
    }

    @Test
    fun failingReplyGivesTheCodeAndMessageTheScreensRead() {
        val key = ByteArray(32) { 7 }
        val iv = ByteArray(16) { 9 }
        val ct = reply("""{"response":"ZM","Success":"false","message":"Invalid PIN|The UPI PIN is incorrect"}""", key, iv)

        val response = ResponseBuilder.buildUniversalSDKResponseV2(RequestCodes.BALANCE_ENQUIRY.requestCode, ct, key, iv)
        assertEquals("ZM", response.response)
        assertEquals("false", response.success)
        // The message is split at the pipe: the part before it becomes errTitle and the part after
        // it becomes message. Even with no MobileAppData, the balance data still exists and
        // carries that message as its result.
        assertEquals("Invalid PIN", response.errTitle)
        assertEquals("The UPI PIN is incorrect", response.message)
        assertEquals("The UPI PIN is incorrect", (response.mobileAppData as CheckBalanceMobileAppData).result)

        // Input the builder cannot decrypt under this key is answered with response -1 and the
        // generic retry message rather than an exception.
        val broken = ResponseBuilder.buildUniversalSDKResponseV2(RequestCodes.BALANCE_ENQUIRY.requestCode, "bm90IGVuY3J5cHRlZA==", key, iv)
        assertEquals("-1", broken.response)
        assertEquals("Something went wrong please try again later!!", broken.message)
    }

    @Test
    fun replyWithTextDataOrWithoutDataOrMessageStillParses() {
        val key = ByteArray(32) { 5 }
        val iv = ByteArray(16) { 1 }
        listOf(
            RequestCodes.MANAGE_MANDATE to """{"response":"0","message":"Done","MobileAppData":"SUCCESS"}""",
            RequestCodes.RAISE_COMPLAINT to """{"response":"0","message":"Done","MobileAppData":""}""",
            RequestCodes.GET_TRANSACTION_HISTORY to """{"response":"0","message":"Done","MobileAppData":"No transactions"}""",
            RequestCodes.GENERATE_TOKEN to """{"response":"S027","message":"Done","MobileAppData":"Device id missing"}""",
            RequestCodes.BIND_DEVICE to """{"response":"0","message":"Done"}""",
            RequestCodes.COLLECT_AUTH to """{"response":"0","MobileAppData":"SUCCESS"}"""
        ).forEach { (code, json) ->
            val response = ResponseBuilder.buildUniversalSDKResponseV2(code.requestCode, reply(json, key, iv), key, iv)
            // Every case must parse without throwing and keep the reply's response code, S027
            // included. The request code is used as the assertion message, so a failure names the
            // case. The cases cover text data, empty data, no MobileAppData and no message.
            assertEquals(code.requestCode, JSONObject(json).getString("response"), response.response)
        }
    }
}
