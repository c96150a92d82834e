/*
 * Implements the RSA step of SecurityUtil with the Base64 public key given at construction.
 */
package com.cysazo.network.security

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Wraps the session key, IV and extra data under the server's RSA public key (X.509, Base64).
 */
class RsaSecurityUtil(private val publicKey: String) : SecurityUtil() {

    override fun rsaEncrypt(data: ByteArray): String {
        // The key is decoded and parsed on every call, so bad Base64 or a non-X.509 key fails
        // here, not in the constructor.
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
        // The transformation comes from getRsaTransformation in SecurityUtil, and the result is
        // Base64 without line breaks.
        val cipher = Cipher.getInstance(getRsaTransformation())
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP)
    }
}
