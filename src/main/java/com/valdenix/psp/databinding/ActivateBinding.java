/*
 * Finds the welcome screen's activate button and its included toolbar under a root view and wraps
 * them. The toolbar's own views are bound through ToolbarLayoutBinding.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Holds the views of the welcome screen (fragment_welcome). Every field is final and non-null once
 * bind returns.
 */
public final class ActivateBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnActivate;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    public ActivateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnActivate,
            @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.btnActivate = btnActivate;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivateBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        missingId: {
            id = ResourceIds.btnActivate;
            // findChildViewById searches only the children of rootView and their descendants. A
            // rootView that is not a ViewGroup makes this lookup return null, so the error then
            // names btnActivate.
            AppCompatButton btnActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivate == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            // The toolbar is an included layout. It is fetched as a plain View and then wrapped by
            // its own binding class.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // The root cast happens last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after both children were found.
            return new ActivateBinding((ConstraintLayout) rootView, btnActivate,
                    binding_toolbar);
        }
        // getResourceName throws Resources.NotFoundException instead when the ID does not resolve
        // in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
