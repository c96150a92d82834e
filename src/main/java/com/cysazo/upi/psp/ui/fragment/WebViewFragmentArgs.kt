/*
 * Reads the web-view screen's faq_url argument from a bundle into a typed holder.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val faqUrl: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __faqUrl : String?
            if (bundle.containsKey("faq_url")) {
                __faqUrl = bundle.getString("faq_url")
                if (__faqUrl == null) {
                    throw IllegalArgumentException("Argument \"faq_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                __faqUrl = ""
            }
            return WebViewFragmentArgs(
                faqUrl = __faqUrl
            )
        }
    }

}
