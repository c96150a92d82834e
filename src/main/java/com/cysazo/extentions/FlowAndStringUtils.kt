/*
 * Maps flow request codes to numeric categories and pulls the fractional digits out of amount
 * strings.
 */
package com.cysazo.extentions

import com.cysazo.network.RequestCodes

fun getFlowCategory(flowName: String): Int {
    return when (flowName) {
        RequestCodes.CREATE_VPA_FLOW.requestCode,
        RequestCodes.RESET_MPIN_FLOW.requestCode,
        RequestCodes.SET_MPIN_RECLAIM_FLOW.requestCode -> 1

        RequestCodes.PAYMENTS_FLOW.requestCode -> 2
        RequestCodes.CHECK_BALANCE_FLOW.requestCode,
        RequestCodes.MANAGE_INTERNATIONAL_TRANSACTION_FLOW.requestCode -> 3

        RequestCodes.CHANGE_MPIN_FLOW.requestCode -> 4
        // Any unlisted code falls to 5.
        RequestCodes.MANAGE_MANDATE_FLOW.requestCode -> 6
        else -> 5
    }
}

fun getDecimalPart(amount: String): String {
    // Uses the first dot followed by digits: "12.50" gives "50", "12." gives "", "1.2.3" gives
    // "2".
    return if (amount.contains(".")) Regex("\\.(\\d+)").find(amount)?.groupValues?.get(1) ?: ""
    else ""
}

/**
 * Without this name, both functions would compile to the same static getDecimalPart(String)
 * signature.
 */
@JvmName("decimalPartOf")
fun String.getDecimalPart(): String = getDecimalPart(this)

fun Any.isString(): Boolean {
    return this is String
}
