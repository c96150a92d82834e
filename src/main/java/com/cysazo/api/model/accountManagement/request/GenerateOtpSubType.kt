/*
 * Each OTP subtype is paired with its request string; BANK_UIDAI's string uses a hyphen.
 */
package com.cysazo.api.model.accountManagement.request

enum class GenerateOtpSubType(var subType: String) {
    BANK("BANK"),
    UIDAI("UIDAI"),
    BANK_UIDAI("BANK-UIDAI"),
}
