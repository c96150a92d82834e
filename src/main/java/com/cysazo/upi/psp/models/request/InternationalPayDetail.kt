/*
 * Maps the international payment details of a request to and from JSON through Gson, with one
 * nullable string per key. Every amount, date, timestamp and code is kept as raw text, so nothing
 * is parsed or checked here. Callers must convert values such as fxBaseAmt or qrExpiryTs
 * themselves.
 */
package com.cysazo.upi.psp.models.request

import com.google.gson.annotations.SerializedName

data class InternationalPayDetail(
        @SerializedName("connectionCode")
        var connectionCode: String? = null,
        @SerializedName("currencyFx")
        var currencyFx: String? = null,
        @SerializedName("fxBaseAmt")
        var fxBaseAmt: String? = null,
        @SerializedName("fxBaseCurr")
        var fxBaseCurr: String? = null,
        @SerializedName("fxInvoiceDate")
        var fxInvoiceDate: String? = null,
        @SerializedName("fxInvoiceName")
        var fxInvoiceName: String? = null,
        @SerializedName("fxInvoiceNumer")
        var fxInvoiceNumer: String? = null,
        @SerializedName("fxMkUp")
        var fxMkUp: String? = null,
        @SerializedName("merchantAccount")
        var merchantAccount: String? = null,
        @SerializedName("merchantAccountType")
        var merchantAccountType: String? = null,
        @SerializedName("merchantIfsc")
        var merchantIfsc: String? = null,
        @SerializedName("merchantInstId")
        var merchantInstId: String? = null,
        @SerializedName("merchantLocation")
        var merchantLocation: String? = null,
        @SerializedName("merchantPinCode")
        var merchantPinCode: String? = null,
        @SerializedName("merchantRegId")
        var merchantRegId: String? = null,
        @SerializedName("merchantTier")
        var merchantTier: String? = null,
        @SerializedName("netInstId")
        var netInstId: String? = null,
        @SerializedName("qrExpiryTs")
        var qrExpiryTs: String? = null,
        @SerializedName("qrMedium")
        var qrMedium: String? = null,
        @SerializedName("qrPayload")
        var qrPayload: String? = null,
        @SerializedName("qrQuery")
        var qrQuery: String? = null,
        @SerializedName("qrStan")
        var qrStan: String? = null,
        @SerializedName("qrToken")
        var qrToken: String? = null,
        @SerializedName("qrTs")
        var qrTs: String? = null,
        @SerializedName("qrTxnId")
        var qrTxnId: String? = null,
        @SerializedName("qrVersion")
        var qrVersion: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("merchantGenere")
        var merchantGenere: String? = null
) {
    // Prints all 28 properties in declaration order, including the QR payload and token values.
    // Anything that logs this output therefore logs those values as well.
    override fun toString(): String {
        return "InternationalPayDetail(connectionCode=$connectionCode, currencyFx=$currencyFx, fxBaseAmt=$fxBaseAmt, fxBaseCurr=$fxBaseCurr, fxInvoiceDate=$fxInvoiceDate, fxInvoiceName=$fxInvoiceName, fxInvoiceNumer=$fxInvoiceNumer, fxMkUp=$fxMkUp, merchantAccount=$merchantAccount, merchantAccountType=$merchantAccountType, merchantIfsc=$merchantIfsc, merchantInstId=$merchantInstId, merchantLocation=$merchantLocation, merchantPinCode=$merchantPinCode, merchantRegId=$merchantRegId, merchantTier=$merchantTier, netInstId=$netInstId, qrExpiryTs=$qrExpiryTs, qrMedium=$qrMedium, qrPayload=$qrPayload, qrQuery=$qrQuery, qrStan=$qrStan, qrToken=$qrToken, qrTs=$qrTs, qrTxnId=$qrTxnId, qrVersion=$qrVersion, name=$name, merchantGenere=$merchantGenere)"
    }


}
