// Stands in for io.flutter.embedding.android.FlutterActivity (Flutter embedding): the activity a Flutter app's MainActivity extends; it makes an engine, lets configureFlutterEngine register plug-ins, attaches them to itself; no Dart UI is drawn.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        // The default hook here registers nothing, whereas Flutter's registers the generated
        // plug-ins.
        configureFlutterEngine(engine)
        engine.plugins.attachToActivity(this)
    }

    /** The app registers its plug-ins here (engine.plugins.add). */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    override fun onDestroy() {
        flutterEngine?.destroy()
        flutterEngine = null
        super.onDestroy()
    }
}
