/*
 * Wraps one inflated row layout showing a transaction's status, amount, date, payer, payee and
 * reference values, plus a selector image, a details container and a divider. Callers either use
 * inflate, which builds the row from a fixed layout and then binds it, or call bind on a view they
 * already have. bind searches for the thirteen children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when all are present does it cast
 * the root to ConstraintLayout and pass every reference to the constructor, whose fields then stay
 * fixed for the binding's life.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TransactionQueryItemBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSelector;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lnrDetails;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAmount;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAmountValue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDateValue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPayeeNameValue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPayeeValue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPayerNameValue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPayerVPAValue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtRrnValue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtStatus;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTransactionValue;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup. The other fields
   * hold narrower types, and their lookups fail if the found view is of another class.
   */
  @androidx.annotation.NonNull
  public final android.view.View viewDivider;

  /**
   * Assigns the references without any null or type checks; the non-null guarantee comes from
   * bind, which never reaches this call with a missing view.
   */
  public TransactionQueryItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgSelector,
      @androidx.annotation.NonNull android.widget.LinearLayout lnrDetails,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtAmount,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtAmountValue,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtDateValue,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtPayeeNameValue,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtPayeeValue,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtPayerNameValue,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtPayerVPAValue,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtRrnValue,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtStatus,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtTransactionValue,
      @androidx.annotation.NonNull android.view.View viewDivider) {
    this.root = rootView;
    this.imgSelector = imgSelector;
    this.lnrDetails = lnrDetails;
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
    this.viewDivider = viewDivider;
  }

  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TransactionQueryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.cysazo.upi.psp.LayoutIds.cell_transaction_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TransactionQueryItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Leaving the block through break keeps id at the lookup that failed, and the statements after
    // the block turn it into the error message. With txtAmount and viewDivider both absent, for
    // example, txtAmount's id is reported because it is tried first.
    missingId: {
      id = com.cysazo.upi.psp.ResourceIds.imgSelector;
      // The generic lookup searches below rootView, not rootView itself, and the assignment to a
      // typed local casts the result. A view with this id but of another class therefore throws
      // ClassCastException here instead of reaching the missing-view message.
      androidx.appcompat.widget.AppCompatImageView imgSelector = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgSelector == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrDetails;
      android.widget.LinearLayout lnrDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnrDetails == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtAmount;
      androidx.appcompat.widget.AppCompatTextView txtAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtAmountValue;
      androidx.appcompat.widget.AppCompatTextView txtAmountValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAmountValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtDateValue;
      androidx.appcompat.widget.AppCompatTextView txtDateValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDateValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayeeNameValue;
      androidx.appcompat.widget.AppCompatTextView txtPayeeNameValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPayeeNameValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayeeValue;
      androidx.appcompat.widget.AppCompatTextView txtPayeeValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPayeeValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayerNameValue;
      androidx.appcompat.widget.AppCompatTextView txtPayerNameValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPayerNameValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayerVPAValue;
      androidx.appcompat.widget.AppCompatTextView txtPayerVPAValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtPayerVPAValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtRrnValue;
      androidx.appcompat.widget.AppCompatTextView txtRrnValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtRrnValue == null) {
        break missingId;
      }

      // The txtStatus field is filled from the resource named txt_status, unlike its neighbours
      // whose field and resource names match, so renaming either side means updating this line.
      id = com.cysazo.upi.psp.ResourceIds.txt_status;
      androidx.appcompat.widget.AppCompatTextView txtStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTransactionValue;
      androidx.appcompat.widget.AppCompatTextView txtTransactionValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.viewDivider;
      // Found as a plain View; a missing divider still breaks out of the block like the typed
      // lookups.
      View viewDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found, so a root of
      // another type fails with ClassCastException at this point rather than earlier.
      return new TransactionQueryItemBinding((ConstraintLayout) rootView, imgSelector, lnrDetails,
          txtAmount, txtAmountValue, txtDateValue, txtPayeeNameValue, txtPayeeValue,
          txtPayerNameValue, txtPayerVPAValue, txtRrnValue, txtStatus, txtTransactionValue,
          viewDivider);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message; an id
    // with no resource would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
