/*
 * Holds direct references to every view of the transaction-history cell layout, so callers read
 * them without repeated id lookups. inflate builds the layout from
 * LayoutIds.cell_transaction_history, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required child by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. All fields are final and set once in the constructor, so
 * one binding always refers to a single view tree whose root must be a ConstraintLayout.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CellTransactionHistoryBinding {

  /**
   * Root of the bound tree and the value getRoot returns; every other field is a view found
   * beneath it.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the resource id ivTxnType, not from an id matching this field's name, so renaming
   * the field leaves the lookup unchanged.
   */
  public final AppCompatImageView imgTxnType;

  public final LinearLayout lnrDetails;

  public final LinearLayout lnrMainDetails;

  public final LinearLayout lnrTxnType;

  public final AppCompatTextView txtAmount;

  public final AppCompatTextView txtAmountValue;

  public final AppCompatTextView txtDateValue;

  public final AppCompatTextView txtPayeeNameValue;

  public final AppCompatTextView txtPayeeValue;

  public final AppCompatTextView txtPayerNameValue;

  public final AppCompatTextView txtPayerVPAValue;

  public final AppCompatTextView txtRrnValue;

  /**
   * Filled from the id txt_status, the one lookup in this layout whose id is written with an
   * underscore.
   */
  public final AppCompatTextView txtStatus;

  public final AppCompatTextView txtTransactionValue;

  public final AppCompatTextView txtTxnType;

  /**
   * Filled from the resource id txtTxnTypeNmae; the field and resource spellings differ, so trace
   * this view in the layout by the resource name.
   */
  public final AppCompatTextView txtTxnTypeName;

  public final AppCompatTextView txtType;

  public final AppCompatTextView txtTypeValue;

  public final View viewDivider;

  /**
   * Takes views already resolved by bind and does no lookups or checks of its own. A direct caller
   * must pass views from one tree in the declared order, because many neighbouring parameters
   * share the type AppCompatTextView and a swap would still compile.
   */
  public CellTransactionHistoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imgTxnType, @NonNull LinearLayout lnrDetails,
      @NonNull LinearLayout lnrMainDetails, @NonNull LinearLayout lnrTxnType,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtAmountValue,
      @NonNull AppCompatTextView txtDateValue, @NonNull AppCompatTextView txtPayeeNameValue,
      @NonNull AppCompatTextView txtPayeeValue, @NonNull AppCompatTextView txtPayerNameValue,
      @NonNull AppCompatTextView txtPayerVPAValue, @NonNull AppCompatTextView txtRrnValue,
      @NonNull AppCompatTextView txtStatus, @NonNull AppCompatTextView txtTransactionValue,
      @NonNull AppCompatTextView txtTxnType, @NonNull AppCompatTextView txtTxnTypeName,
      @NonNull AppCompatTextView txtType, @NonNull AppCompatTextView txtTypeValue,
      @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.imgTxnType = imgTxnType;
    this.lnrDetails = lnrDetails;
    this.lnrMainDetails = lnrMainDetails;
    this.lnrTxnType = lnrTxnType;
    this.txtAmount = txtAmount;
    this.txtAmountValue = txtAmountValue;
    this.txtDateValue = txtDateValue;
    this.txtPayeeNameValue = txtPayeeNameValue;
    this.txtPayeeValue = txtPayeeValue;
    this.txtPayerNameValue = txtPayerNameValue;
    this.txtPayerVPAValue = txtPayerVPAValue;
    this.txtRrnValue = txtRrnValue;
    this.txtStatus = txtStatus;
    this.txtTransactionValue = txtTransactionValue;
    this.txtTxnType = txtTxnType;
    this.txtTxnTypeName = txtTxnTypeName;
    this.txtType = txtType;
    this.txtTypeValue = txtTypeValue;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same ConstraintLayout that was stored as rootLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachToParent false so the inflater uses parent only to build layout
   * parameters, then adds the view itself when asked. Passing attachToParent true with a null
   * parent fails at parent.addView.
   */
  @NonNull
  public static CellTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.cysazo.upi.psp.LayoutIds.cell_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, not parent, so the lookups stay inside this cell even after
    // it has been added to a parent.
    return bind(root);
  }

  /**
   * Resolves the nineteen child views in the order written below. A null lookup breaks out at
   * once, so later ids are not searched and only the first missing one is reported. For example,
   * if lnrDetails is absent, id holds ResourceIds.lnrDetails when the break runs, and the
   * exception names that resource.
   */
  @NonNull
  public static CellTransactionHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup can still be read after
    // the break.
    int id;
    // Leaves the block with the id of the first child view that is not found.
    missingId: {
      id = com.cysazo.upi.psp.ResourceIds.ivTxnType;
      AppCompatImageView imgTxnType = ViewBindings.findChildViewById(rootView, id);
      if (imgTxnType == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrDetails;
      LinearLayout lnrDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrDetails == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrMainDetails;
      LinearLayout lnrMainDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainDetails == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrTxnType;
      LinearLayout lnrTxnType = ViewBindings.findChildViewById(rootView, id);
      if (lnrTxnType == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtAmount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtAmountValue;
      AppCompatTextView txtAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtDateValue;
      AppCompatTextView txtDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayeeNameValue;
      AppCompatTextView txtPayeeNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPayeeNameValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayeeValue;
      AppCompatTextView txtPayeeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPayeeValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayerNameValue;
      AppCompatTextView txtPayerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPayerNameValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayerVPAValue;
      AppCompatTextView txtPayerVPAValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPayerVPAValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtRrnValue;
      AppCompatTextView txtRrnValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRrnValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txt_status;
      AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTransactionValue;
      AppCompatTextView txtTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTxnType;
      AppCompatTextView txtTxnType = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnType == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTxnTypeNmae;
      AppCompatTextView txtTxnTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnTypeName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtType;
      AppCompatTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTypeValue;
      AppCompatTextView txtTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout happens here, so a
      // root of another type passes all the lookups and then fails with ClassCastException.
      return new CellTransactionHistoryBinding((ConstraintLayout) rootView, imgTxnType, lnrDetails,
          lnrMainDetails, lnrTxnType, txtAmount, txtAmountValue, txtDateValue, txtPayeeNameValue,
          txtPayeeValue, txtPayerNameValue, txtPayerVPAValue, txtRrnValue, txtStatus,
          txtTransactionValue, txtTxnType, txtTxnTypeName, txtType, txtTypeValue, viewDivider);
    }
    // Turns the numeric id into its resource name for the message; this runs only on the failure
    // path, so a successful bind never queries resource names.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resolved resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
