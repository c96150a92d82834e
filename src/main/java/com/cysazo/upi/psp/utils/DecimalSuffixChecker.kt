package com.cysazo.upi.psp.utils

object DecimalSuffixChecker {
    /**
     * Checks if the input amount:
     * - Has no decimal point OR
     * - Ends with a decimal point followed by one or more digits ('0'-'9')
     *
     * Disallows:
     * - A trailing decimal point without digits after it
     * - Non-numeric characters after the last decimal point
     *
     * @param input The amount string to check
     * @return True if valid format, false otherwise
     */
    fun isPlainOrNumericSuffix(input: String): Boolean {
        // Check for plain amount (no decimal point)
        if (!input.contains(".")) return true

        // Use regex to ensure format: anything, followed by ".", followed by one or more digits at the end
        val regex = Regex(".*\\.\\d+$")
        // Input with no dot, including an empty string, has already returned true.
        return regex.matches(input)
    }
}
