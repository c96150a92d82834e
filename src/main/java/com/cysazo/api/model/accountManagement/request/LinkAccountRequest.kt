/*
 * Holds the inputs for linking an account and builds no request itself. linkType starts as
 * LinkType.MOBILE, and generateOtpSubType starts as null.
 */
package com.cysazo.api.model.accountManagement.request

class LinkAccountRequest {
    var cardDigit: String? = null
    var cardExp: String? = null
    var accRefNumber: String? = null
    var linkType: LinkType = LinkType.MOBILE
    var va: String? = null
    var name: String? = null
    var aadhaarNo: String? = null
    var accountProviderId: String? = null
    var aadharOtpTxnId: String? = null
    var aadharOtpTxnTs: String? = null
    var uiDSuccessFlag: String? = null
    var defaultDebit: String? = null
    var defaultCredit: String? = null
    var generateOtpSubType: GenerateOtpSubType? = null
}
