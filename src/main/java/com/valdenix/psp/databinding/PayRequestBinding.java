/*
 * Binds an already inflated payment-request screen to typed references. bind runs twenty-two child
 * lookups in a fixed order, wraps the toolbar view in its own nested binding, and only when every
 * lookup succeeds passes them all, with the root cast to ConstraintLayout, to the constructor.
 * Callers inflate or obtain the root view themselves and call bind on it. The resulting object is
 * immutable: every field is final and set once, and the root is read through the public rootView
 * field.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class PayRequestBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; it is the top of the tree every
   * other field was found in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText edtAmount;

  @NonNull
  public final AppCompatEditText edtCollectFrom;

  @NonNull
  public final AppCompatEditText edtDepositTo;

  @NonNull
  public final AppCompatEditText edtExpTime;

  @NonNull
  public final AppCompatEditText edtFromAccount;

  @NonNull
  public final AppCompatEditText edtRemarks;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatEditText edtToUpiNumber;

  @NonNull
  public final AppCompatImageView imgCloseSearch;

  @NonNull
  public final ImageView ivBhimLogo;

  @NonNull
  public final LinearLayout llUpiNumber;

  @NonNull
  public final LinearLayout lnrDetails;

  /**
   * Holds the nested binding that bind builds from the toolbar child, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtCollectFrom;

  @NonNull
  public final AppCompatTextView txtDepositTo;

  @NonNull
  public final AppCompatTextView txtExpTime;

  @NonNull
  public final AppCompatTextView txtRemarks;

  @NonNull
  public final AppCompatTextView txtSelectAccount;

  @NonNull
  public final AppCompatTextView txtValidateUpi;

  @NonNull
  public final AppCompatTextView txtValidatedName;

  public PayRequestBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatEditText edtAmount, @NonNull AppCompatEditText edtCollectFrom,
      @NonNull AppCompatEditText edtDepositTo, @NonNull AppCompatEditText edtExpTime,
      @NonNull AppCompatEditText edtFromAccount, @NonNull AppCompatEditText edtRemarks,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatEditText edtToUpiNumber,
      @NonNull AppCompatImageView imgCloseSearch, @NonNull ImageView ivBhimLogo,
      @NonNull LinearLayout llUpiNumber, @NonNull LinearLayout lnrDetails,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView txtAmount,
      @NonNull AppCompatTextView txtCollectFrom, @NonNull AppCompatTextView txtDepositTo,
      @NonNull AppCompatTextView txtExpTime, @NonNull AppCompatTextView txtRemarks,
      @NonNull AppCompatTextView txtSelectAccount, @NonNull AppCompatTextView txtValidateUpi,
      @NonNull AppCompatTextView txtValidatedName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAmount = edtAmount;
    this.edtCollectFrom = edtCollectFrom;
    this.edtDepositTo = edtDepositTo;
    this.edtExpTime = edtExpTime;
    this.edtFromAccount = edtFromAccount;
    this.edtRemarks = edtRemarks;
    this.edtSearch = edtSearch;
    this.edtToUpiNumber = edtToUpiNumber;
    this.imgCloseSearch = imgCloseSearch;
    this.ivBhimLogo = ivBhimLogo;
    this.llUpiNumber = llUpiNumber;
    this.lnrDetails = lnrDetails;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtCollectFrom = txtCollectFrom;
    this.txtDepositTo = txtDepositTo;
    this.txtExpTime = txtExpTime;
    this.txtRemarks = txtRemarks;
    this.txtSelectAccount = txtSelectAccount;
    this.txtValidateUpi = txtValidateUpi;
    this.txtValidatedName = txtValidatedName;
  }

  /**
   * Expects rootView to be the ConstraintLayout at the top of an already inflated tree; it
   * searches below it for each id and attaches nothing.
   */
  @NonNull
  public static PayRequestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // Lookups run in this fixed order, so when several views are absent the error names whichever
    // comes first here; with edtAmount and txtRemarks both absent, edtAmount is reported and
    // txtRemarks is never looked up.
    missingId: {
      // A view found under this id but of a class other than the declared type fails with
      // ClassCastException at this assignment, not with the missing-view error.
      id = ResourceIds.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.edtAmount;
      AppCompatEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = ResourceIds.edtCollectFrom;
      AppCompatEditText edtCollectFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtCollectFrom == null) {
        break missingId;
      }

      id = ResourceIds.edtDepositTo;
      AppCompatEditText edtDepositTo = ViewBindings.findChildViewById(rootView, id);
      if (edtDepositTo == null) {
        break missingId;
      }

      id = ResourceIds.edtExpTime;
      AppCompatEditText edtExpTime = ViewBindings.findChildViewById(rootView, id);
      if (edtExpTime == null) {
        break missingId;
      }

      id = ResourceIds.edtFromAccount;
      AppCompatEditText edtFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtFromAccount == null) {
        break missingId;
      }

      id = ResourceIds.edtRemarks;
      AppCompatEditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = ResourceIds.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = ResourceIds.edtToUpiNumber;
      AppCompatEditText edtToUpiNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtToUpiNumber == null) {
        break missingId;
      }

      id = ResourceIds.imgCloseSearch;
      AppCompatImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = ResourceIds.ivBhimLogo;
      ImageView ivBhimLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBhimLogo == null) {
        break missingId;
      }

      id = ResourceIds.llUpiNumber;
      LinearLayout llUpiNumber = ViewBindings.findChildViewById(rootView, id);
      if (llUpiNumber == null) {
        break missingId;
      }

      id = ResourceIds.lnrDetails;
      LinearLayout lnrDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrDetails == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to ToolbarLayoutBinding.bind rather than
      // stored directly.
      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs as soon as the toolbar is found, before the eight text-view lookups that follow, so
      // it does its work even when one of those later lookups then fails.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtAmount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = ResourceIds.txtCollectFrom;
      AppCompatTextView txtCollectFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectFrom == null) {
        break missingId;
      }

      id = ResourceIds.txtDepositTo;
      AppCompatTextView txtDepositTo = ViewBindings.findChildViewById(rootView, id);
      if (txtDepositTo == null) {
        break missingId;
      }

      id = ResourceIds.txtExpTime;
      AppCompatTextView txtExpTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExpTime == null) {
        break missingId;
      }

      id = ResourceIds.txtRemarks;
      AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectAccount;
      AppCompatTextView txtSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtValidateUpi;
      AppCompatTextView txtValidateUpi = ViewBindings.findChildViewById(rootView, id);
      if (txtValidateUpi == null) {
        break missingId;
      }

      id = ResourceIds.txtValidatedName;
      AppCompatTextView txtValidatedName = ViewBindings.findChildViewById(rootView, id);
      if (txtValidatedName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the ConstraintLayout cast is the last
      // check, so a root of another type fails with ClassCastException only after its children all
      // resolve.
      return new PayRequestBinding((ConstraintLayout) rootView, btnSubmit, edtAmount, edtCollectFrom,
          edtDepositTo, edtExpTime, edtFromAccount, edtRemarks, edtSearch, edtToUpiNumber,
          imgCloseSearch, ivBhimLogo, llUpiNumber, lnrDetails, binding_toolbar, txtAmount,
          txtCollectFrom, txtDepositTo, txtExpTime, txtRemarks, txtSelectAccount, txtValidateUpi,
          txtValidatedName);
    }
    // Only the break paths get here; the numeric id becomes a readable resource name and a
    // NullPointerException is raised with it, so no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
