/*
 * Turns an inflated form layout into typed references: four edit fields with matching label texts,
 * a generate button and an included toolbar. bind walks the ten child ids through nested ifs,
 * entering each level only if the previous view was found. It builds the toolbar's nested binding
 * from the view at the toolbar id and calls the constructor from the innermost level. Any null
 * drops out of all levels to a single throw, so the constructor is never reached with a missing
 * view.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Views of the form that builds a payment request: edit fields for VPA address, VPA name, amount
 * and remarks, their labels, a generate button and the toolbar.
 */
public final class GenerateQrCodeBinding {
    /**
     * The view bind received, cast to ConstraintLayout; the ten other fields were found beneath
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnGenerate;

    /**
     * Plain edit field reference; the binding itself does no parsing or validation of the amount
     * text.
     */
    @NonNull
    public final AppCompatEditText edtAmount;

    @NonNull
    public final AppCompatEditText edtRemarks;

    @NonNull
    public final AppCompatEditText edtVpaAddress;

    @NonNull
    public final AppCompatEditText edtVpaName;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtRemarks;

    @NonNull
    public final AppCompatTextView txtVpaAddress;

    @NonNull
    public final AppCompatTextView txtVpaName;

    /**
     * Assigns references only. Text typed into the edit fields is never copied here and must be
     * read from the views themselves.
     */
    public GenerateQrCodeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatButton btnGenerate,
                                  @NonNull AppCompatEditText edtAmount,
                                  @NonNull AppCompatEditText edtRemarks,
                                  @NonNull AppCompatEditText edtVpaAddress,
                                  @NonNull AppCompatEditText edtVpaName,
                                  @NonNull ToolbarLayoutBinding toolbar,
                                  @NonNull AppCompatTextView txtAmount,
                                  @NonNull AppCompatTextView txtRemarks,
                                  @NonNull AppCompatTextView txtVpaAddress,
                                  @NonNull AppCompatTextView txtVpaName) {
        this.rootView = rootView;
        this.btnGenerate = btnGenerate;
        this.edtAmount = edtAmount;
        this.edtRemarks = edtRemarks;
        this.edtVpaAddress = edtVpaAddress;
        this.edtVpaName = edtVpaName;
        this.toolbar = toolbar;
        this.txtAmount = txtAmount;
        this.txtRemarks = txtRemarks;
        this.txtVpaAddress = txtVpaAddress;
        this.txtVpaName = txtVpaName;
    }

    @NonNull
    public static GenerateQrCodeBinding bind(@NonNull View rootView) {
        // Every view in this layout is required. Lookups stop at the first null, and id keeps that
        // view's id so the exception names it.
        int id = ResourceIds.btnGenerate;
        // Lookups start with btnGenerate. If rootView holds none of the expected ids, for example
        // because a different layout was passed, this first id is the one reported.
        AppCompatButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
        if (btnGenerate != null) {
            id = ResourceIds.edtAmount;
            // The result is cast to the declared type at this assignment, so a layout using
            // another widget class for edtAmount throws ClassCastException, not the missing-view
            // error.
            AppCompatEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount != null) {
                id = ResourceIds.edtRemarks;
                AppCompatEditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
                if (edtRemarks != null) {
                    id = ResourceIds.edtVpaAddress;
                    AppCompatEditText edtVpaAddress = ViewBindings.findChildViewById(rootView, id);
                    if (edtVpaAddress != null) {
                        id = ResourceIds.edtVpaName;
                        AppCompatEditText edtVpaName = ViewBindings.findChildViewById(rootView, id);
                        if (edtVpaName != null) {
                            // The toolbar is looked up after the edit fields and before the
                            // labels. This order decides which id is reported when several views
                            // are absent.
                            id = ResourceIds.toolbar;
                            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
                            // The toolbar is an include. Its root is found here, and the nested
                            // binding is built from that root, not from rootView.
                            if (toolbarRoot != null) {
                                // Anything thrown by the nested bind propagates out of this method
                                // before the label lookups below run.
                                ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarRoot);
                                id = ResourceIds.txtAmount;
                                AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
                                if (txtAmount != null) {
                                    id = ResourceIds.txtRemarks;
                                    AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
                                    if (txtRemarks != null) {
                                        id = ResourceIds.txtVpaAddress;
                                        AppCompatTextView txtVpaAddress = ViewBindings.findChildViewById(rootView, id);
                                        if (txtVpaAddress != null) {
                                            id = ResourceIds.txtVpaName;
                                            // Last lookup; control reaches the constructor call
                                            // only when txtVpaName is also non-null.
                                            AppCompatTextView txtVpaName = ViewBindings.findChildViewById(rootView, id);
                                            if (txtVpaName != null) {
                                                // Argument order must match the constructor, because
                                                // several arguments share a type and a swap would
                                                // still compile.
                                                return new GenerateQrCodeBinding((ConstraintLayout) rootView, btnGenerate, edtAmount, edtRemarks, edtVpaAddress, edtVpaName, toolbar, txtAmount, txtRemarks, txtVpaAddress, txtVpaName);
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
        // getResourceName maps id back to its name; an id the resources do not know raises
        // Resources.NotFoundException instead.
        String name = rootView.getResources().getResourceName(id);
        // Example: if only txtRemarks is absent, id was set to ResourceIds.txtRemarks before its
        // lookup. The message names that view, and txtVpaAddress and txtVpaName are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
