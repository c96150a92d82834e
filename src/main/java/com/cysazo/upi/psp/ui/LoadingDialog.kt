/*
 * Shows a full-screen dialog whose content is a Lottie progress animation, recoloured when the
 * dialog is created.
 */
package com.cysazo.upi.psp.ui

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StyleIds

class LoadingDialog(context: Context) : Dialog(context, StyleIds.full_screen_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.dialog_custom_progress)

        // findViewById can find the view only after setContentView above has set the layout, so
        // these two steps must stay in this order.
        val lottieAnimationView = findViewById<LottieAnimationView>(ResourceIds.progress)
        // Tints every layer of the animation with the app colour
        lottieAnimationView.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            // SRC_ATOP keeps each layer's shape and alpha but replaces its colour with the app
            // green colour resource.
            PorterDuffColorFilter(ContextCompat.getColor(context, ColorRes.app_green), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
