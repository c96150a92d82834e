// Stands in for io.flutter.embedding.engine.dart.DartExecutor (Flutter embedding): no Dart VM; an in-memory messenger whose other end, dartSide, is where the Dart program (or a test playing it) opens its channels.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class DartExecutor : BinaryMessenger {
    private val platformHandlers = HashMap<String, MethodCallHandler>()
    private val dartHandlers = HashMap<String, MethodCallHandler>()

    val binaryMessenger: BinaryMessenger get() = this

    /** Dart's end: its sends reach the platform's handlers, its handlers receive the platform's sends. */
    val dartSide: BinaryMessenger = object : BinaryMessenger {
        override fun send(channel: String, call: MethodCall, callback: Result?) =
            deliver(platformHandlers[channel], call, callback)

        override fun setMessageHandler(channel: String, handler: MethodCallHandler?) =
            register(dartHandlers, channel, handler)
    }

    override fun send(channel: String, call: MethodCall, callback: Result?) =
        deliver(dartHandlers[channel], call, callback)

    override fun setMessageHandler(channel: String, handler: MethodCallHandler?) =
        register(platformHandlers, channel, handler)

    private fun register(handlers: MutableMap<String, MethodCallHandler>, channel: String, handler: MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** As the engine does, a handler's RuntimeException goes back to the caller as an error reply. */
    private fun deliver(handler: MethodCallHandler?, call: MethodCall, callback: Result?) {
        val reply = callback ?: object : Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }
        if (handler == null) {
            reply.notImplemented()
            return
        }
        try {
            // The handler runs at once on the sending thread, so the reply can come before send
            // returns; Flutter delivers both directions asynchronously through the engine.
            handler.onMethodCall(call, reply)
        } catch (e: RuntimeException) {
            reply.error("error", e.message, null)
        }
    }
}
