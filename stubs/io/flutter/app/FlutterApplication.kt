// Stands in for io.flutter.app.FlutterApplication (Flutter embedding): the Application a Flutter app extends; no Flutter loader runs here.
package io.flutter.app

import android.app.Application

open class FlutterApplication : Application()
