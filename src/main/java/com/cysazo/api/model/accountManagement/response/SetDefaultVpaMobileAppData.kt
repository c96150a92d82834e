/*
 * Sets result from the payload's toString when a payload exists, and otherwise from the message.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class SetDefaultVpaMobileAppData:MobileAppData {
  var result = ""
  override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
    result = if(upisdkResponse.mobileAppData!=null)
                          upisdkResponse.mobileAppData.toString()
                      else upisdkResponse.message.toString()

    return this
  }
}
