/*
 * Gives typed access to one layout's input fields, labels and containers. bind checks, in a fixed
 * order, that every required child exists under the given root. It then either builds the binding
 * with all of them or throws on the first child that is absent. The toolbar child is wrapped in
 * its own ToolbarLayoutBinding before the remaining lookups continue. There is no inflate method,
 * so the caller supplies a root that is already inflated and is a ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class ProceedPaymentBinding {
  /**
   * Root of the bound tree, the same object passed to bind after a cast; callers use this field
   * directly, since the class has no getRoot.
   */
  public final ConstraintLayout rootView;

  public final AppCompatButton btnProceed;

  public final CardView cvTabOptions;

  public final AppCompatEditText edtAmount;

  public final AppCompatEditText edtFromVpa;

  public final AppCompatEditText edtIfsc;

  public final AppCompatEditText edtNameBene;

  public final AppCompatEditText edtRemarks;

  public final AppCompatEditText edtSearch;

  public final AppCompatEditText edtSelectFromAccount;

  public final AppCompatEditText edtSelectToAccount;

  public final AppCompatEditText edtToAccount;

  public final AppCompatEditText edtToUpiNumber;

  public final AppCompatEditText edtToVpa;

  public final AppCompatImageView imgCloseSearch;

  public final ImageView ivBhimUPI;

  public final LinearLayout llUpiNumber;

  public final LinearLayout lnrBeneficiaryName;

  public final LinearLayout lnrDetails;

  public final LinearLayout lnrOptions;

  public final LinearLayout lnrPayToAccount;

  /**
   * Unlike the neighbouring lnr fields, this one is a ConstraintLayout, and the layout's view with
   * this id must be one too, or bind fails with ClassCastException.
   */
  public final ConstraintLayout lnrPayToSelf;

  public final LinearLayout lnrPayToVpa;

  /**
   * Nested binding for the toolbar child rather than the view itself.
   */
  public final ToolbarLayoutBinding toolbar;

  public final AppCompatTextView txtAmount;

  public final AppCompatTextView txtFromToAccount;

  public final AppCompatTextView txtFromVpa;

  public final AppCompatTextView txtNameBene;

  public final AppCompatTextView txtPayToAccount;

  public final AppCompatTextView txtPayToSelf;

  public final AppCompatTextView txtPayToVpa;

  public final AppCompatTextView txtRemarks;

  public final AppCompatTextView txtSelectToAccount;

  public final AppCompatTextView txtUpihint;

  public final AppCompatTextView txtValidateAcc;

  public final AppCompatTextView txtValidateUpi;

  public final AppCompatTextView txtValidatedName;

  public final AppCompatTextView txtToVpaOrNumber;

  /**
   * Assigns each argument to its field with no checks. Because the list is long and positional,
   * two arguments of the same type can be swapped without a compile error. bind passes its values
   * in exactly this parameter order.
   */
  public ProceedPaymentBinding(ConstraintLayout rootView, AppCompatButton btnProceed,
      CardView cvTabOptions, AppCompatEditText edtAmount, AppCompatEditText edtFromVpa,
      AppCompatEditText edtIfsc, AppCompatEditText edtNameBene, AppCompatEditText edtRemarks,
      AppCompatEditText edtSearch, AppCompatEditText edtSelectFromAccount,
      AppCompatEditText edtSelectToAccount, AppCompatEditText edtToAccount,
      AppCompatEditText edtToUpiNumber, AppCompatEditText edtToVpa,
      AppCompatImageView imgCloseSearch, ImageView ivBhimUPI, LinearLayout llUpiNumber,
      LinearLayout lnrBeneficiaryName, LinearLayout lnrDetails, LinearLayout lnrOptions,
      LinearLayout lnrPayToAccount, ConstraintLayout lnrPayToSelf, LinearLayout lnrPayToVpa,
      ToolbarLayoutBinding toolbar, AppCompatTextView txtAmount, AppCompatTextView txtFromToAccount,
      AppCompatTextView txtFromVpa, AppCompatTextView txtNameBene,
      AppCompatTextView txtPayToAccount, AppCompatTextView txtPayToSelf,
      AppCompatTextView txtPayToVpa, AppCompatTextView txtRemarks,
      AppCompatTextView txtSelectToAccount, AppCompatTextView txtUpihint,
      AppCompatTextView txtValidateAcc, AppCompatTextView txtValidateUpi,
      AppCompatTextView txtValidatedName, AppCompatTextView txtToVpaOrNumber) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cvTabOptions = cvTabOptions;
    this.edtAmount = edtAmount;
    this.edtFromVpa = edtFromVpa;
    this.edtIfsc = edtIfsc;
    this.edtNameBene = edtNameBene;
    this.edtRemarks = edtRemarks;
    this.edtSearch = edtSearch;
    this.edtSelectFromAccount = edtSelectFromAccount;
    this.edtSelectToAccount = edtSelectToAccount;
    this.edtToAccount = edtToAccount;
    this.edtToUpiNumber = edtToUpiNumber;
    this.edtToVpa = edtToVpa;
    this.imgCloseSearch = imgCloseSearch;
    this.ivBhimUPI = ivBhimUPI;
    this.llUpiNumber = llUpiNumber;
    this.lnrBeneficiaryName = lnrBeneficiaryName;
    this.lnrDetails = lnrDetails;
    this.lnrOptions = lnrOptions;
    this.lnrPayToAccount = lnrPayToAccount;
    this.lnrPayToSelf = lnrPayToSelf;
    this.lnrPayToVpa = lnrPayToVpa;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtFromToAccount = txtFromToAccount;
    this.txtFromVpa = txtFromVpa;
    this.txtNameBene = txtNameBene;
    this.txtPayToAccount = txtPayToAccount;
    this.txtPayToSelf = txtPayToSelf;
    this.txtPayToVpa = txtPayToVpa;
    this.txtRemarks = txtRemarks;
    this.txtSelectToAccount = txtSelectToAccount;
    this.txtUpihint = txtUpihint;
    this.txtValidateAcc = txtValidateAcc;
    this.txtValidateUpi = txtValidateUpi;
    this.txtValidatedName = txtValidatedName;
    this.txtToVpaOrNumber = txtToVpaOrNumber;
  }

  @NonNull
  public static ProceedPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the labeled block can name
    // it.
    int id;
    // A null result anywhere breaks out of this block and skips the constructor call. The lookups
    // run in the order listed, so when several views are absent only the first in this order is
    // reported. Example: with both edtIfsc and txtRemarks absent, the break at edtIfsc leaves id
    // as ResourceIds.edtIfsc, and txtRemarks is never searched.
    missingId: {
      id = ResourceIds.btnProceed;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup. In that case this first lookup already fails, and btnProceed
      // is the view reported missing.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = ResourceIds.cvTabOptions;
      CardView cvTabOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvTabOptions == null) {
        break missingId;
      }

      id = ResourceIds.edtAmount;
      // The result type is inferred from this declaration, so the layout's view with this id must
      // be an AppCompatEditText or a subclass; any other class throws ClassCastException here
      // instead of taking the break.
      AppCompatEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = ResourceIds.edtFromVpa;
      AppCompatEditText edtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtFromVpa == null) {
        break missingId;
      }

      id = ResourceIds.edtIfsc;
      AppCompatEditText edtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (edtIfsc == null) {
        break missingId;
      }

      id = ResourceIds.edtNameBene;
      AppCompatEditText edtNameBene = ViewBindings.findChildViewById(rootView, id);
      if (edtNameBene == null) {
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

      id = ResourceIds.edtSelectFromAccount;
      AppCompatEditText edtSelectFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectFromAccount == null) {
        break missingId;
      }

      id = ResourceIds.edtSelectToAccount;
      AppCompatEditText edtSelectToAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectToAccount == null) {
        break missingId;
      }

      id = ResourceIds.edtToAccount;
      AppCompatEditText edtToAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtToAccount == null) {
        break missingId;
      }

      id = ResourceIds.edtToUpiNumber;
      AppCompatEditText edtToUpiNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtToUpiNumber == null) {
        break missingId;
      }

      id = ResourceIds.edtToVpa;
      AppCompatEditText edtToVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtToVpa == null) {
        break missingId;
      }

      id = ResourceIds.imgCloseSearch;
      // The close icon is typed AppCompatImageView, while ivBhimUPI below is a plain ImageView;
      // each declared type must match the class of the layout's view.
      AppCompatImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = ResourceIds.ivBhimUPI;
      ImageView ivBhimUPI = ViewBindings.findChildViewById(rootView, id);
      if (ivBhimUPI == null) {
        break missingId;
      }

      id = ResourceIds.llUpiNumber;
      LinearLayout llUpiNumber = ViewBindings.findChildViewById(rootView, id);
      if (llUpiNumber == null) {
        break missingId;
      }

      id = ResourceIds.lnrBeneficiaryName;
      LinearLayout lnrBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (lnrBeneficiaryName == null) {
        break missingId;
      }

      id = ResourceIds.lnrDetails;
      LinearLayout lnrDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrDetails == null) {
        break missingId;
      }

      id = ResourceIds.lnrOptions;
      LinearLayout lnrOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrOptions == null) {
        break missingId;
      }

      id = ResourceIds.lnrPayToAccount;
      LinearLayout lnrPayToAccount = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayToAccount == null) {
        break missingId;
      }

      id = ResourceIds.lnrPayToSelf;
      // Fetched as ConstraintLayout, not as LinearLayout like the other lnrPayTo containers.
      ConstraintLayout lnrPayToSelf = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayToSelf == null) {
        break missingId;
      }

      id = ResourceIds.lnrPayToVpa;
      LinearLayout lnrPayToVpa = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayToVpa == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Looked up as a plain View because only its nested binding is stored; the raw reference is
      // not kept after ToolbarLayoutBinding.bind wraps it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so the lookups after it run only once
      // it has returned.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtAmount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = ResourceIds.txtFromToAccount;
      AppCompatTextView txtFromToAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtFromToAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtFromVpa;
      AppCompatTextView txtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtFromVpa == null) {
        break missingId;
      }

      id = ResourceIds.txtNameBene;
      AppCompatTextView txtNameBene = ViewBindings.findChildViewById(rootView, id);
      if (txtNameBene == null) {
        break missingId;
      }

      id = ResourceIds.txtPayToAccount;
      AppCompatTextView txtPayToAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtPayToAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtPayToSelf;
      AppCompatTextView txtPayToSelf = ViewBindings.findChildViewById(rootView, id);
      if (txtPayToSelf == null) {
        break missingId;
      }

      id = ResourceIds.txtPayToVpa;
      AppCompatTextView txtPayToVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtPayToVpa == null) {
        break missingId;
      }

      id = ResourceIds.txtRemarks;
      AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectToAccount;
      AppCompatTextView txtSelectToAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectToAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtUpihint;
      AppCompatTextView txtUpihint = ViewBindings.findChildViewById(rootView, id);
      if (txtUpihint == null) {
        break missingId;
      }

      id = ResourceIds.txtValidateAcc;
      AppCompatTextView txtValidateAcc = ViewBindings.findChildViewById(rootView, id);
      if (txtValidateAcc == null) {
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

      // This id comes from the R class directly rather than from ResourceIds. Like the others, it
      // is stored in id before the search, so a miss reports this view's name.
      id = com.cysazo.upi.psp.R.id.txtToVpaOrNumber;
      AppCompatTextView txtToVpaOrNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtToVpaOrNumber == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The root cast to ConstraintLayout comes last, so a
      // wrong root type surfaces as ClassCastException rather than as the missing-view message.
      return new ProceedPaymentBinding((ConstraintLayout) rootView, btnProceed, cvTabOptions,
          edtAmount, edtFromVpa, edtIfsc, edtNameBene, edtRemarks, edtSearch, edtSelectFromAccount,
          edtSelectToAccount, edtToAccount, edtToUpiNumber, edtToVpa, imgCloseSearch, ivBhimUPI,
          llUpiNumber, lnrBeneficiaryName, lnrDetails, lnrOptions, lnrPayToAccount, lnrPayToSelf,
          lnrPayToVpa, binding_toolbar, txtAmount, txtFromToAccount, txtFromVpa, txtNameBene,
          txtPayToAccount, txtPayToSelf, txtPayToVpa, txtRemarks, txtSelectToAccount, txtUpihint,
          txtValidateAcc, txtValidateUpi, txtValidatedName, txtToVpaOrNumber);
    }
    // Turns the id left by the failed lookup into its full resource name. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id, and that exception would
    // then replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the name; for example, a missing txtUpihint gives
    // the fixed prefix followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
