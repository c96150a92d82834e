/*
 * Mutable bag of caller settings handed to the UniversalSDKFactory init methods; every string
 * field starts empty unless noted.
 */
package com.cysazo.manager.manager

import com.cysazo.helpers.models.ProductType

class SdkParameters {

    var merchantId: String = ""
    var merchantKey: String = ""
    var orderId: String = ""
    var transactionId: String = ""
    var amount: String = ""
    var currency: String = ""
    var userEmail: String = ""
    var mobileNumber: String = ""
    var callbackUrl: String = ""

    var deviceToken: String = ""
    var signature: String = ""
    var payeeName: String = ""
    var vpa: String = ""

    var paymentType: ProductType = ProductType.UPI // Defaults to UPI
    var upiId: String = ""
    var extraData: String = ""
    /**
     * When true, initCL and startDeviceBinding run device binding even if the device is already
     * marked bound.
     */
    var isDeviceBindingRequired: Boolean = false
    var platform: String = "ANDROID" // Defaults to ANDROID
    var isDebug: Boolean = false
}
