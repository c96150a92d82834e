/*
 * Builds a two-field JSON object, holding the bank name from CredentialData and the encryption
 * flag, and returns it as a string.
 */
package com.cysazo.npciUtils

import org.json.JSONObject

/**
 * Builds the CL "configuration": the payer's bank shown on the PIN screen and whether the
 * captured credential is to be encrypted.
 */
object ConfigBuilder {

    fun build(data: CredentialData, encryptionNeeded: Boolean): String {
        return JSONObject()
            .put("payerBankName", data.payerBankName)
            .put("encryptionNeeded", encryptionNeeded)
            .toString()
    }
}
