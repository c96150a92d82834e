// Stands in for io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding (Flutter embedding): the activity handed to ActivityAware plug-ins.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity

class ActivityPluginBinding(val activity: Activity)
