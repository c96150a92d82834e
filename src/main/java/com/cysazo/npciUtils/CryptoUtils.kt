/*
 * Derives an AES-256 key from the SHA-256 of the Base64-decoded CL token, then uses it to encrypt
 * the SHA-256 of the salt text and returns the result in Base64.
 */
package com.cysazo.npciUtils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Key material for the common library: the AES key made from the CL token and the trust sent with
 * every credential request.
 */
object CryptoUtils {

    /**
     * SHA-256 always yields 32 bytes.
     */
    fun digest(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    /**
     * The 256-bit AES key taken from a token digest; null when the digest is too short.
     */
    fun deriveKey(digest: ByteArray): ByteArray? = if (digest.size < 32) null else digest.copyOf(32)

    /**
     * The SHA-256 hash of the salt, encrypted under the key derived from the CL token, in Base64.
     * Null when there is no token.
     */
    fun generateTrust(salt: String, token: String?): String? {
        if (token.isNullOrEmpty()) return null
        // The key is the SHA-256 of the token's decoded bytes. That digest is exactly 32 bytes, so
        // deriveKey returns all of it.
        val key = deriveKey(digest(Base64.decode(token, Base64.DEFAULT))) ?: return null
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The IV is sixteen zero bytes, so the receiver must decrypt with the same fixed IV. A
        // 32-byte digest plus PKCS5 padding gives 48 bytes, which is 64 Base64 characters.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
        return Base64.encodeToString(cipher.doFinal(digest(salt.toByteArray(Charsets.UTF_8))), Base64.NO_WRAP)
    }
}
