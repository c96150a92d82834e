/*
 * Holds one process-wide string that any caller can read or replace.
 */
package com.cysazo.utils

object StringHolder {
    private var sharedValue: String = ""

    fun getSharedValue(): String = sharedValue

    fun setSharedValue(value: String) {
        sharedValue = value
    }
}
