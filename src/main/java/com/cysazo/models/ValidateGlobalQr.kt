/*
 * Bundles the FX, QR, merchant-account, institution and merchant details of a global QR check,
 * each defaulting to an empty instance.
 */
package com.cysazo.models

import java.io.Serializable

data class ValidateGlobalQr(
    var fxDetail : FxDetails = FxDetails(),
    var qrDetails : QrDetails = QrDetails(),
    var fxMerchantAcctDetail : FxMerchantAccountDetails = FxMerchantAccountDetails(),
    var institutionDetail: InstitutionDetails = InstitutionDetails(),
    var merchantDetail: MerchantDetails = MerchantDetails()
): Serializable
