/*
 * Copies the result string from a UniversalSDKResponse's mobileAppData map into this instance, but
 * only when the payload is a map and the response code is "0". Otherwise result stays as it was,
 * empty by default.
 */
package com.cysazo.api.model.centralMapper.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONObject

data class ManageUpiNumberData(
    var result: String = ""
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData is Map<*, *> && upisdkResponse.response=="0") {
            val mobileAppData = upisdkResponse.mobileAppData as Map<*, *>
            val jsonObject = JSONObject(mobileAppData)
            if (jsonObject.has("result"))
                result = jsonObject.getString("result")
        }
        return this
    }
}
