/*
 * Turns hexadecimal text into bytes, two characters per byte.
 */
package com.cysazo.network.security

object HexCodec {

    /**
     * Odd-length input gets a leading zero first, so "ABC" becomes "0ABC" and decodes to 0x0A,
     * 0xBC.
     */
    fun hexStringToBytes(value: String): ByteArray {
        return if (value.length % 2 == 0) {
            decodeHex(value.toByteArray(Charsets.UTF_8), 0, value.length shr 1)
        } else {
            hexStringToBytes("0$value")
        }
    }

    fun decodeHex(hex: ByteArray, offset: Int, length: Int): ByteArray {
        val out = ByteArray(length)

        // two hex characters per output byte: even index is the high nibble, odd the low one
        for (i in 0 until length * 2) {
            val shift = if (i % 2 == 1) 0 else 4
            // For "1F": i = 0 gives 1 shl 4 = 16 and i = 1 gives 15, so the byte is 31.
            out[i shr 1] = (out[i shr 1].toInt() or ((hex[offset + i].toInt()).toChar().digitToIntOrNull(16) ?: -1).shl(shift)).toByte()
        }

        return out
    }

}
