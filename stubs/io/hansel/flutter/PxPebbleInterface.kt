// Stands in for io.hansel.flutter.PxPebbleInterface (Hansel SDK): what the SDK hears back from its Flutter module.
package io.hansel.flutter

interface PxPebbleInterface {
    fun onFlutterCaptureSuccess(capture: String)
    fun onAnchorWidgetSuccess(data: Map<String, Any>)
    fun onAnchorWidgetPositionChange(data: Map<String, Any>)
    fun onScreenChange(data: Map<String, Any>)
    fun disposeFlutterModule()
}
