/*
 * Binds the views of a start screen: a start button, an image, title and description texts, and an
 * included toolbar. bind checks each id in turn through nested ifs and builds the toolbar's
 * binding from the toolbar view it finds. Only when all five children exist does it cast the root
 * and call the constructor; any null falls through to one shared throw.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Holds the get-started screen's views, found once by bind. Every field is final and set only by
 * the constructor.
 */
public final class DashboardBinding {
    /**
     * Same object that was passed to bind, typed as ConstraintLayout by the cast there.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnStartNow;

    @NonNull
    public final AppCompatImageView imgGetStarted;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView txtGetStarted;

    @NonNull
    public final AppCompatTextView txtGetStartedDesc;

    /**
     * Only assigns. It performs no lookups, so a binding built here directly carries whatever
     * references the caller supplies.
     */
    public DashboardBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatButton btnStartNow,
                             @NonNull AppCompatImageView imgGetStarted,
                             @NonNull ToolbarLayoutBinding toolbar,
                             @NonNull AppCompatTextView txtGetStarted,
                             @NonNull AppCompatTextView txtGetStartedDesc) {
        this.rootView = rootView;
        this.btnStartNow = btnStartNow;
        this.imgGetStarted = imgGetStarted;
        this.toolbar = toolbar;
        this.txtGetStarted = txtGetStarted;
        this.txtGetStartedDesc = txtGetStartedDesc;
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // id always holds the lookup being tried, so when one fails the message below names the
        // first missing view.
        int id = ResourceIds.btnStartNow;
        AppCompatButton btnStartNow = ViewBindings.findChildViewById(rootView, id);
        if (btnStartNow != null) {
            id = ResourceIds.imgGetStarted;
            AppCompatImageView imgGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (imgGetStarted != null) {
                id = ResourceIds.toolbar;
                View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
                if (toolbarRoot != null) {
                    // The nested binding is built before txtGetStarted is checked. An exception
                    // from ToolbarLayoutBinding.bind therefore surfaces before a missing text view
                    // would be reported.
                    ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarRoot);
                    id = ResourceIds.txtGetStarted;
                    AppCompatTextView txtGetStarted = ViewBindings.findChildViewById(rootView, id);
                    if (txtGetStarted != null) {
                        id = ResourceIds.txtGetStartedDesc;
                        AppCompatTextView txtGetStartedDesc = ViewBindings.findChildViewById(rootView, id);
                        if (txtGetStartedDesc != null) {
                            // The cast runs only after every child is found. A root that is not a
                            // ConstraintLayout throws ClassCastException here, not the
                            // missing-view error.
                            return new DashboardBinding((ConstraintLayout) rootView, btnStartNow, imgGetStarted, toolbar, txtGetStarted, txtGetStartedDesc);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id back into
        // its name for the message.
        String name = rootView.getResources().getResourceName(id);
        // Example: if imgGetStarted is absent, id was last set at the imgGetStarted step. The
        // message names imgGetStarted, and the toolbar and text lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
