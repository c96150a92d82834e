/*
 * Reads the active network's link addresses through ConnectivityManager and returns the first IPv4
 * address that is not loopback, as text.
 */
package com.cysazo.utils

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address

object NetworkUtils {
    /**
     * The device's IPv4 address on the active network, or null when there is none.
     */
    fun getIpAddress(context: Context): String? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getLinkProperties gets null and returns null. IPv6 addresses are
        // always skipped.
        return manager.getLinkProperties(manager.activeNetwork)?.linkAddresses
            ?.map { it.address }?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
    }
}
