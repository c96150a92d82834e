/*
 * Holds typed references to the children of one screen layout: nineteen edit texts, twenty text
 * views, a checkbox, a button, two LinearLayout containers and a toolbar. The static bind method
 * builds instances. It looks up a fixed list of child ids under a given root view, stops at the
 * first id that is absent and reports it, and otherwise passes every view it found to the
 * constructor in one positional call. The toolbar child is not kept as a raw view; it is wrapped
 * in its own ToolbarLayoutBinding, and its inner views are reached through that nested object.
 * Nothing here inflates a layout, so the caller must already hold an inflated view tree.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor. An instance therefore stays tied to the
 * view tree it was bound to, and a re-inflated layout needs a new bind call.
 */
public final class SendMoneyBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and not a looked-up child. Callers
   * read this public field directly to reach the layout's top view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatCheckBox checkboxConsent;

  @NonNull
  public final AppCompatEditText edtAmount;

  @NonNull
  public final AppCompatEditText edtEnTipsAmount;

  @NonNull
  public final AppCompatEditText edtFromAccount;

  @NonNull
  public final AppCompatEditText edtFromVpa;

  @NonNull
  public final AppCompatEditText edtGSTINCENTIVE;

  @NonNull
  public final AppCompatEditText edtGSTPCT;

  @NonNull
  public final AppCompatEditText edtGstIn;

  @NonNull
  public final AppCompatEditText edtInvoice;

  @NonNull
  public final AppCompatEditText edtInvoiceCESS;

  @NonNull
  public final AppCompatEditText edtInvoiceCGST;

  @NonNull
  public final AppCompatEditText edtInvoiceDate;

  @NonNull
  public final AppCompatEditText edtInvoiceGST;

  @NonNull
  public final AppCompatEditText edtInvoiceIGST;

  @NonNull
  public final AppCompatEditText edtInvoiceName;

  @NonNull
  public final AppCompatEditText edtInvoiceSGST;

  @NonNull
  public final AppCompatEditText edtMerchantName;

  @NonNull
  public final AppCompatEditText edtRefId;

  @NonNull
  public final AppCompatEditText edtRemarks;

  @NonNull
  public final AppCompatEditText edtToVpa;

  @NonNull
  public final LinearLayout lnrReference;

  @NonNull
  public final LinearLayout lnrVerifyUPI;

  /**
   * A nested binding rather than a view. It comes from ToolbarLayoutBinding.bind on the child with
   * the toolbar id, so the toolbar's inner views are read through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtEnTipsAmount;

  @NonNull
  public final AppCompatTextView txtFromVpa;

  @NonNull
  public final AppCompatTextView txtGSTINCENTIVE;

  @NonNull
  public final AppCompatTextView txtGSTPCT;

  @NonNull
  public final AppCompatTextView txtGstIn;

  @NonNull
  public final AppCompatTextView txtInvoice;

  @NonNull
  public final AppCompatTextView txtInvoiceCESST;

  @NonNull
  public final AppCompatTextView txtInvoiceCGST;

  @NonNull
  public final AppCompatTextView txtInvoiceDate;

  @NonNull
  public final AppCompatTextView txtInvoiceGST;

  @NonNull
  public final AppCompatTextView txtInvoiceIGST;

  @NonNull
  public final AppCompatTextView txtInvoiceName;

  @NonNull
  public final AppCompatTextView txtInvoiceSGST;

  @NonNull
  public final AppCompatTextView txtMerchantName;

  @NonNull
  public final AppCompatTextView txtRemarks;

  @NonNull
  public final AppCompatTextView txtSelectAccount;

  @NonNull
  public final AppCompatTextView txtToVpa;

  @NonNull
  public final AppCompatTextView txtValidateUpi;

  @NonNull
  public final AppCompatTextView txtValidatedName;

  public SendMoneyBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnProceed,
      @NonNull AppCompatCheckBox checkboxConsent, @NonNull AppCompatEditText edtAmount,
      @NonNull AppCompatEditText edtEnTipsAmount, @NonNull AppCompatEditText edtFromAccount,
      @NonNull AppCompatEditText edtFromVpa, @NonNull AppCompatEditText edtGSTINCENTIVE,
      @NonNull AppCompatEditText edtGSTPCT, @NonNull AppCompatEditText edtGstIn,
      @NonNull AppCompatEditText edtInvoice, @NonNull AppCompatEditText edtInvoiceCESS,
      @NonNull AppCompatEditText edtInvoiceCGST, @NonNull AppCompatEditText edtInvoiceDate,
      @NonNull AppCompatEditText edtInvoiceGST, @NonNull AppCompatEditText edtInvoiceIGST,
      @NonNull AppCompatEditText edtInvoiceName, @NonNull AppCompatEditText edtInvoiceSGST,
      @NonNull AppCompatEditText edtMerchantName, @NonNull AppCompatEditText edtRefId,
      @NonNull AppCompatEditText edtRemarks, @NonNull AppCompatEditText edtToVpa,
      @NonNull LinearLayout lnrReference, @NonNull LinearLayout lnrVerifyUPI,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView txtAmount,
      @NonNull AppCompatTextView txtEnTipsAmount, @NonNull AppCompatTextView txtFromVpa,
      @NonNull AppCompatTextView txtGSTINCENTIVE, @NonNull AppCompatTextView txtGSTPCT,
      @NonNull AppCompatTextView txtGstIn, @NonNull AppCompatTextView txtInvoice,
      @NonNull AppCompatTextView txtInvoiceCESST, @NonNull AppCompatTextView txtInvoiceCGST,
      @NonNull AppCompatTextView txtInvoiceDate, @NonNull AppCompatTextView txtInvoiceGST,
      @NonNull AppCompatTextView txtInvoiceIGST, @NonNull AppCompatTextView txtInvoiceName,
      @NonNull AppCompatTextView txtInvoiceSGST, @NonNull AppCompatTextView txtMerchantName,
      @NonNull AppCompatTextView txtRemarks, @NonNull AppCompatTextView txtSelectAccount,
      @NonNull AppCompatTextView txtToVpa, @NonNull AppCompatTextView txtValidateUpi,
      @NonNull AppCompatTextView txtValidatedName) {
    // The order of these assignments has no effect on behaviour; only the parameter order matters
    // to callers.
    this.root = root;
    this.btnProceed = btnProceed;
    this.checkboxConsent = checkboxConsent;
    this.edtAmount = edtAmount;
    this.edtEnTipsAmount = edtEnTipsAmount;
    this.edtFromAccount = edtFromAccount;
    this.edtFromVpa = edtFromVpa;
    this.edtGSTINCENTIVE = edtGSTINCENTIVE;
    this.edtGSTPCT = edtGSTPCT;
    this.edtGstIn = edtGstIn;
    this.edtInvoice = edtInvoice;
    this.edtInvoiceCESS = edtInvoiceCESS;
    this.edtInvoiceCGST = edtInvoiceCGST;
    this.edtInvoiceDate = edtInvoiceDate;
    this.edtInvoiceGST = edtInvoiceGST;
    this.edtInvoiceIGST = edtInvoiceIGST;
    this.edtInvoiceName = edtInvoiceName;
    this.edtInvoiceSGST = edtInvoiceSGST;
    this.edtMerchantName = edtMerchantName;
    this.edtRefId = edtRefId;
    this.edtRemarks = edtRemarks;
    this.edtToVpa = edtToVpa;
    this.lnrReference = lnrReference;
    this.lnrVerifyUPI = lnrVerifyUPI;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtEnTipsAmount = txtEnTipsAmount;
    this.txtFromVpa = txtFromVpa;
    this.txtGSTINCENTIVE = txtGSTINCENTIVE;
    this.txtGSTPCT = txtGSTPCT;
    this.txtGstIn = txtGstIn;
    this.txtInvoice = txtInvoice;
    this.txtInvoiceCESST = txtInvoiceCESST;
    this.txtInvoiceCGST = txtInvoiceCGST;
    this.txtInvoiceDate = txtInvoiceDate;
    this.txtInvoiceGST = txtInvoiceGST;
    this.txtInvoiceIGST = txtInvoiceIGST;
    this.txtInvoiceName = txtInvoiceName;
    this.txtInvoiceSGST = txtInvoiceSGST;
    this.txtMerchantName = txtMerchantName;
    this.txtRemarks = txtRemarks;
    this.txtSelectAccount = txtSelectAccount;
    this.txtToVpa = txtToVpa;
    this.txtValidateUpi = txtValidateUpi;
    this.txtValidatedName = txtValidatedName;
  }

  /**
   * Resolves every required child of rootView by id and returns a filled binding, or throws if any
   * child is absent. rootView must be a ConstraintLayout. Otherwise the cast in the return
   * statement throws ClassCastException, and that happens only after all lookups have succeeded.
   */
  @NonNull
  public static SendMoneyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still holds the id of the view that
    // was not found, and the error message after the block relies on that.
    int id;
    // This labeled block serves as an early exit. Each failed lookup breaks out of it, skips the
    // return and falls through to the throw below. When every lookup succeeds, the block ends in
    // the return instead.
    missingId: {
      // Lookups run in the same order as the constructor parameters, so the reported id is always
      // the first missing one in that order. For example, if both edtAmount and txtAmount are
      // absent, id still equals the edtAmount id when the break fires, and edtAmount is the name
      // reported.
      id = com.cysazo.upi.psp.ResourceIds.btnProceed;
      // findChildViewById returns null when no view below rootView carries the id. The type is
      // inferred from the variable, so a found view of an incompatible class fails here with
      // ClassCastException rather than taking the break.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.checkbox_consent;
      AppCompatCheckBox checkboxConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConsent == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtAmount;
      AppCompatEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtEnTipsAmount;
      AppCompatEditText edtEnTipsAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtEnTipsAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtFromAccount;
      AppCompatEditText edtFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtFromAccount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtFromVpa;
      AppCompatEditText edtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtFromVpa == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtGSTINCENTIVE;
      AppCompatEditText edtGSTINCENTIVE = ViewBindings.findChildViewById(rootView, id);
      if (edtGSTINCENTIVE == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtGSTPCT;
      AppCompatEditText edtGSTPCT = ViewBindings.findChildViewById(rootView, id);
      if (edtGSTPCT == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtGstIn;
      AppCompatEditText edtGstIn = ViewBindings.findChildViewById(rootView, id);
      if (edtGstIn == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtInvoice;
      AppCompatEditText edtInvoice = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoice == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtInvoiceCESS;
      AppCompatEditText edtInvoiceCESS = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceCESS == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtInvoiceCGST;
      AppCompatEditText edtInvoiceCGST = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceCGST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtInvoiceDate;
      AppCompatEditText edtInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceDate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtInvoiceGST;
      AppCompatEditText edtInvoiceGST = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceGST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtInvoiceIGST;
      AppCompatEditText edtInvoiceIGST = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceIGST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtInvoiceName;
      AppCompatEditText edtInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtInvoiceSGST;
      AppCompatEditText edtInvoiceSGST = ViewBindings.findChildViewById(rootView, id);
      if (edtInvoiceSGST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtMerchantName;
      AppCompatEditText edtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (edtMerchantName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtRefId;
      AppCompatEditText edtRefId = ViewBindings.findChildViewById(rootView, id);
      if (edtRefId == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtRemarks;
      AppCompatEditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtToVpa;
      AppCompatEditText edtToVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtToVpa == null) {
        break missingId;
      }

      // The two LinearLayout containers are required too: bind throws if either is absent, even
      // when every input field is present.
      id = com.cysazo.upi.psp.ResourceIds.lnrReference;
      LinearLayout lnrReference = ViewBindings.findChildViewById(rootView, id);
      if (lnrReference == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrVerifyUPI;
      LinearLayout lnrVerifyUPI = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerifyUPI == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because only its presence is checked here; the
      // nested binding on the next step resolves its inner views.
      id = com.cysazo.upi.psp.ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call runs only after the null check, so it never receives null from this path. Any
      // exception it raises for missing inner views propagates straight out of this bind and does
      // not pass through the missingId break.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = com.cysazo.upi.psp.ResourceIds.txtAmount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtEnTipsAmount;
      AppCompatTextView txtEnTipsAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtEnTipsAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtFromVpa;
      AppCompatTextView txtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtFromVpa == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtGSTINCENTIVE;
      AppCompatTextView txtGSTINCENTIVE = ViewBindings.findChildViewById(rootView, id);
      if (txtGSTINCENTIVE == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtGSTPCT;
      AppCompatTextView txtGSTPCT = ViewBindings.findChildViewById(rootView, id);
      if (txtGSTPCT == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtGstIn;
      AppCompatTextView txtGstIn = ViewBindings.findChildViewById(rootView, id);
      if (txtGstIn == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtInvoice;
      AppCompatTextView txtInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoice == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtInvoiceCESST;
      AppCompatTextView txtInvoiceCESST = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceCESST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtInvoiceCGST;
      AppCompatTextView txtInvoiceCGST = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceCGST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtInvoiceDate;
      AppCompatTextView txtInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceDate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtInvoiceGST;
      AppCompatTextView txtInvoiceGST = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceGST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtInvoiceIGST;
      AppCompatTextView txtInvoiceIGST = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceIGST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtInvoiceName;
      AppCompatTextView txtInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtInvoiceSGST;
      AppCompatTextView txtInvoiceSGST = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceSGST == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtMerchantName;
      AppCompatTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtRemarks;
      AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtSelectAccount;
      AppCompatTextView txtSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAccount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtToVpa;
      AppCompatTextView txtToVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtToVpa == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtValidateUpi;
      AppCompatTextView txtValidateUpi = ViewBindings.findChildViewById(rootView, id);
      if (txtValidateUpi == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds have all 44 looked-up children been found,
      // and the constructor call below is reached.
      id = com.cysazo.upi.psp.ResourceIds.txtValidatedName;
      AppCompatTextView txtValidatedName = ViewBindings.findChildViewById(rootView, id);
      if (txtValidatedName == null) {
        break missingId;
      }

      // rootView itself fills the root slot after the cast, and the toolbar slot receives the
      // nested binding_toolbar, not the raw toolbar view.
      return new SendMoneyBinding((ConstraintLayout) rootView, btnProceed, checkboxConsent,
          edtAmount, edtEnTipsAmount, edtFromAccount, edtFromVpa, edtGSTINCENTIVE, edtGSTPCT,
          edtGstIn, edtInvoice, edtInvoiceCESS, edtInvoiceCGST, edtInvoiceDate, edtInvoiceGST,
          edtInvoiceIGST, edtInvoiceName, edtInvoiceSGST, edtMerchantName, edtRefId, edtRemarks,
          edtToVpa, lnrReference, lnrVerifyUPI, binding_toolbar, txtAmount, txtEnTipsAmount,
          txtFromVpa, txtGSTINCENTIVE, txtGSTPCT, txtGstIn, txtInvoice, txtInvoiceCESST,
          txtInvoiceCGST, txtInvoiceDate, txtInvoiceGST, txtInvoiceIGST, txtInvoiceName,
          txtInvoiceSGST, txtMerchantName, txtRemarks, txtSelectAccount, txtToVpa, txtValidateUpi,
          txtValidatedName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name; a missing edtRefId, for example, gives a message ending in
    // id/edtRefId, which names the layout entry at fault.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers that catch that type will also
    // catch a layout missing one of these children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
