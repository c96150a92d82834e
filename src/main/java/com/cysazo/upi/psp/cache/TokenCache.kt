/*
 * The token lives only in process memory, so it starts null after every process start and the next
 * fetch sends it again.
 */
package com.cysazo.upi.psp.cache

/**
 * The last FCM token the bank server accepted.
 */
object TokenCache {
    var token: String? = null
}
