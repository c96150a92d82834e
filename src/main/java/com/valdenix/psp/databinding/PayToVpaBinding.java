/*
 * Holds typed references to the views of one inflated layout and builds them from its root in one
 * pass. bind makes sixteen lookups in a fixed nested order, one of them the toolbar, which is
 * wrapped in a ToolbarLayoutBinding. It calls the constructor only after all of them succeed, and
 * the constructor copies each view into a public final field. A shared id variable records the
 * lookup under way, so the first one that returns null is reported by resource name in a
 * NullPointerException.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Besides the bind path, the constructor is public. Fields, constructor parameters and lookups
 * must be kept in the same order when the layout changes.
 */
public final class PayToVpaBinding {

    /**
     * The object given to bind, narrowed to ConstraintLayout. It is the parent searched for every
     * other view and is not itself looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatEditText edtAmount;

    @NonNull
    public final AppCompatEditText edtFromVpa;

    @NonNull
    public final AppCompatEditText edtRemarks;

    @NonNull
    public final AppCompatEditText edtSelectFromAccount;

    /**
     * The two destination fields, edtToUpiNumber and edtToVpa, are looked up one after the other,
     * and each must be an AppCompatEditText or subclass to pass the cast.
     */
    @NonNull
    public final AppCompatEditText edtToUpiNumber;

    @NonNull
    public final AppCompatEditText edtToVpa;

    @NonNull
    public final LinearLayout llUpiNumber;

    @NonNull
    public final LinearLayout lnrPayToVpa;

    /**
     * A nested binding built by ToolbarLayoutBinding.bind from the view at ResourceIds.toolbar. It
     * is created after lnrPayToVpa and before txtAmount.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarBinding;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtCheckAvailability;

    @NonNull
    public final AppCompatTextView txtFromToAccount;

    @NonNull
    public final AppCompatTextView txtFromVpa;

    @NonNull
    public final AppCompatTextView txtRemarks;

    /**
     * The last lookup in bind. If only this view is absent, the error names
     * ResourceIds.txtValidatedName.
     */
    @NonNull
    public final AppCompatTextView txtValidatedName;

    public PayToVpaBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton btnSubmit,
            @NonNull final AppCompatEditText edtAmount,
            @NonNull final AppCompatEditText edtFromVpa,
            @NonNull final AppCompatEditText edtRemarks,
            @NonNull final AppCompatEditText edtSelectFromAccount,
            @NonNull final AppCompatEditText edtToUpiNumber,
            @NonNull final AppCompatEditText edtToVpa,
            @NonNull final LinearLayout llUpiNumber,
            @NonNull final LinearLayout lnrPayToVpa,
            @NonNull final ToolbarLayoutBinding toolbarBinding,
            @NonNull final AppCompatTextView txtAmount,
            @NonNull final AppCompatTextView txtCheckAvailability,
            @NonNull final AppCompatTextView txtFromToAccount,
            @NonNull final AppCompatTextView txtFromVpa,
            @NonNull final AppCompatTextView txtRemarks,
            @NonNull final AppCompatTextView txtValidatedName) {
        // One assignment per final field and nothing else. Once these assignments run, the
        // binding's references do not change.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAmount = edtAmount;
        this.edtFromVpa = edtFromVpa;
        this.edtRemarks = edtRemarks;
        this.edtSelectFromAccount = edtSelectFromAccount;
        this.edtToUpiNumber = edtToUpiNumber;
        this.edtToVpa = edtToVpa;
        this.llUpiNumber = llUpiNumber;
        this.lnrPayToVpa = lnrPayToVpa;
        this.toolbarBinding = toolbarBinding;
        this.txtAmount = txtAmount;
        this.txtCheckAvailability = txtCheckAvailability;
        this.txtFromToAccount = txtFromToAccount;
        this.txtFromVpa = txtFromVpa;
        this.txtRemarks = txtRemarks;
        this.txtValidatedName = txtValidatedName;
    }

    /**
     * Either returns a fully filled binding or throws; it never returns null. rootView must hold
     * every id below among its descendants, and it must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static PayToVpaBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and left alone after a success. The code after the
        // chain can therefore report the first lookup that returned null.
        int id = ResourceIds.btnSubmit;
        // findChildViewById searches rootView's children and their descendants. It returns null
        // when nothing matches or when rootView is not a ViewGroup, and its result is cast to the
        // declared type here.
        AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
        // Each check nests the rest of the chain. Example: with btnSubmit and edtAmount present
        // but edtFromVpa absent, id stays at ResourceIds.edtFromVpa and the later lookups never
        // run.
        if (btnSubmit != null) {
            id = ResourceIds.edtAmount;
            AppCompatEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount != null) {
                id = ResourceIds.edtFromVpa;
                AppCompatEditText edtFromVpa = ViewBindings.findChildViewById(rootView, id);
                if (edtFromVpa != null) {
                    id = ResourceIds.edtRemarks;
                    AppCompatEditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
                    if (edtRemarks != null) {
                        id = ResourceIds.edtSelectFromAccount;
                        AppCompatEditText edtSelectFromAccount = ViewBindings.findChildViewById(rootView, id);
                        if (edtSelectFromAccount != null) {
                            id = ResourceIds.edtToUpiNumber;
                            AppCompatEditText edtToUpiNumber = ViewBindings.findChildViewById(rootView, id);
                            if (edtToUpiNumber != null) {
                                id = ResourceIds.edtToVpa;
                                AppCompatEditText edtToVpa = ViewBindings.findChildViewById(rootView, id);
                                if (edtToVpa != null) {
                                    id = ResourceIds.llUpiNumber;
                                    LinearLayout llUpiNumber = ViewBindings.findChildViewById(rootView, id);
                                    if (llUpiNumber != null) {
                                        id = ResourceIds.lnrPayToVpa;
                                        LinearLayout lnrPayToVpa = ViewBindings.findChildViewById(rootView, id);
                                        if (lnrPayToVpa != null) {
                                            id = ResourceIds.toolbar;
                                            View toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                // Runs only after the toolbar view was found.
                                                // Anything this call throws leaves bind directly,
                                                // without the message at the end.
                                                ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);
                                                id = ResourceIds.txtAmount;
                                                AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
                                                if (txtAmount != null) {
                                                    id = ResourceIds.txtCheckAvailability;
                                                    AppCompatTextView txtCheckAvailability = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtCheckAvailability != null) {
                                                        id = ResourceIds.txtFromToAccount;
                                                        AppCompatTextView txtFromToAccount = ViewBindings.findChildViewById(rootView, id);
                                                        if (txtFromToAccount != null) {
                                                            id = ResourceIds.txtFromVpa;
                                                            AppCompatTextView txtFromVpa = ViewBindings.findChildViewById(rootView, id);
                                                            if (txtFromVpa != null) {
                                                                id = ResourceIds.txtRemarks;
                                                                AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
                                                                if (txtRemarks != null) {
                                                                    id = ResourceIds.txtValidatedName;
                                                                    AppCompatTextView txtValidatedName = ViewBindings.findChildViewById(rootView, id);
                                                                    if (txtValidatedName != null) {
                                                                        // Reached only after every lookup succeeded. A root
                                                                        // that is a ViewGroup but not a ConstraintLayout
                                                                        // passes all the checks and fails at this cast with
                                                                        // ClassCastException.
                                                                        return new PayToVpaBinding((ConstraintLayout) rootView,
                                                                                btnSubmit,
                                                                                edtAmount,
                                                                                edtFromVpa,
                                                                                edtRemarks,
                                                                                edtSelectFromAccount,
                                                                                edtToUpiNumber,
                                                                                edtToVpa,
                                                                                llUpiNumber,
                                                                                lnrPayToVpa,
                                                                                toolbarBinding,
                                                                                txtAmount,
                                                                                txtCheckAvailability,
                                                                                txtFromToAccount,
                                                                                txtFromVpa,
                                                                                txtRemarks,
                                                                                txtValidatedName);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the constant of the lookup that failed. getResourceName turns it into its
        // full package:type/entry name, or throws Resources.NotFoundException if the resources do
        // not contain it.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, so only the first absent
        // view is named even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
