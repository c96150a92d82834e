/*
 * Holds typed references to one account cell whose root is a ConstraintLayout. inflate expands the
 * cell layout, adds it to parent when asked, and hands the root to bind, which looks up six child
 * views in a fixed order and builds the holder only if every one is found. All fields are final
 * and set once, so a holder always refers to the views of the tree it was built from.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class CellUpiAccountBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lnrPrimary;

  @NonNull
  public final AppCompatTextView txtAccount;

  @NonNull
  public final AppCompatTextView txtAccountType;

  @NonNull
  public final AppCompatTextView txtBankName;

  @NonNull
  public final AppCompatTextView txtSetPrimary;

  @NonNull
  public final AppCompatTextView txtUpi;

  public CellUpiAccountBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lnrPrimary,
      @NonNull AppCompatTextView txtAccount, @NonNull AppCompatTextView txtAccountType,
      @NonNull AppCompatTextView txtBankName, @NonNull AppCompatTextView txtSetPrimary,
      @NonNull AppCompatTextView txtUpi) {
    this.rootView = rootView;
    this.lnrPrimary = lnrPrimary;
    this.txtAccount = txtAccount;
    this.txtAccountType = txtAccountType;
    this.txtBankName = txtBankName;
    this.txtSetPrimary = txtSetPrimary;
    this.txtUpi = txtUpi;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellUpiAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the cell's own root rather than parent; parent is
    // still passed so the root gets layout params from it, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.cell_upi_accounts, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a child is missing the exception is thrown after
      // the view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellUpiAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = ResourceIds.lnrPrimary;
      LinearLayout lnrPrimary = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrimary == null) {
        break missingId;
      }

      id = ResourceIds.txtAccount;
      AppCompatTextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtAccountType;
      AppCompatTextView txtAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = ResourceIds.txtBankName;
      AppCompatTextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = ResourceIds.txtSetPrimary;
      AppCompatTextView txtSetPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPrimary == null) {
        break missingId;
      }

      id = ResourceIds.txtUpi;
      AppCompatTextView txtUpi = ViewBindings.findChildViewById(rootView, id);
      if (txtUpi == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported first; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      return new CellUpiAccountBinding((ConstraintLayout) rootView, lnrPrimary, txtAccount,
          txtAccountType, txtBankName, txtSetPrimary, txtUpi);
    }
    // Reached only through a break; getResourceName turns the numeric id of the first missing view
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
