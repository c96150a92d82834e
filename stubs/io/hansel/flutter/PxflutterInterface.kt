// Stands in for io.hansel.flutter.PxflutterInterface (Hansel SDK): the SDK's calls into a Flutter module.
package io.hansel.flutter

interface PxflutterInterface {
    fun setPebbleInterface(pebbleInterface: PxPebbleInterface)
    fun startScreenCapture(activity: String, appVersion: String, screenName: String)
    fun startWidgetTracking(data: HashMap<String, String>)
    fun stopWidgetTracking(data: HashMap<String, String>)
    fun findAnchorWidget(data: HashMap<String, String>)
}
