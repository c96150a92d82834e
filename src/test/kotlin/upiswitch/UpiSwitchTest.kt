package upiswitch

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class UpiSwitchTest {
    private val switch = UpiSwitch.start()

    @After
    fun stop() = switch.stop()

    /** Posts one request as the SDK does (RSA-wrapped AES-GCM session key and IV) and decrypts the reply. */
    private fun call(api: String, fields: Map<String, String>): JsonObject {
        val key = ByteArray(32).also(SecureRandom()::nextBytes)
        val iv = ByteArray(16).also(SecureRandom()::nextBytes)
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply {
            init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(switch.publicKeyBase64))))
        }
        fun aes(mode: Int, data: ByteArray) = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)); doFinal(data)
        }
        fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)
        val body = JsonObject().apply {
            addProperty("iv", b64(rsa.doFinal(iv)))
            addProperty("ct", b64(aes(Cipher.ENCRYPT_MODE, JsonObject().apply { fields.forEach(::addProperty) }.toString().toByteArray())))
            addProperty("api", b64(aes(Cipher.ENCRYPT_MODE, "/api/psp/v2/$api".toByteArray())))
            addProperty("sk", b64(rsa.doFinal(key)))
        }
        val http = URL(switch.url + fields["seq-no"]).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        val ct = JsonParser.parseString(http.inputStream.readBytes().decodeToString()).asJsonObject.get("ct").asString
        return JsonParser.parseString(String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(ct)))).asJsonObject
    }

    @Test
    fun answersInTheWireFormatFromItsState() {
        val token = call("generate-token", mapOf("device-id" to "dev1", "seq-no" to "EQT1", "channel-code" to "EQTMB"))
        assertEquals("0", token.get("response").asString)
        val sms = token.getAsJsonObject("MobileAppData")
        switch.deliverSms("+919876543210", sms.get("content").asString)

        val bound = call("device-binding", mapOf("verification-data" to sms.get("verification-data").asString,
            "channel-customer-id" to "9876543210", "device-id" to "dev1", "seq-no" to "EQT2"))
        assertEquals("9876543210", bound.getAsJsonObject("MobileAppData").get("mobile").asString)

        val accounts = call("la", mapOf("device-id" to "dev1", "account-provider" to "2", "account-flag" to "", "seq-no" to "EQT3"))
        val account = accounts.getAsJsonObject("MobileAppData").getAsJsonObject("details").getAsJsonArray("accounts")[0].asJsonObject
        assertEquals(switch.bank.accountsOf("9876543210").first { it.bank.id == 2 }.ref, account.get("accRefNumber").asString)
        assertEquals("EQT3", accounts.get("SeqNo").asString)
    }
}
