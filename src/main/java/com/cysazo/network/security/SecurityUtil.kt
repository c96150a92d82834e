/*
 * Abstract base that turns a string into an EncryptedPayload. It gets a 32-byte AES key and a
 * 16-byte IV, either freshly random or decoded from hex fields. It then seals the text with
 * AES-GCM, optionally encrypts extraData into apiKey, and wraps the IV and session key through the
 * subclass's rsaEncrypt. The plain key and IV are also stored in SdkSession, where
 * AesGcmCrypto.decryptWithStoredKey reads them back. Callers set the configuration fields before
 * calling encrypt, which runs ensureKeys every time, so without keysFromStore each call uses a new
 * key and IV.
 */
package com.cysazo.network.security

import android.util.Base64
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.infoLog
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class SecurityUtil {

    enum class KeyEncoding {
        Base64,
        RsaBase64
    }

    /**
     * Set only by ensureKeys; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionKey: ByteArray
    lateinit var initVector: ByteArray
    /**
     * When true, keys come from sessionKeyHex and initVectorHex, which must then both be non-null.
     */
    var keysFromStore: Boolean = false
    var sessionKeyHex: String? = null
    var initVectorHex: String? = null
    var prependIv: Boolean = false
    /**
     * When true, rsaEncrypt receives the Base64 text bytes of the session key instead of the raw
     * 32 bytes.
     */
    var base64KeyEncoding: Boolean = false
    var extraData: String? = null
    /**
     * Used for both AES encryptions; since a GCMParameterSpec is always passed, it must name a GCM
     * mode.
     */
    var cipherTransformation: String = "AES/GCM/NoPadding"
    /**
     * Chooses the transformation in getRsaTransformation and is copied into the payload's
     * hashAlgorithm.
     */
    var rsaHashName: String = "NONE"
    var keyEncoding: KeyEncoding = KeyEncoding.Base64
    var extraEncoding: KeyEncoding = KeyEncoding.Base64

    private var keyLength: Int = 32
    /**
     * Sixteen bytes for the IV, also multiplied by 8 to give the 128-bit GCM tag length.
     */
    private val ivLength = 16

    @Throws(Exception::class)
    abstract fun rsaEncrypt(data: ByteArray): String

    fun ensureKeys() {
        if (keysFromStore) {
            loadKeysFromStore()
        } else {
            generateKeys()
        }
    }


    fun generateKeys() {
        val ivByteArray = ByteArray(ivLength)
        val sessionKeyByteArray = ByteArray(keyLength)
        val randomObject = SecureRandom()

        sessionKey =
            sessionKeyByteArray.also { randomObject.nextBytes(it).also { sessionKeyByteArray } }
        val ivv = ivByteArray.also { it.fill(0); randomObject.nextBytes(it); this.initVector = it }
        try {
            this.initVector = ivv
        } catch (ex: Exception) {
            infoLog("SecurityUtil : createKey(): Exception $ex")
        }
    }

    fun loadKeysFromStore() {
        // Hex such as "00FF" decodes to two bytes; a null hex field fails here with a
        // NullPointerException.
        initVector = HexCodec.hexStringToBytes(initVectorHex!!)
        sessionKey = HexCodec.hexStringToBytes(sessionKeyHex!!)
    }

    fun encrypt(value: String): EncryptedPayload? {
        // Runs outside the try, so a key-loading failure reaches the caller, while later failures
        // only return null.
        ensureKeys()
        try {
            val encryptedPayload = EncryptedPayload()

            val iv = IvParameterSpec(initVector)
            val skeySpec = SecretKeySpec(sessionKey, "AES")
            Base64.encodeToString(initVector, Base64.NO_WRAP)
            var base64SKey: String = Base64.encodeToString(sessionKey, Base64.NO_WRAP)

            var cipher = Cipher.getInstance(cipherTransformation)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                skeySpec,
                GCMParameterSpec(ivLength * 8, initVector)
            )

            var encrypted = cipher.doFinal(value.toByteArray(StandardCharsets.UTF_8))

            if (prependIv) {
                val check = String(encrypted, StandardCharsets.UTF_8)
                // The result is the IV, then the ciphertext, then the tag: a 5-byte text gives 16
                // + 5 + 16 = 37 bytes before Base64.
                encrypted = concatArrays(initVector, encrypted)
            }

            encryptedPayload.cipherText = Base64.encodeToString(encrypted, Base64.NO_WRAP)

            // With null or empty extraData, apiKey stays null and toJsonObject omits it.
            if (!extraData.isNullOrEmpty()) {
                encryptedPayload.apiKey = when (extraEncoding) {
                    KeyEncoding.Base64 -> {
                        // A Cipher refuses a second GCM encryption with the same key and IV.
                        cipher = Cipher.getInstance(cipherTransformation)
                        cipher.init(
                            Cipher.ENCRYPT_MODE,
                            skeySpec,
                            GCMParameterSpec(ivLength * 8, initVector)
                        )
                        Base64.encodeToString(
                            cipher.doFinal(extraData!!.toByteArray()),
                            Base64.NO_WRAP
                        )
                    }
                    KeyEncoding.RsaBase64 -> {
                        rsaEncrypt(extraData!!.toByteArray())
                    }
                }
            }

            // keyEncoding only decides whether the IV is sent as plain Base64 or RSA-wrapped; the
            // raw IV is kept either way.
            when (keyEncoding) {
                KeyEncoding.Base64 -> {
                    encryptedPayload.initVector = Base64.encodeToString(initVector, Base64.NO_WRAP)
                    encryptedPayload.rawInitVector = initVector
                    SdkSession.encryptedPayload = initVector
                }
                KeyEncoding.RsaBase64 -> {
                    encryptedPayload.initVector = rsaEncrypt(initVector)
                    encryptedPayload.rawInitVector = initVector
                    SdkSession.encryptedPayload = initVector
                }
            }



            if (base64KeyEncoding) {
                base64SKey = rsaEncrypt(Base64.encode(sessionKey, Base64.NO_WRAP))
            } else {
                base64SKey = rsaEncrypt(sessionKey)
            }

            encryptedPayload.rawSessionKey = sessionKey
            SdkSession.sessionKey = sessionKey
            encryptedPayload.sessionKey = base64SKey
            encryptedPayload.hashAlgorithm = rsaHashName

            return encryptedPayload
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Maps rsaHashName to an RSA transformation string. "SHA256" and "SHA-256" give the same OAEP
     * SHA-256 mode, and any name not listed throws RuntimeException.
     */
    fun getRsaTransformation(): String {
        return when (rsaHashName) {
            "SOM" -> "RSA/ECB/OAEPWithSHA1AndMGF1Padding"
            "SHA256" -> "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
            "SHA-256" -> "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
            "SHA1" -> "RSA/NONE/OAEPWithSHA1AndMGF1Padding"
            "BASIC" -> "RSA/None/PKCS1Padding"
            "NONE" -> "RSA/ECB/PKCS1Padding"
            else -> throw RuntimeException("Invalid RSA Algorithm $rsaHashName")
        }
    }

    companion object {

        // joins two arrays into a new one whose component type fits both
        fun <T> concatArrays(first: T, second: T): T {
            // Throws IllegalArgumentException unless both arguments are arrays.
            require(first!!.javaClass.isArray && second!!.javaClass.isArray)
            var componentType: Class<*> = first.javaClass.componentType as Class<*>
            val secondComponentType: Class<*> = second!!.javaClass.componentType as Class<*>
            // Keeps the first component type if it accepts the second, otherwise takes the second
            // if it accepts the first. String[] plus Object[] gives Object[]; unrelated types
            // throw.
            if (!componentType.isAssignableFrom(secondComponentType)) {
                if (!secondComponentType.isAssignableFrom(componentType)) {
                    throw IllegalArgumentException()
                }
                componentType = secondComponentType
            }
            val firstLength = java.lang.reflect.Array.getLength(first)
            val secondLength = java.lang.reflect.Array.getLength(second)
            // For ByteArrays of 16 and 21 bytes this allocates 37 bytes, then copies the first
            // array and places the second after it.
            val result = java.lang.reflect.Array.newInstance(componentType, firstLength + secondLength)
            System.arraycopy(first, 0, result, 0, firstLength)
            System.arraycopy(second, 0, result, firstLength, secondLength)
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }

 }
