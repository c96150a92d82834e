package com.cysazo.upi.psp

object ListItemHelper {
    /**
     * Returns the entry at [index]; a missing entry fails with a message built from [s].
     */
    @JvmStatic
    fun getItem(accessors: LaunchUiSDKActivity.Accessors, index: Int, s: String): Any {
        // An index outside the list throws IndexOutOfBoundsException first; only a null entry
        // reaches the message built from s.
        return accessors.vpaList.get(index) ?: throw NullPointerException("$s must not be null")
    }
}
