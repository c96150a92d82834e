// Stands in for io.hansel.ujmtracker.HanselTracker (Hansel SDK): event tracking and the Flutter module; without the servers no event carries Hansel data, and Hansel's own events come through raiseInternalEvent.
package io.hansel.ujmtracker

import io.hansel.flutter.PxPebbleInterface
import io.hansel.flutter.PxflutterInterface

object HanselTracker {
    private val listeners = ArrayList<(String, HashMap<String, Any>) -> Unit>()

    /** The Flutter module Hansel drives (capture, widget tracking); set by initFlutterModule. */
    var flutterModule: PxflutterInterface? = null
        private set

    @JvmStatic
    fun isHanselInitialized() = true

    /** Hands the module Hansel's pebble, which keeps what the module reports. */
    @JvmStatic
    fun initFlutterModule(module: PxflutterInterface) {
        flutterModule = module
        module.setPebbleInterface(Pebble)
    }

    @JvmStatic
    fun registerListener(listener: (String, HashMap<String, Any>) -> Unit) {
        listeners.add(listener)
    }

    /** The Hansel data the event carries: none without the servers. */
    @JvmStatic
    fun logEvent(event: String, vendor: String, properties: HashMap<String, Any>): Any = HashMap<String, Any>()

    /** Hansel raises one of its own events (a nudge shown, say). */
    fun raiseInternalEvent(event: String, hanselData: HashMap<String, Any>) {
        listeners.forEach { it(event, hanselData) }
    }

    object Pebble : PxPebbleInterface {
        var capture: String? = null
        var anchor: Map<String, Any>? = null
        var anchorPosition: Map<String, Any>? = null
        var screenChanges = 0
        var disposed = false

        override fun onFlutterCaptureSuccess(capture: String) {
            this.capture = capture
        }

        override fun onAnchorWidgetSuccess(data: Map<String, Any>) {
            anchor = data
        }

        override fun onAnchorWidgetPositionChange(data: Map<String, Any>) {
            anchorPosition = data
        }

        override fun onScreenChange(data: Map<String, Any>) {
            screenChanges++
        }

        override fun disposeFlutterModule() {
            disposed = true
        }
    }
}
