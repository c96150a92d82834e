// Stands in for the bank's UPI switch: an HTTP server on 127.0.0.1 speaking the SDK's encrypted wire format.
package upiswitch

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * The client POSTs {sk, iv, ct, api} to <url><txnId>: sk and iv are the AES session key and IV wrapped
 * with RSA-OAEP under [publicKeyBase64], api and ct are AES-GCM (that key and IV) encryptions of the
 * endpoint path and of the request JSON. The reply is {ct}: the response JSON under the same key and IV.
 */
class UpiSwitch private constructor(port: Int) {

    private val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /** X.509 (SPKI) public key, Base64: what the SDK takes as its switch key. */
    val publicKeyBase64: String = Base64.getEncoder().encodeToString(keys.public.encoded)

    /** The bank behind the switch: its state can be read by the start and by tests. */
    val bank = Bank(keys)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        executor = Executors.newCachedThreadPool { r -> Thread(r, "upi-switch").apply { isDaemon = true } }
        createContext("/") { exchange(it) }
        start()
    }

    /** Base URL for the SDK (it POSTs to url + txnId). */
    val url: String = "http://127.0.0.1:${server.address.port}/upi-switch/secure/"

    /** Carries an SMS the device sent (device binding) to the switch, as the network would. */
    fun deliverSms(from: String, text: String): Boolean = bank.receiveSms(from, text)

    fun stop() = server.stop(0)

    private fun exchange(ex: HttpExchange) {
        val (status, body) = try {
            val json = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
            val key = rsaDecrypt(keys.private, json.get("sk").asString)
            val iv = rsaDecrypt(keys.private, json.get("iv").asString)
            val api = String(aes(Cipher.DECRYPT_MODE, key, iv, decode(json.get("api").asString)))
            val plain = JsonParser.parseString(String(aes(Cipher.DECRYPT_MODE, key, iv, decode(json.get("ct").asString)))).asJsonObject
            val fields = plain.entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
            val reply = bank.handle(Req(api.substringAfterLast('/'), ex.requestURI.path.substringAfterLast('/'), fields))
            200 to JsonObject().apply {
                addProperty("ct", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv, reply.toString().toByteArray())))
            }.toString()
        } catch (e: Exception) {
            400 to "{\"error\":\"${e.javaClass.simpleName}\"}"
        }
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun aes(mode: Int, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray =
        Cipher.getInstance("AES/GCM/NoPadding").run {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            doFinal(data)
        }

    companion object {
        /** Starts a switch on 127.0.0.1; port 0 takes a free port. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): UpiSwitch = UpiSwitch(port)
    }
}

internal fun decode(b64: String): ByteArray = Base64.getMimeDecoder().decode(b64)

/** RSA/ECB/OAEPWithSHA-256AndMGF1Padding: providers differ on the MGF1 digest, so both are tried. */
internal fun rsaDecrypt(key: PrivateKey, b64: String): ByteArray {
    var last: Exception? = null
    for (mgf in listOf(MGF1ParameterSpec.SHA256, MGF1ParameterSpec.SHA1)) {
        try {
            val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, OAEPParameterSpec("SHA-256", "MGF1", mgf, PSource.PSpecified.DEFAULT))
            return cipher.doFinal(decode(b64))
        } catch (e: Exception) {
            last = e
        }
    }
    throw last!!
}

/** Runs the switch by itself: `main [port]` prints the URL and the public key, then serves until killed. */
fun main(args: Array<String>) {
    val switch = UpiSwitch.start(args.firstOrNull()?.toInt() ?: 8080)
    println("upi.switch.url=${switch.url}")
    println("upi.switch.publicKey=${switch.publicKeyBase64}")
    Thread.currentThread().join()
}
