// Stands in for io.flutter.plugin.common.MethodChannel (Flutter embedding): named method calls over a BinaryMessenger, replies through Result.
package io.flutter.plugin.common

/**
 * Passes calls and handlers to the messenger under this name, with no codec encoding them.
 */
class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {

    @JvmOverloads
    fun invokeMethod(method: String, arguments: Any?, callback: Result? = null) {
        messenger.send(name, MethodCall(method, arguments), callback)
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler)
    }

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }
}
