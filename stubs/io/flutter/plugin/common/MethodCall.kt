// Stands in for io.flutter.plugin.common.MethodCall (Flutter embedding): a method name and its arguments, passed without a codec.
package io.flutter.plugin.common

@Suppress("UNCHECKED_CAST")
class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {

    /**
     * Flutter's argument(key) throws ClassCastException for arguments that are not a map; the one
     * below gives null.
     */
    fun <T> arguments(): T? = arguments as T?

    /** One entry of map arguments; null when the arguments are not a map. */
    fun <T> argument(key: String): T? = (arguments as? Map<*, *>)?.get(key) as T?
}
