/*
 * Turns a successful SDK response's map payload into TrnHistory records: getParsedMobileAppData
 * reads details.transaction_list, converts it with Gson and appends the results to
 * transactionhistory on this same instance.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.TrnHistory
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

data class TransactionHistoryMobileAppData(
    var transactionhistory: ArrayList<TrnHistory> = arrayListOf()
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.response == "0" && upisdkResponse.mobileAppData is Map<*, *> && upisdkResponse.mobileAppData.toString() != "") {
            val jsonObject = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)

            // JSONObject.get throws JSONException if details is absent, and the cast throws if it
            // is not a JSON object.
            val details = jsonObject["details"] as JSONObject

            if (details.has("transaction_list")) {
                val trans = details["transaction_list"]
                // A single object yields one record, and an array of n objects yields n records in
                // array order.
                if (trans is JSONObject) {
                    val trn = Gson().fromJson(trans.toString(), TrnHistory::class.java) as TrnHistory
                    this.transactionhistory.add(trn)
                } else if (trans is JSONArray) {
                    (0 until trans.length()).forEach { i ->
                        val trn =
                            Gson().fromJson(trans.getJSONObject(i).toString(), TrnHistory::class.java) as TrnHistory
                        this.transactionhistory.add(trn)
                    }
                }
            }
        }

        // Records are only appended, so a second call on the same instance adds them again.
        return this
    }
}
