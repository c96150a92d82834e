/*
 * Restricts amount entry to at most six whole digits and two decimals. DigitsKeyListener first
 * drops non-digit characters, then the code builds the text the edit would produce and rejects the
 * whole edit (returns "") when that text breaks a rule.
 */
package com.cysazo.upi.psp.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

class AmountKeyListener : DigitsKeyListener(false, true) {
// 999999.00
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence {
        val filterResult = super.filter(source, start, end, dest, dstart, dend)
        // Continue with the digits filter's result when it replaced the input
        val filteredSource = filterResult ?: source
        val filteredStart = if (filterResult != null) 0 else start
        val filteredEnd = filterResult?.length ?: end
        // An empty insertion, such as a deletion, is allowed without further checks.
        if (filteredEnd - filteredStart == 0) {
            return filteredSource
        }
        val inputText = filteredSource.subSequence(filteredStart, filteredEnd).toString()
        val newText = dest.replaceRange(dstart, dend, inputText)
        val firstChar = newText.firstOrNull()  // leading non-digit is rejected
        if (firstChar?.isDigit() != true && firstChar?.equals('0') != true) {
            return ""
        }

        // A lone "0" is refused, so typing 0 into an empty field does nothing.
        if (newText == "0")
            return ""
        else if (newText.length == 1) {
            if (newText.first() == '0')
                return ""
        }
        // Example: "123456" plus "7" gives a seven-digit whole part, and "12.34" plus "5" gives
        // three decimals, so both edits are refused.
        val amountParts = newText.split('.')
        if ((amountParts.isNotEmpty() && amountParts[0].length > 6) ||
            (amountParts.size > 1 && amountParts[1].length > 2)
        ) {
            return ""
        }
        return SpannableStringBuilder(filteredSource, filteredStart, filteredEnd)
    }

    companion object
}
