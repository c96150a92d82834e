/*
 * Gives typed access to a screen's submit button, two edit fields, two text views and an included
 * toolbar, each held in a final field. The static bind method looks each child up by id under a
 * given root view in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names its resource. When all six lookups succeed, it casts the root to
 * ConstraintLayout and hands every reference to the constructor, with the toolbar wrapped in its
 * own binding.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SelectAccountVpaBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton btnSubmit;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtFromAccount;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtFromVpa;

  /**
   * Holds a binding built from the included toolbar view rather than the view itself, so the
   * toolbar's children are reached through this object.
   */
  @androidx.annotation.NonNull
  public final com.valdenix.psp.databinding.ToolbarLayoutBinding toolbar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSelectAccount;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSelectVpa;

  /**
   * Stores the references as given without checking them; bind is the path that finds each view
   * and refuses to build the object when any is missing.
   */
  public SelectAccountVpaBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton btnSubmit,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatEditText edtFromAccount,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatEditText edtFromVpa,
      @androidx.annotation.NonNull com.valdenix.psp.databinding.ToolbarLayoutBinding toolbar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtSelectAccount,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtSelectVpa) {
    this.root = rootView;
    this.btnSubmit = btnSubmit;
    this.edtFromAccount = edtFromAccount;
    this.edtFromVpa = edtFromVpa;
    this.toolbar = toolbar;
    this.txtSelectAccount = txtSelectAccount;
    this.txtSelectVpa = txtSelectVpa;
  }

  @androidx.annotation.NonNull
  public static SelectAccountVpaBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block reports that view. The step order therefore decides which id is named
    // when several are missing: if edtFromVpa and txtSelectVpa are both absent, edtFromVpa is
    // reported.
    missingId: {
      id = com.cysazo.upi.psp.ResourceIds.btnSubmit;
      androidx.appcompat.widget.AppCompatButton btnSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtFromAccount;
      androidx.appcompat.widget.AppCompatEditText edtFromAccount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtFromAccount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtFromVpa;
      androidx.appcompat.widget.AppCompatEditText edtFromVpa = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtFromVpa == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.toolbar;
      // Looked up as a plain View because it is only passed on to ToolbarLayoutBinding.bind, whose
      // outcome decides what the toolbar field holds.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = com.cysazo.upi.psp.ResourceIds.txtSelectAccount;
      androidx.appcompat.widget.AppCompatTextView txtSelectAccount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAccount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtSelectVpa;
      androidx.appcompat.widget.AppCompatTextView txtSelectVpa = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSelectVpa == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException, and only after all six children were found.
      return new SelectAccountVpaBinding((ConstraintLayout) rootView, btnSubmit, edtFromAccount,
          edtFromVpa, binding_toolbar, txtSelectAccount, txtSelectVpa);
    }
    // getResourceName gives the id in package:type/entry form and throws
    // Resources.NotFoundException for an id with no resource, which would then surface instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
