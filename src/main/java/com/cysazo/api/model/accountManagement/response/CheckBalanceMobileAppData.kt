/*
 * Fills balance, ledgerBalance, status and result from an SDK reply, but splits the text only when
 * mobileAppData is non-null and response is "0"; otherwise result keeps the message.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class CheckBalanceMobileAppData(var balance: String="", var result: String= "", var status: String="", var ledgerBalance: String=""): MobileAppData {
    private fun splitBalanceResponse(response: String) {
        val split = response.split(",")
        if (split.isNotEmpty()) {
            status = split[0]
        }
        // Each comma piece is tested in order, so ledgerBalance= must come before Balance=, which
        // it contains; "SUCCESS,Balance=100,ledgerBalance=120" gives status SUCCESS, balance 100
        // and ledgerBalance 120.
        for (s in split) {
            if (s.contains("SUCCESS", true)) {
                result = s
            } else if (s.contains("ledgerBalance=", true)) {
                ledgerBalance = s.substring(s.indexOf('=') + 1)
            } else if (s.contains("Balance=", true)) {
                balance = s.substring(s.indexOf('=') + 1)
            }
        }
    }

    override fun getParsedMobileAppData(upisdkResponse : UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message.toString()
        if (upisdkResponse.mobileAppData != null) {
            if (upisdkResponse.response == "0") {
                result = upisdkResponse.mobileAppData!!.toString()
                // A piece containing SUCCESS replaces the full text just stored in result.
                splitBalanceResponse(upisdkResponse.mobileAppData!!.toString())
            }
        }
        return this
    }
}
