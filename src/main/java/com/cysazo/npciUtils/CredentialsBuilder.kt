/*
 * Builds the CredAllowed JSON that lists which inputs a credential capture step should collect,
 * choosing a fixed layout from CredentialData.control. For layouts that include an MPIN, ATM PIN
 * or Aadhaar OTP, the digit lengths are copied from the entries of credsAllowed whose type and
 * subtype match. The SMS OTP length is fixed at 6, and device identity and ARQC signature lengths
 * are fixed at 2048. The JSON is assembled by string templates rather than a JSON library, and it
 * is logged before being returned.
 */
package com.cysazo.npciUtils

import com.cysazo.helpers.infoLog
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.AllowedCredentials

object CredentialsBuilder {

    /**
     * Holds no state and needs no call order. Only data.control is read, and credsAllowed is
     * scanned only for control 1, 4, 8 and the default branch.
     */
    fun buildCredsAllowedJson(credsAllowed: List<AllowedCredentials>, data: CredentialData): String {
        val credsAllowedJson: String

        if (data.control == 1) {

            // Each length stays null when no matching entry arrives, and the template then writes
            // null as the dLength value.
            var mpinDlength: String? = null
            var atmpinDlength: String? = null
            var aadharDlength: String? = null
            var isAtmPinFound = false
            var isAadharFound = false

            for (item in credsAllowed) {
                if (item.type == RequestCodes.PIN.requestCode && item.subtype == RequestCodes.MPIN.requestCode) {
                    // The loop never breaks, so if matching entries are duplicated, the last one's
                    // dlength wins.
                    mpinDlength = item.dlength
                }
                if (item.type == RequestCodes.PIN.requestCode && item.subtype == RequestCodes.ATMPIN.requestCode) {
                    atmpinDlength = item.dlength
                    isAtmPinFound = true
                }
                if (item.type == RequestCodes.OTP.requestCode && item.subtype == RequestCodes.AADHAAR.requestCode) {
                    aadharDlength = item.dlength
                    infoLog("DlengthAadhaar:: $aadharDlength!!")
                    // An Aadhaar entry also sets isAtmPinFound, so the first branch below is
                    // skipped whenever Aadhaar OTP is allowed.
                    isAtmPinFound = true
                    isAadharFound = true
                }
            }
            // With neither flag set, the result is SMS OTP plus MPIN. With ATMPIN only, ATMPIN is
            // added before MPIN. Once Aadhaar is found, the result is SMS OTP, MPIN and Aadhaar
            // OTP, and any ATMPIN entry is left out.
            if (!isAtmPinFound) {
                credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"OTP\",\n\t\t\"subtype\": \"SMS\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": 6\n\t}, {\n\t\t\"type\": \"PIN\",\n\t\t\"subtype\": \"MPIN\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $mpinDlength\n\t}]\n}"
            } else if (!isAadharFound) {
                credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"OTP\",\n\t\t\"subtype\": \"SMS\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": 6\n\t},{\n\t\t\"type\": \"PIN\",\n\t\t\"subtype\": \"ATMPIN\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $atmpinDlength\n\t}, {\n\t\t\"type\": \"PIN\",\n\t\t\"subtype\": \"MPIN\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $mpinDlength\n\t}]\n}"
            } else {
                credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"OTP\",\n\t\t\"subtype\": \"SMS\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": 6\n\t}, {\n\t\t\"type\": \"PIN\",\n\t\t\"subtype\": \"MPIN\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $mpinDlength\n\t},{\n\t\t\"type\": \"OTP\",\n\t\t\"subtype\": \"AADHAAR\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $aadharDlength\n\t}]\n}"
            }
        } else if (data.control == 4) {

            // **** NmPin ****
            var mpinDlength: String? = null
            for (item in credsAllowed) {
                if (item.type == RequestCodes.PIN.requestCode && item.subtype == RequestCodes.MPIN.requestCode) {
                    mpinDlength = item.dlength
                }
            }
            // NMPIN has no lookup of its own and reuses the MPIN length for both entries.
            credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"PIN\",\n\t\t\"subtype\": \"MPIN\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $mpinDlength\n\t}, {\n\t\t\"type\": \"PIN\",\n\t\t\"subtype\": \"NMPIN\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $mpinDlength\n\t}]\n}";

        } else if (data.control == 5) {
            // Control 5, 7 and 9 ignore credsAllowed and return fixed single-entry lists.
            credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"OTP\",\n\t\t\"subtype\": \"SMS\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": 6\n\t}]\n}"
        } else if(data.control == 7) {
            credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"DEVICE\",\n\t\t\"subtype\": \"IDENTITY\",\n\t\t\"dType\": \"ALPH\",\n\t\t\"dLength\": 2048\n\t}]\n}"
        } else if(data.control == 8) {
            var mpinDlength: String? = null
            for (item in credsAllowed) {
                if (item.type == RequestCodes.PIN.requestCode && item.subtype == RequestCodes.MPIN.requestCode) {
                    mpinDlength = item.dlength
                }
            }
            credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"ARQC\",\n\t\t\"subtype\": \"SIGNATURE\",\n\t\t\"dType\": \"ALPH\",\n\t\t\"dLength\": 2048\n\t}, {\n\t\t\"type\": \"PIN\",\n\t\t\"subtype\": \"MPIN\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $mpinDlength\n\t}]\n}"
        } else if(data.control == 9) {
            credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"ARQC\",\n\t\t\"subtype\": \"SIGNATURE\",\n\t\t\"dType\": \"ALPH\",\n\t\t\"dLength\": 2048\n\t}]\n}"
        } else {
            // **** Default is MPIN ****
            var mpinDlength: String? = null
            for (item in credsAllowed) {
                if (item.type == RequestCodes.PIN.requestCode && item.subtype == RequestCodes.MPIN.requestCode) {
                    mpinDlength = item.dlength
                }
            }
            // Reached for control 0, which is the initial value, and for any other number not
            // matched above, such as 2, 3 or 6.
            credsAllowedJson = "{\n\t\"CredAllowed\": [{\n\t\t\"type\": \"PIN\",\n\t\t\"subtype\": \"MPIN\",\n\t\t\"dType\": \"NUM\",\n\t\t\"dLength\": $mpinDlength\n\t}]\n}"
        }
        infoLog("sdk: check balance getCredentialsInternal credsAllowed: $credsAllowedJson")
        return credsAllowedJson
    }

}
