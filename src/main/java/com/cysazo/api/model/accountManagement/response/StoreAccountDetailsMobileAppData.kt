package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class StoreAccountDetailsMobileAppData(
  var result: String = ""
):MobileAppData
{
  override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse):MobileAppData {
    // message must be non-null, or !! throws NullPointerException before mobileAppData is looked
    // at.
    result = upisdkResponse.message!!
    if(upisdkResponse.mobileAppData != null)
    {
      (upisdkResponse.response == "0")
    }
    return this
  }
}
