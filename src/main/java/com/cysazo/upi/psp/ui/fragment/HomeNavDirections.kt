/*
 * Navigation directions from the home screen. Each data class pairs a fixed action id with a
 * bundle that is rebuilt from its fields every time arguments is read. The companion functions
 * build these classes and return them typed as NavDirections.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cysazo.upi.psp.ResourceIds

class HomeNavDirections private constructor() {
    data class ActionHomeFragmentToWebview(
        val faqUrl: String = ""
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_home_fragment_to_webview

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The key must match what the destination reads; WebViewFragmentArgs reads faq_url and
            // falls back to an empty URL when the key is absent.
            result.putString("faq_url", this.faqUrl)
            return result
        }
    }

    data class ActionHomeToAddBank(
        val argUpiId: String = "",
        val isAccountCreate:String = "false",
        val accountType: String = ""
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_home_to_add_bank

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("arg_upi_id", this.argUpiId)
            // The flag travels as a string, by default "false", not as a boolean, so the receiver
            // has to compare text.
            result.putString("is_account_create", this.isAccountCreate)
            result.putString("accountType", this.accountType)
            return result
        }
    }

    companion object {
        fun actionHomeFragmentToWebview(faqUrl: String): NavDirections =
            ActionHomeFragmentToWebview(faqUrl)

        fun actionHomeToAddBank(argUpiId: String,isAccountCreate:String,accountType : String): NavDirections =
            ActionHomeToAddBank(argUpiId,isAccountCreate,accountType)
    }
}
