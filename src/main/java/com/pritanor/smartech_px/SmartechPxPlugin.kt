/*
 * Flutter plugin entry point that opens the "smartech_px" channel, wires a PxflutterAdapter to it
 * and registers that adapter with HanselTracker. Registration happens at once if the tracker is
 * already initialized, otherwise after the init sync succeeds. The plugin is also the adapter's
 * ApplicationProvider, using the application captured when an activity attaches.
 */
package com.pritanor.smartech_px

import android.app.Application
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import io.hansel.hanselsdk.Hansel
import io.hansel.hanselsdk.HanselRequestType
import io.hansel.ujmtracker.HanselTracker
import java.lang.ref.WeakReference

class SmartechPxPlugin : FlutterPlugin, ActivityAware, ApplicationProvider {
  var methodChannel: MethodChannel? = null
  /**
   * Assigned in onAttachedToEngine; initFlutterModule and onDetachedFromEngine throw if called
   * before that.
   */
  lateinit var flutterAdapter: PxflutterAdapter
  /**
   * Held weakly, so the plugin does not keep the application alive. It is null until
   * onAttachedToActivity, so getApplication returns null before then.
   */
  var applicationRef: WeakReference<Application>? = null

  override fun getApplication(): Application? {
    return applicationRef?.get()
  }

  /**
   * A failed sync leaves the module unregistered, and nothing here retries it.
   */
  private val onSyncStateChanged: (isSuccess: Boolean) -> Unit = {
    if (it) {
      initFlutterModule()
    }
  }

  fun initFlutterModule() {
    HanselTracker.initFlutterModule(flutterAdapter.asFlutterInterface())
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    applicationRef = WeakReference(binding.activity.application)
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    methodChannel = MethodChannel(flutterPluginBinding.binaryMessenger, "smartech_px")
    flutterAdapter = PxflutterAdapter(methodChannel!!)
    flutterAdapter.onAttach(flutterPluginBinding.applicationContext)
    flutterAdapter.setAppAware(this)
    if (HanselTracker.isHanselInitialized()) {
      initFlutterModule()
    } else {
      Hansel.setHanselSyncStateListener(HanselRequestType.init, onSyncStateChanged)
    }
  }

  /**
   * Only the adapter is detached; the channel and the application reference are kept.
   */
  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    flutterAdapter.onDetach()
  }

  override fun onDetachedFromActivityForConfigChanges() {
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
  }

  override fun onDetachedFromActivity() {
  }

}
