// Stands in for io.hansel.core.logger.HSLLogLevel (Hansel SDK): log levels switched on and off.
package io.hansel.core.logger

@Suppress("EnumEntryName")
enum class HSLLogLevel {
    min, mid, debug, all;

    private var enabled = false

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
