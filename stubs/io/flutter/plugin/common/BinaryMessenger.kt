// Stands in for io.flutter.plugin.common.BinaryMessenger (Flutter embedding): one end of the in-memory link between the platform and Dart.
package io.flutter.plugin.common

interface BinaryMessenger {
    /** Hands [call] to the other end's handler on [channel]; with no handler there the callback hears notImplemented. */
    fun send(channel: String, call: MethodCall, callback: MethodChannel.Result?)

    /** Sets this end's handler for calls arriving on [channel]; null removes it. */
    fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?)
}
