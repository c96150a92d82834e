/*
 * Holds QR code details set through the constructor or the property. Parsing reads nothing from
 * the response and returns the instance unchanged, so qrdetails keeps whatever value was set
 * before.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.QRCodeDetails
import com.cysazo.network.response.UniversalSDKResponse

class QRDetailsMobileAppData(var qrdetails: QRCodeDetails? = null) :
  MobileAppData {
  override fun getParsedMobileAppData(response: UniversalSDKResponse)
      : MobileAppData {
    return this
  }

  override fun toString(): String {
    return "QRDetailsMobileAppData(qrdetails=$qrdetails)"
  }
}
