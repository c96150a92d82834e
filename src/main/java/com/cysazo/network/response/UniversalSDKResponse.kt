/*
 * Holds an SDK response whose JSON keys are mapped to Kotlin properties through Gson's
 * SerializedName, with defaults for absent fields. parseMobileAppData fills this instance from a
 * source response: it splits a "title|text" message, copies the other fields, and lets the type
 * argument build mobileAppData. The top-level extension functions give getter and setter forms of
 * several properties.
 */
package com.cysazo.network.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import com.cysazo.api.model.common.MobileAppData
import java.io.Serializable

@JsonIgnoreProperties
data class UniversalSDKResponse (
    @SerializedName(value = "ct")
    var payload    : String? = null,

    @SerializedName(value = "Success")
    var success    : String? = "false",

    @SerializedName(value = "response")
    var response   : String = "-1",

    @SerializedName(value = "ActCode")
    var actCode    : String? = null,

    @SerializedName(value = "message")
    var message    : String? = null,

    @SerializedName(value = "BankRRN")
    var bankRRN     : String? = "",

    @SerializedName(value = "UpiTranlogId")
    var UpiTranlogId: String? = null,

    @SerializedName(value = "UserProfile")
    var userProfile : String? = null,

    @SerializedName(value = "MobileAppData")
    var mobileAppData: Any? = null,

    @SerializedName(value = "keysXmlPayload")
    var keysXmlPayload: String? = null,

    @SerializedName(value = "SeqNo")
    var seqNo: String? = null,

    @SerializedName(value = "status")
    var status: String? = null,

    @SerializedName(value = "mobile")
    var mobile: String? = null,

    @SerializedName(value = "errTitle")
    var errTitle: String = ""


): Serializable{
    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode, toString
     * and copy.
     */
    var reqCode:String? = null
    /**
     * Keeps the raw string in payload and sets success to null instead of "false"; all other
     * fields keep their defaults.
     */
    constructor(response: String): this(
            payload = response,
            success = null
    )

    /**
     * The source is response and the target is this; type is used only to call
     * getParsedMobileAppData on the source.
     */
    fun <T: MobileAppData> parseMobileAppData(response: UniversalSDKResponse, type: T) {

        // A message of the form "title|text" is split into errTitle and message
        response.message?.let { msg ->
            if (msg.isNotEmpty()) {
                // For example, "Declined|No funds" gives errTitle "Declined" and message "No
                // funds", and "a|b|c" keeps only "b".
                val msgArray = msg.split("|")
                if (msgArray.size > 1) {
                    this.errTitle =
                        (if (msgArray[0].isEmpty()) (response.success?.let {
                            // The comparison is case-sensitive, so "TRUE" or a null success yields
                            // "Transaction Failed".
                            if (it.equals(
                                    "true",
                                    false
                                )
                            ) "Transaction Successful" else "Transaction Failed"
                        } ?: "Transaction Failed") else msgArray[0])
                    this.message = msgArray[1]
                } else if (msgArray.size == 1) {
                    // split always returns at least one element, so this branch means the message
                    // had no "|".
                    this.message = msgArray[0]
                }
            }
        }

        if (response.message.isNullOrEmpty()) this.message = response.message
        this.success = response.success
        this.response = response.response
        this.bankRRN = response.bankRRN
        this.UpiTranlogId = response.UpiTranlogId
        this.userProfile = response.userProfile
        this.seqNo = response.seqNo
        // Whatever the type builds from the source response replaces any earlier value.
        this.mobileAppData = type.getParsedMobileAppData(response)
        this.reqCode = response.reqCode
        this.actCode = response.actCode
        this.payload = response.payload

    }

}

// The getter and setter form the CL wrapper and its callbacks use for these properties
fun UniversalSDKResponse.getResponse() = response
fun UniversalSDKResponse.setResponse(value: String) { response = value }
/**
 * reqCode is not a constructor parameter, so callers set it through this function.
 */
fun UniversalSDKResponse.setReqCode(value: String?) { reqCode = value }
fun UniversalSDKResponse.getMessage() = message
fun UniversalSDKResponse.setMessage(value: String?) { message = value }
fun UniversalSDKResponse.setSuccess(value: String?) { success = value }
fun UniversalSDKResponse.getKeysXmlPayload() = keysXmlPayload
fun UniversalSDKResponse.getMobileAppData() = mobileAppData
