/*
 * Collects the views of a transaction-status layout, including a nested binding for its toolbar,
 * into one holder of final fields. bind casts the root to ConstraintLayout first, then resolves
 * thirty-seven child views by id in declaration order. It breaks out at the first absent view and
 * throws with that id's resource name. The toolbar is the one child not stored as a raw view: once
 * found, it goes through ToolbarLayoutBinding.bind and the resulting binding is kept. The root
 * view itself ends up in both root fields.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class TransactionStatusBinding {

  /**
   * Set from the root view passed to bind.
   */
  public final ConstraintLayout rootContainer;

  /**
   * bind passes the same root view here as for rootContainer, so both fields refer to one
   * ConstraintLayout.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Declared as a plain ImageView, unlike the other images, which are AppCompatImageView, so the
   * view behind imgAmount only has to be an ImageView.
   */
  public final ImageView imgAmount;

  public final AppCompatImageView imgInitiated;

  public final AppCompatImageView imgProcessing;

  public final AppCompatImageView imgStatus;

  public final AppCompatImageView imgStep1;

  public final AppCompatImageView imgStep2;

  public final AppCompatImageView imgSuccessFail;

  public final AppCompatImageView imgTxnType;

  public final LinearLayout llPaidUsingLite;

  public final LinearLayout lnrBaseAmount;

  public final LinearLayout lnrDate;

  public final LinearLayout lnrRRN;

  public final LinearLayout lnrReason;

  public final LinearLayout lnrRemarks;

  public final LinearLayout lnrTransactionId;

  public final LinearLayout lnrTxnType;

  /**
   * Holds the ToolbarLayoutBinding built from the toolbar child view, not the view itself.
   */
  public final ToolbarLayoutBinding toolbar;

  public final AppCompatTextView txtAmount;

  public final AppCompatTextView txtAmountValue;

  public final AppCompatTextView txtBaseAmount;

  public final AppCompatTextView txtBaseAmountValue;

  public final AppCompatTextView txtErrorCode;

  public final AppCompatTextView txtPaidOnValue;

  public final AppCompatTextView txtPaidTo;

  public final AppCompatTextView txtPaidUsing;

  public final AppCompatTextView txtPaidUsingLite;

  public final AppCompatTextView txtPaymentStatus;

  public final AppCompatTextView txtReason;

  public final AppCompatTextView txtRefresh;

  public final AppCompatTextView txtRemarks;

  public final AppCompatTextView txtRrn;

  public final AppCompatTextView txtStatus;

  public final AppCompatTextView txtStep1;

  public final AppCompatTextView txtStep2;

  public final AppCompatTextView txtSuccessFail;

  public final AppCompatTextView txtTransactionId;

  public final AppCompatTextView txtTypeValue;

  /**
   * Stores views already resolved by bind, without checks. Many adjacent parameters share a type,
   * so arguments must match the declared order exactly; swapping two AppCompatTextView arguments
   * would still compile.
   */
  public TransactionStatusBinding(@NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView imgAmount,
      @NonNull AppCompatImageView imgInitiated, @NonNull AppCompatImageView imgProcessing,
      @NonNull AppCompatImageView imgStatus, @NonNull AppCompatImageView imgStep1,
      @NonNull AppCompatImageView imgStep2, @NonNull AppCompatImageView imgSuccessFail,
      @NonNull AppCompatImageView imgTxnType, @NonNull LinearLayout llPaidUsingLite,
      @NonNull LinearLayout lnrBaseAmount, @NonNull LinearLayout lnrDate,
      @NonNull LinearLayout lnrRRN, @NonNull LinearLayout lnrReason,
      @NonNull LinearLayout lnrRemarks, @NonNull LinearLayout lnrTransactionId,
      @NonNull LinearLayout lnrTxnType, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtAmountValue,
      @NonNull AppCompatTextView txtBaseAmount, @NonNull AppCompatTextView txtBaseAmountValue,
      @NonNull AppCompatTextView txtErrorCode, @NonNull AppCompatTextView txtPaidOnValue,
      @NonNull AppCompatTextView txtPaidTo, @NonNull AppCompatTextView txtPaidUsing,
      @NonNull AppCompatTextView txtPaidUsingLite, @NonNull AppCompatTextView txtPaymentStatus,
      @NonNull AppCompatTextView txtReason, @NonNull AppCompatTextView txtRefresh,
      @NonNull AppCompatTextView txtRemarks, @NonNull AppCompatTextView txtRrn,
      @NonNull AppCompatTextView txtStatus, @NonNull AppCompatTextView txtStep1,
      @NonNull AppCompatTextView txtStep2, @NonNull AppCompatTextView txtSuccessFail,
      @NonNull AppCompatTextView txtTransactionId, @NonNull AppCompatTextView txtTypeValue) {
    this.rootContainer = rootContainer;
    this.rootLayout = rootLayout;
    this.imgAmount = imgAmount;
    this.imgInitiated = imgInitiated;
    this.imgProcessing = imgProcessing;
    this.imgStatus = imgStatus;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgSuccessFail = imgSuccessFail;
    this.imgTxnType = imgTxnType;
    this.llPaidUsingLite = llPaidUsingLite;
    this.lnrBaseAmount = lnrBaseAmount;
    this.lnrDate = lnrDate;
    this.lnrRRN = lnrRRN;
    this.lnrReason = lnrReason;
    this.lnrRemarks = lnrRemarks;
    this.lnrTransactionId = lnrTransactionId;
    this.lnrTxnType = lnrTxnType;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtAmountValue = txtAmountValue;
    this.txtBaseAmount = txtBaseAmount;
    this.txtBaseAmountValue = txtBaseAmountValue;
    this.txtErrorCode = txtErrorCode;
    this.txtPaidOnValue = txtPaidOnValue;
    this.txtPaidTo = txtPaidTo;
    this.txtPaidUsing = txtPaidUsing;
    this.txtPaidUsingLite = txtPaidUsingLite;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtReason = txtReason;
    this.txtRefresh = txtRefresh;
    this.txtRemarks = txtRemarks;
    this.txtRrn = txtRrn;
    this.txtStatus = txtStatus;
    this.txtStep1 = txtStep1;
    this.txtStep2 = txtStep2;
    this.txtSuccessFail = txtSuccessFail;
    this.txtTransactionId = txtTransactionId;
    this.txtTypeValue = txtTypeValue;
  }

  /**
   * There is no inflate in this class, so the caller must pass an already inflated tree whose root
   * is a ConstraintLayout.
   */
  @NonNull
  public static TransactionStatusBinding bind(@NonNull View rootView) {
    // Casts before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is searched, instead of taking the missing-id path
    // below.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;
    // Kept outside the labelled block so the throw after it can read which lookup failed.
    int id;
    // Leaves the block with the id of the first child view that is not found.
    missingId: {
      id = com.cysazo.upi.psp.ResourceIds.imgAmount;
      ImageView imgAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgInitiated;
      AppCompatImageView imgInitiated = ViewBindings.findChildViewById(rootView, id);
      if (imgInitiated == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgProcessing;
      AppCompatImageView imgProcessing = ViewBindings.findChildViewById(rootView, id);
      if (imgProcessing == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgStep1;
      AppCompatImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgStep2;
      AppCompatImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgSuccessFail;
      AppCompatImageView imgSuccessFail = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessFail == null) {
        break missingId;
      }

      // Looks up ivTxnType for the imgTxnType field. A view whose id is spelled like the field
      // name would not be found by this lookup.
      id = com.cysazo.upi.psp.ResourceIds.ivTxnType;
      AppCompatImageView imgTxnType = ViewBindings.findChildViewById(rootView, id);
      if (imgTxnType == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.llPaidUsingLite;
      LinearLayout llPaidUsingLite = ViewBindings.findChildViewById(rootView, id);
      if (llPaidUsingLite == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrBaseAmount;
      LinearLayout lnrBaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnrBaseAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrDate;
      LinearLayout lnrDate = ViewBindings.findChildViewById(rootView, id);
      if (lnrDate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrRRN;
      LinearLayout lnrRRN = ViewBindings.findChildViewById(rootView, id);
      if (lnrRRN == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrReason;
      LinearLayout lnrReason = ViewBindings.findChildViewById(rootView, id);
      if (lnrReason == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrRemarks;
      LinearLayout lnrRemarks = ViewBindings.findChildViewById(rootView, id);
      if (lnrRemarks == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrTransactionId;
      LinearLayout lnrTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (lnrTransactionId == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrTxnType;
      LinearLayout lnrTxnType = ViewBindings.findChildViewById(rootView, id);
      if (lnrTxnType == null) {
        break missingId;
      }

      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved on the next step.
      id = com.cysazo.upi.psp.ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining text views are looked up, so whatever ToolbarLayoutBinding.bind
      // does with this toolbar happens ahead of any missing-id error for the views after it.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // From here every lookup yields an AppCompatTextView. A view added to this list also needs a
      // matching field, constructor parameter and argument at the same position in the call below.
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

      id = com.cysazo.upi.psp.ResourceIds.txtBaseAmount;
      AppCompatTextView txtBaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtBaseAmountValue;
      AppCompatTextView txtBaseAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseAmountValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtErrorCode;
      AppCompatTextView txtErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorCode == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPaidOnValue;
      AppCompatTextView txtPaidOnValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidOnValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPaidTo;
      AppCompatTextView txtPaidTo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidTo == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPaidUsing;
      AppCompatTextView txtPaidUsing = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidUsing == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPaidUsingLite;
      AppCompatTextView txtPaidUsingLite = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidUsingLite == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPaymentStatus;
      AppCompatTextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtReason;
      AppCompatTextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtRefresh;
      AppCompatTextView txtRefresh = ViewBindings.findChildViewById(rootView, id);
      if (txtRefresh == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtRemarks;
      AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtRrn;
      AppCompatTextView txtRrn = ViewBindings.findChildViewById(rootView, id);
      if (txtRrn == null) {
        break missingId;
      }

      // Uses the id txtStatus, whereas the history cell binds its field of the same name from
      // txt_status, so the two layouts do not share that id.
      id = com.cysazo.upi.psp.ResourceIds.txtStatus;
      AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtStep1;
      AppCompatTextView txtStep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep1 == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtStep2;
      AppCompatTextView txtStep2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStep2 == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtSuccessFail;
      AppCompatTextView txtSuccessFail = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessFail == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTransactionId;
      AppCompatTextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTypeValue;
      AppCompatTextView txtTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeValue == null) {
        break missingId;
      }

      // The first argument is rootView cast again and the second is the rootContainer local, which
      // is the same object. The constructor therefore stores one view in both root fields. The
      // toolbar slot takes binding_toolbar, not the raw toolbar view.
      return new TransactionStatusBinding((ConstraintLayout) rootView, rootContainer, imgAmount,
          imgInitiated, imgProcessing, imgStatus, imgStep1, imgStep2, imgSuccessFail, imgTxnType,
          llPaidUsingLite, lnrBaseAmount, lnrDate, lnrRRN, lnrReason, lnrRemarks,
          lnrTransactionId, lnrTxnType, binding_toolbar, txtAmount, txtAmountValue, txtBaseAmount,
          txtBaseAmountValue, txtErrorCode, txtPaidOnValue, txtPaidTo, txtPaidUsing,
          txtPaidUsingLite, txtPaymentStatus, txtReason, txtRefresh, txtRemarks, txtRrn, txtStatus,
          txtStep1, txtStep2, txtSuccessFail, txtTransactionId, txtTypeValue);
    }
    // For example, if every view up to lnrDate exists but lnrRRN is absent, id still holds
    // ResourceIds.lnrRRN and the message names that resource; getResourceName runs only on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same message prefix as the other bindings here, so a check on that prefix
    // recognises a missing-view failure from any of the three.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
