/*
 * Wraps an already inflated view tree in one object that holds typed references to its input
 * fields, labels, submit button, date row and included toolbar. The static bind method looks up
 * each required child by resource id in a fixed order, builds a nested ToolbarLayoutBinding from
 * the toolbar view, and passes everything to the constructor. Lookups stop at the first absent
 * child, and bind then throws a NullPointerException naming that child's resource, so an object
 * returned by bind has every field filled.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so an instance stays tied to the
 * exact views it was built from for its whole life.
 */
public final class FragmentUpiGlobalBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final AppCompatEditText endDateEdit;

    @NonNull
    public final AppCompatEditText fromAccountEdit;

    @NonNull
    public final AppCompatEditText fromDateEdit;

    @NonNull
    public final AppCompatEditText fromVpaEdit;

    @NonNull
    public final LinearLayoutCompat dateLayout;

    /**
     * Holds a binding for the included toolbar layout rather than the raw view; bind creates it
     * from the child found under the toolbar id.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView selectAccountText;

    @NonNull
    public final AppCompatTextView selectVpaText;

    /**
     * Stores the references exactly as given and looks nothing up, so a caller using this directly
     * must supply views that really belong to root.
     */
    public FragmentUpiGlobalBinding(@NonNull final ConstraintLayout root,
                                     @NonNull final AppCompatButton btnSubmit,
                                     @NonNull final AppCompatEditText edtEndDate,
                                     @NonNull final AppCompatEditText edtFromAccount,
                                     @NonNull final AppCompatEditText edtFromDate,
                                     @NonNull final AppCompatEditText edtFromVpa,
                                     @NonNull final LinearLayoutCompat layoutDate,
                                     @NonNull final ToolbarLayoutBinding toolbar,
                                     @NonNull final AppCompatTextView txtSelectAccount,
                                     @NonNull final AppCompatTextView txtSelectVpa) {
        this.rootView = root;
        this.submitButton = btnSubmit;
        this.endDateEdit = edtEndDate;
        this.fromAccountEdit = edtFromAccount;
        this.fromDateEdit = edtFromDate;
        this.fromVpaEdit = edtFromVpa;
        this.dateLayout = layoutDate;
        this.toolbar = toolbar;
        this.selectAccountText = txtSelectAccount;
        this.selectVpaText = txtSelectVpa;
    }

    /**
     * Expects rootView to be a ConstraintLayout whose descendants carry all nine required ids. A
     * match of an unexpected widget type fails at its cast with a ClassCastException, not with the
     * missing-view exception below.
     */
    @NonNull
    public static FragmentUpiGlobalBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so when one lookup returns null the value left here is
        // the id of that first missing view, which the code after the nest turns into a name.
        int id;
        id = com.cysazo.upi.psp.ResourceIds.btnSubmit;
        final AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit != null) {
            id = com.cysazo.upi.psp.ResourceIds.edtEndDate;
            final AppCompatEditText edtEndDate = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEndDate != null) {
                id = com.cysazo.upi.psp.ResourceIds.edtFromAccount;
                final AppCompatEditText edtFromAccount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                if (edtFromAccount != null) {
                    id = com.cysazo.upi.psp.ResourceIds.edtFromDate;
                    final AppCompatEditText edtFromDate = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (edtFromDate != null) {
                        id = com.cysazo.upi.psp.ResourceIds.edtFromVpa;
                        final AppCompatEditText edtFromVpa = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                        if (edtFromVpa != null) {
                            id = com.cysazo.upi.psp.ResourceIds.layout_date;
                            final LinearLayoutCompat layoutDate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                            if (layoutDate != null) {
                                id = com.cysazo.upi.psp.ResourceIds.toolbar;
                                // Fetched as a plain View because only the nested binding's bind
                                // needs it; the toolbar field stores that binding, not this view.
                                final View toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    final ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);
                                    id = com.cysazo.upi.psp.ResourceIds.txtSelectAccount;
                                    final AppCompatTextView txtSelectAccount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtSelectAccount != null) {
                                        id = com.cysazo.upi.psp.ResourceIds.txtSelectVpa;
                                        final AppCompatTextView txtSelectVpa = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtSelectVpa != null) {
                                            // Reached only when all nine child lookups succeeded;
                                            // the root cast throws ClassCastException if rootView
                                            // is some other view type.
                                            return new FragmentUpiGlobalBinding((ConstraintLayout) rootView, btnSubmit,
                                                    edtEndDate, edtFromAccount, edtFromDate, edtFromVpa, layoutDate,
                                                    binding_toolbar, txtSelectAccount, txtSelectVpa);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so a missing edtFromDate yields a
        // message ending in that entry name; an id with no resource name makes this call throw
        // Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
