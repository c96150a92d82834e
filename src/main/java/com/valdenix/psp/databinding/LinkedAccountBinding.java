/*
 * Maps an already-inflated view tree onto typed fields. There is no inflate method, so callers
 * inflate the layout themselves and pass its root to bind. bind looks up each required child by
 * its ResourceIds entry, wraps the toolbar in a nested ToolbarLayoutBinding and throws on the
 * first child that is missing. If every child is found, it casts the root to ConstraintLayout and
 * builds the binding.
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

public final class LinkedAccountBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnSubmit;

  /**
   * Held as AppCompatTextView, so it offers a text view's API only, with no isChecked or
   * setChecked.
   */
  public final AppCompatTextView chkBankAccount;

  public final AppCompatEditText edtAccountType;

  public final AppCompatEditText edtSelectedUpiId;

  /**
   * Nested binding for the toolbar child; the toolbar's own views are reached through it.
   */
  public final ToolbarLayoutBinding toolbar;

  public final AppCompatTextView txtLinkedBankAccount;

  public final AppCompatTextView txtSelectAccountNumber;

  public final AppCompatTextView txtSelectedId;

  public final AppCompatTextView txtTitle;

  /**
   * Stores references only; the fields are guaranteed non-null only when the object is built
   * through bind.
   */
  public LinkedAccountBinding(ConstraintLayout rootView, AppCompatButton btnSubmit,
      AppCompatTextView chkBankAccount, AppCompatEditText edtAccountType,
      AppCompatEditText edtSelectedUpiId, ToolbarLayoutBinding toolbar,
      AppCompatTextView txtLinkedBankAccount, AppCompatTextView txtSelectAccountNumber,
      AppCompatTextView txtSelectedId, AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chkBankAccount = chkBankAccount;
    this.edtAccountType = edtAccountType;
    this.edtSelectedUpiId = edtSelectedUpiId;
    this.toolbar = toolbar;
    this.txtLinkedBankAccount = txtLinkedBankAccount;
    this.txtSelectAccountNumber = txtSelectAccountNumber;
    this.txtSelectedId = txtSelectedId;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LinkedAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id being searched. The order of the lookups therefore decides which view is reported
    // when several are absent.
    missingId: {
      id = ResourceIds.btnSubmit;
      // findChildViewById has a generic return type, so a view with this id but of another class
      // throws ClassCastException on this assignment rather than reaching the missing-view path.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.chkBankAccount;
      AppCompatTextView chkBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (chkBankAccount == null) {
        break missingId;
      }

      id = ResourceIds.edtAccountType;
      AppCompatEditText edtAccountType = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountType == null) {
        break missingId;
      }

      id = ResourceIds.edtSelectedUpiId;
      AppCompatEditText edtSelectedUpiId = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectedUpiId == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built at this point in the sequence, so the lookups below
      // run only after it returns.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtLinkedBankAccount;
      AppCompatTextView txtLinkedBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkedBankAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectAccountNumber;
      AppCompatTextView txtSelectAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAccountNumber == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectedId;
      AppCompatTextView txtSelectedId = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedId == null) {
        break missingId;
      }

      id = ResourceIds.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view message.
      return new LinkedAccountBinding((ConstraintLayout) rootView, btnSubmit, chkBankAccount,
          edtAccountType, edtSelectedUpiId, binding_toolbar, txtLinkedBankAccount,
          txtSelectAccountNumber, txtSelectedId, txtTitle);
    }
    // Builds the message from the id left by the failed lookup; for example, a missing txtTitle
    // yields its full resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
