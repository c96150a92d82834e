/*
 * Gives typed access to a screen with three RecyclerView lists and their heading texts, an
 * empty-state text, a from-VPA text and an included toolbar. bind looks up each child id under the
 * root in a fixed order inside a labelled block and turns the toolbar view into its own
 * ToolbarLayoutBinding. It then either returns a binding built from all ten references or leaves
 * the block and throws a NullPointerException naming the first absent id. getRoot returns the same
 * root reference.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Holds the views of the my-mandates screen (fragment_my_mandate). Every field is final and non-
 * null once bind returns.
 */
public final class MandatesBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed AppCompatTextView even though the name starts with edt. The type comes from the view
     * class in the layout, so EditText-only methods are not available on it.
     */
    @NonNull
    public final AppCompatTextView edtFromVpa;

    /**
     * The three lists are separate views, and the binding sets no adapter or layout manager on any
     * of them.
     */
    @NonNull
    public final RecyclerView rvActiveMandates;

    @NonNull
    public final RecyclerView rvCompletedMandates;

    @NonNull
    public final RecyclerView rvPendingMandates;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView txtActive;

    @NonNull
    public final AppCompatTextView txtCompleted;

    /**
     * Kept alongside the lists. Whether it or the lists are shown is left to the caller, since the
     * binding sets no visibility.
     */
    @NonNull
    public final AppCompatTextView txtNoMandate;

    @NonNull
    public final AppCompatTextView txtPending;

    /**
     * Assigns only. The argument order in bind must match these parameters: three RecyclerViews
     * and several text views sit in a row, and a swap of same-typed arguments would still compile.
     */
    public MandatesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView edtFromVpa,
            @NonNull RecyclerView rvActiveMandates,
            @NonNull RecyclerView rvCompletedMandates,
            @NonNull RecyclerView rvPendingMandates,
            @NonNull ToolbarLayoutBinding toolbar,
            @NonNull AppCompatTextView txtActive,
            @NonNull AppCompatTextView txtCompleted,
            @NonNull AppCompatTextView txtNoMandate,
            @NonNull AppCompatTextView txtPending) {
        this.rootView = rootView;
        this.edtFromVpa = edtFromVpa;
        this.rvActiveMandates = rvActiveMandates;
        this.rvCompletedMandates = rvCompletedMandates;
        this.rvPendingMandates = rvPendingMandates;
        this.toolbar = toolbar;
        this.txtActive = txtActive;
        this.txtCompleted = txtCompleted;
        this.txtNoMandate = txtNoMandate;
        this.txtPending = txtPending;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MandatesBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        missingId: {
            id = ResourceIds.edtFromVpa;
            AppCompatTextView edtFromVpa = ViewBindings.findChildViewById(rootView, id);
            if (edtFromVpa == null) {
                break missingId;
            }

            id = ResourceIds.rvActiveMandates;
            RecyclerView rvActiveMandates = ViewBindings.findChildViewById(rootView, id);
            if (rvActiveMandates == null) {
                break missingId;
            }

            id = ResourceIds.rvCompletedMandates;
            RecyclerView rvCompletedMandates = ViewBindings.findChildViewById(rootView, id);
            if (rvCompletedMandates == null) {
                break missingId;
            }

            id = ResourceIds.rvPendingMandates;
            RecyclerView rvPendingMandates = ViewBindings.findChildViewById(rootView, id);
            if (rvPendingMandates == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built right after the toolbar view is found, so an exception from the nested bind
            // leaves this method before txtActive and the later ids are checked.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIds.txtActive;
            AppCompatTextView txtActive = ViewBindings.findChildViewById(rootView, id);
            if (txtActive == null) {
                break missingId;
            }

            id = ResourceIds.txtCompleted;
            AppCompatTextView txtCompleted = ViewBindings.findChildViewById(rootView, id);
            if (txtCompleted == null) {
                break missingId;
            }

            id = ResourceIds.txtNoMandate;
            AppCompatTextView txtNoMandate = ViewBindings.findChildViewById(rootView, id);
            if (txtNoMandate == null) {
                break missingId;
            }

            id = ResourceIds.txtPending;
            AppCompatTextView txtPending = ViewBindings.findChildViewById(rootView, id);
            if (txtPending == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException once all
            // lookups have passed.
            return new MandatesBinding((ConstraintLayout) rootView, edtFromVpa,
                    rvActiveMandates,
                    rvCompletedMandates,
                    rvPendingMandates,
                    binding_toolbar,
                    txtActive,
                    txtCompleted,
                    txtNoMandate,
                    txtPending);
        }
        // Reached only by a break. If txtPending alone is missing, for example, id holds
        // ResourceIds.txtPending here and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
