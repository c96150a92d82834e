/*
 * Holds one complaint entry mapped by Gson, with all fields nullable and defaulting to null.
 * toString writes the fields as a JSON object, keeping the serialized key names except for the
 * payer and payee addresses.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class ComplaintList {
    @SerializedName("registeredDate")
    var registeredDate: String? = null

    @SerializedName("orgTxnStatus")
    var orgTxnStatus: String? = null

    @SerializedName("complaintRefNo")
    var complaintRefNo: String? = null

    /**
     * Gson reads the lower-case key "payerva", but toString writes it as "payerVa"; the same holds
     * for payeeva.
     */
    @SerializedName("payerva")
    var payerVa: String? = null

    @SerializedName("txnType")
    var txnType: String? = null

    @SerializedName("payeeva")
    var payeeVa: String? = null

    @SerializedName("txnDate")
    var txnDate: String? = null

    @SerializedName("remarks")
    var remarks: String? = null

    @SerializedName("txnId")
    var txnId: String? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * Null fields are dropped, because JSONObject.put removes a key when its value is null; an
     * empty instance yields "{}".
     */
    override fun toString(): String {
        val mainObj = JSONObject()
        mainObj.put("registeredDate", registeredDate)
        mainObj.put("orgTxnStatus", orgTxnStatus)
        mainObj.put("complaintRefNo", complaintRefNo)
        mainObj.put("payerVa", payerVa)
        mainObj.put("txnType", txnType)
        mainObj.put("payeeVa", payeeVa)
        mainObj.put("txnDate", txnDate)
        mainObj.put("remarks", remarks)
        mainObj.put("txnId", txnId)
        mainObj.put("status", status)
        return mainObj.toString()
    }
}
