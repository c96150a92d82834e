/*
 * Binds the views of the complaint-list cell layout to typed fields, so callers can reach them
 * without repeated lookups. There are two entry points. Callers can inflate the layout through
 * inflate, which hands the new view to bind, or they can pass an already inflated view straight to
 * bind. bind looks up each required child in a fixed order. The first one it cannot find ends the
 * lookup with a NullPointerException naming that view's resource. Once built, an instance holds
 * only final references to those views.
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

/**
 * Instances come from bind only after every required child was found, so each field below refers
 * to a view inside root.
 */
public final class CellComplainListBinding {

  /**
   * The layout's top-level view: the same object bind received, cast to ConstraintLayout.
   */
  public final ConstraintLayout root;

  public final LinearLayout lnrDetails;

  public final AppCompatTextView txtAmount;

  public final AppCompatTextView txtAmountValue;

  public final AppCompatTextView txtDateValue;

  public final AppCompatTextView txtPayerVpaValue;

  public final AppCompatTextView txtRefnoValue;

  public final AppCompatTextView txtStatus;

  public final AppCompatTextView txtStatusButton;

  public final AppCompatTextView txtPayerVa;

  public CellComplainListBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout lnrDetails, @NonNull AppCompatTextView txtAmount,
      @NonNull AppCompatTextView txtAmountValue, @NonNull AppCompatTextView txtDateValue,
      @NonNull AppCompatTextView txtPayerVpaValue, @NonNull AppCompatTextView txtRefnoValue,
      @NonNull AppCompatTextView txtStatus, @NonNull AppCompatTextView txtStatusButton,
      @NonNull AppCompatTextView txtPayerVa) {
    this.root = root;
    this.lnrDetails = lnrDetails;
    this.txtAmount = txtAmount;
    this.txtAmountValue = txtAmountValue;
    this.txtDateValue = txtDateValue;
    this.txtPayerVpaValue = txtPayerVpaValue;
    this.txtRefnoValue = txtRefnoValue;
    this.txtStatus = txtStatus;
    this.txtStatusButton = txtStatusButton;
    this.txtPayerVa = txtPayerVa;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellComplainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left false and done by hand below. When attachToParent is true, parent must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.cell_complain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellComplainListBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails and control leaves the labelled block,
    // the throw below names exactly that view. Example: if lnrDetails and txtAmount are found but
    // txtAmountValue is not, the break happens with id set to ResourceIds.txtAmountValue, and the
    // message names that resource.
    int id;
    missingId: {
      id = ResourceIds.lnrDetails;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup. If two views share an id, the
      // first match in child order is used.
      LinearLayout lnrDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrDetails == null) {
        break missingId;
      }

      id = ResourceIds.txtAmount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = ResourceIds.txtAmountValue;
      AppCompatTextView txtAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountValue == null) {
        break missingId;
      }

      id = ResourceIds.txtDateValue;
      AppCompatTextView txtDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateValue == null) {
        break missingId;
      }

      // The field txtPayerVpaValue is filled from the resource ResourceIds.txtPayerVPAValue.
      id = ResourceIds.txtPayerVPAValue;
      AppCompatTextView txtPayerVpaValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPayerVpaValue == null) {
        break missingId;
      }

      id = ResourceIds.txtRefnoValue;
      AppCompatTextView txtRefnoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRefnoValue == null) {
        break missingId;
      }

      id = ResourceIds.txt_status;
      AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = ResourceIds.txt_status_button;
      AppCompatTextView txtStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusButton == null) {
        break missingId;
      }

      id = ResourceIds.txtpayerva;
      AppCompatTextView txtPayerVa = ViewBindings.findChildViewById(rootView, id);
      if (txtPayerVa == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, and it runs
      // only after all nine child lookups have succeeded.
      return new CellComplainListBinding((ConstraintLayout) rootView, lnrDetails, txtAmount,
          txtAmountValue, txtDateValue, txtPayerVpaValue, txtRefnoValue, txtStatus,
          txtStatusButton, txtPayerVa);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
