/*
 * Copies the response message into details. When the message is null, details keeps its previous
 * value, which starts empty, and the payload is ignored.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class QRGeneratorMobileAppData:MobileAppData {

    var details:String = ""

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        if(response.message!=null)
            details = response.message!!
        return this
    }
}
