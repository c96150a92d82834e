/*
 * Logging entry points that discard their message, and a long toast shown only for non-empty text.
 */
package com.cysazo.helpers

import android.content.Context
import android.widget.Toast

fun debugLog(message: String) {
}

fun infoLog(message: String) {
}

fun Context.showToast(message: String) {
    if (message.isNotEmpty()) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
