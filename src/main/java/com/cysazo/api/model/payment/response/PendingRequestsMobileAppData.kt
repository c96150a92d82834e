/*
 * Collects pending transactions from a successful response's mobileAppData map into
 * penndingRequests. It reads details.pending as one object or an array and maps each entry to
 * PendingTransaction with Gson. A string details value is treated as carrying no pending data.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.PendingTransaction
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

internal data class PendingRequestsMobileAppData(
    var penndingRequests: ArrayList<PendingTransaction> = arrayListOf()
) : MobileAppData {
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        if(response.response == "0") {
            if(response.mobileAppData is Map<*, *> && response.mobileAppData.toString() != "") {

                val mobileAppData = response.mobileAppData
                val detailsString = JSONObject(mobileAppData as Map<*, *>)
                // A string details is skipped, a missing key throws JSONException, and any other
                // non-object value throws on the cast below.
                if ((detailsString["details"] is String).not()) {
                    val details = detailsString["details"] as JSONObject
                    if (details.has("pending")) {
                        val pendingObject = details["pending"]
                        // Appends to the list, so an array of two adds two entries after any from
                        // earlier calls.
                        if (pendingObject is JSONObject) {
                            penndingRequests.add(Gson().fromJson(pendingObject.toString(), PendingTransaction::class.java) as PendingTransaction)
                        } else if (pendingObject is JSONArray) {
                            for (i in 0 until pendingObject.length()) {
                                penndingRequests.add(Gson().fromJson(pendingObject.getJSONObject(i).toString(), PendingTransaction::class.java) as PendingTransaction)
                            }

                        }
                    }
                }
            }
        }
        return this
    }

}
