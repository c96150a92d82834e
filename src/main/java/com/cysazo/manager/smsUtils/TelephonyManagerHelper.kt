/*
 * Always returns null, whatever context and subscription id it receives.
 */
package com.cysazo.manager.smsUtils

import android.content.Context

fun getMobileNumberFromSubscriptionId(context: Context, subscriptionId: Int): String? {
    return null
}
