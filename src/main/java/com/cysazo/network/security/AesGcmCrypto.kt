/*
 * Encrypts and decrypts AES-GCM data with a 128-bit authentication tag, and hashes text with a
 * salt. decryptWithStoredKey reads its key and nonce from SdkSession, which SecurityUtil.encrypt
 * fills with the session key and IV it just used. It can therefore only open data sealed under the
 * key and IV of the latest encryption. decrypt does the same with a key and IV passed in. Both
 * decrypt methods return null rather than throwing when tag checking or decryption fails.
 */
package com.cysazo.network.security

import android.util.Base64
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.infoLog
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesGcmCrypto {

    private val logTag = "com.cysazo.npciUtils.CryptUtil"

    /**
     * Sixteen bytes, used only as ivLength * 8 = 128, the GCM tag length in bits.
     */
    private val ivLength = 16

    private val hexArray = "0123456789ABCDEF".toCharArray()

    fun decryptWithStoredKey(data: String): String? {
        // Decoding runs outside the try, so malformed Base64 throws to the caller instead of
        // returning null. The decoded bytes must be the ciphertext followed by its 16-byte tag,
        // the layout that GCM doFinal produces.
        val decodedBytes = Base64.decode(data, Base64.NO_WRAP)
        try {
            IvParameterSpec(SdkSession.encryptedPayload)
            val skeySpec = SecretKeySpec(SdkSession.sessionKey, "AES")

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            cipher.init(
                Cipher.DECRYPT_MODE,
                skeySpec,
                GCMParameterSpec(ivLength * 8, SdkSession.encryptedPayload)
            )

            return String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8)
        } catch (ex: Exception) {
            ex.toString()
            ex.printStackTrace()
        }
        return null
    }

    fun decrypt(data: String, sessionKey: ByteArray, initVector: ByteArray): String? {
        val decodedBytes = Base64.decode(data, Base64.NO_WRAP)
        try {
            val skeySpec = SecretKeySpec(sessionKey, "AES")

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            cipher.init(
                Cipher.DECRYPT_MODE,
                skeySpec,
                GCMParameterSpec(ivLength * 8, initVector)
            )

            return String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8)
        } catch (ex: Exception) {
            ex.toString()
            ex.printStackTrace()
        }
        return null
    }

    @Throws(Exception::class)
    fun encrypt(plainText: ByteArray, sessionKey: ByteArray, initVector: String): ByteArray {
        val skeySpec = SecretKeySpec(sessionKey, "AES")
        val iv = Base64.decode(initVector, Base64.NO_WRAP)

        val ivParameterSpec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
        return cipher.doFinal(plainText)
    }

    /**
     * Runs SHA-256 over the Base64-decoded salt and then the UTF-8 message, giving 32 bytes, or
     * null if decoding or hashing fails.
     */
    fun hashWithSalt(message: String, key: String?): ByteArray? {
        try {
            val salt = Base64.decode(key, Base64.NO_WRAP)
            val sha256 = MessageDigest.getInstance("SHA-256")
            sha256.update(salt)

            val message2Bytes = message.toByteArray(StandardCharsets.UTF_8)

            return sha256.digest(message2Bytes)
        } catch (ex: Exception) {
            infoLog("$logTag: Error generating hash :$ex")
        }
        return null
    }

}
