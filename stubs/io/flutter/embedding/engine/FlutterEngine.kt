// Stands in for io.flutter.embedding.engine.FlutterEngine (Flutter embedding): no Dart VM; holds the messenger to the Dart side and the plug-ins.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.PluginRegistry

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val plugins = PluginRegistry(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor))

    /** Detaches every plug-in from the activity and the engine. */
    fun destroy() {
        plugins.removeAll()
    }
}
