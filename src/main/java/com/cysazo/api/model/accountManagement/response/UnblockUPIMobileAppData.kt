/*
 * Copies the payload's toString into result when a payload is present. A null payload leaves the
 * previous result, and neither the message nor the response code is read.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class UnblockUPIMobileAppData:MobileAppData {

    var result:String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        if(upisdkResponse.mobileAppData != null){
            result = upisdkResponse.mobileAppData.toString()
        }

        return this
    }
}
