/*
 * Binds an already inflated ConstraintLayout to a create button, a RecyclerView, a nested toolbar
 * binding and a not-found text view. bind resolves the children in order and throws on the first
 * absent one.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class UpiNumberBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnCreate;
    public final RecyclerView rvUpiNumber;
    public final ToolbarLayoutBinding toolbar;
    public final AppCompatTextView txtNotFound;

    public UpiNumberBinding(ConstraintLayout rootView, AppCompatButton btnCreate, RecyclerView rvUpiNumber, ToolbarLayoutBinding toolbar, AppCompatTextView txtNotFound) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.rvUpiNumber = rvUpiNumber;
        this.toolbar = toolbar;
        this.txtNotFound = txtNotFound;
    }

    public static UpiNumberBinding bind(View rootView) {
        // id is reassigned before every lookup; if rvUpiNumber is missing, the throw below reports
        // rvUpiNumber's resource name and no later views are searched.
        int id = ResourceIds.btnCreate;
        AppCompatButton btnCreate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnCreate != null) {
            id = ResourceIds.rvUpiNumber;
            RecyclerView rvUpiNumber = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvUpiNumber != null) {
                id = ResourceIds.toolbar;
                // Looked up as a plain View and wrapped by ToolbarLayoutBinding.bind, whose
                // exceptions propagate unchanged before txtNotFound is checked.
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);
                    id = ResourceIds.txtNotFound;
                    AppCompatTextView txtNotFound = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtNotFound != null) {
                        // All four children were found; the cast requires the root to be a
                        // ConstraintLayout.
                        return new UpiNumberBinding((ConstraintLayout) rootView, btnCreate, rvUpiNumber, toolbarBinding, txtNotFound);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
