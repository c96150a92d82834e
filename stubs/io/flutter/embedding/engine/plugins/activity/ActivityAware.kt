// Stands in for io.flutter.embedding.engine.plugins.activity.ActivityAware (Flutter embedding): a plug-in told of the engine's activity.
package io.flutter.embedding.engine.plugins.activity

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)
    /**
     * The registry stub never calls the config-change hooks.
     */
    fun onDetachedFromActivityForConfigChanges()
    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)
    fun onDetachedFromActivity()
}
