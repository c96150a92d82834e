/*
 * Wraps an already inflated mandate detail view tree in an object whose final fields point
 * straight at its required child views, so screen code can reach them without repeated lookups.
 * The static bind method does all the work: it looks up each child by resource id in a fixed
 * order, stops at the first id that finds nothing, and turns that id into a readable name for the
 * exception it throws. Only when every lookup succeeds does it call the constructor, which just
 * stores the references. The toolbar is the one child held as a nested binding instead of a view.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the view references set once in the constructor, so an instance stays tied
 * to the one view tree it was bound from and must be rebuilt if that tree is inflated again.
 */
public final class MandateDetailBinding {

  /**
   * Set from the rootView given to bind, cast to ConstraintLayout; it is the same object as
   * rootConstraintLayout, since bind passes that one view for both.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Like the other btn fields, declared as a text view; bind casts whatever it finds under the
   * btnExecute id to this type, so a differently typed view there fails with a ClassCastException.
   */
  public final AppCompatTextView btnExecute;

  public final AppCompatTextView btnHistory;

  public final AppCompatTextView btnReactivate;

  public final AppCompatTextView btnRevoke;

  public final AppCompatTextView btnRevokeMandate;

  public final AppCompatTextView btnSuspend;

  public final AppCompatTextView btnUpdate;

  /**
   * Holds the same root reference as rootLayout; bind casts rootView once for this field and once
   * more for rootLayout, and both casts yield the one object.
   */
  public final ConstraintLayout rootConstraintLayout;

  public final FrameLayout frMandateQr;

  /**
   * Declared as a plain ImageView, unlike the AppCompat image views beside it, so the cast in bind
   * accepts any ImageView subclass under that id.
   */
  public final ImageView imgMandateQr;

  public final AppCompatImageView imgQrLogo;

  public final AppCompatImageView ivAppLogo;

  public final LinearLayout llBhimLogo;

  /**
   * The lnr fields are LinearLayout rows; each must be present in the inflated tree for bind to
   * succeed, whatever its visibility.
   */
  public final LinearLayout lnrAmountRule;

  public final LinearLayout lnrDate;

  public final LinearLayout lnrDebitRule;

  public final LinearLayout lnrDownload;

  public final LinearLayout lnrMandateOptions;

  public final LinearLayout lnrNoOfDebits;

  public final LinearLayout lnrNote;

  public final LinearLayout lnrOptions;

  public final LinearLayout lnrPayeeOptions;

  public final LinearLayout lnrQr;

  public final LinearLayout lnrRemainingDebits;

  public final LinearLayout lnrShare;

  public final LinearLayout lnrStatus;

  public final LinearLayout lnrValidity;

  /**
   * A nested binding, not a view: bind finds the toolbar view and passes it to
   * ToolbarLayoutBinding.bind, so its children are reached through this object.
   */
  public final ToolbarLayoutBinding toolbar;

  /**
   * The tx and txt fields are text views; each one is looked up and null checked in bind in the
   * same order as declared here.
   */
  public final AppCompatTextView txUMN;

  public final AppCompatTextView txtAmount;

  public final AppCompatTextView txtAmountRule;

  public final AppCompatTextView txtCreateDate;

  public final AppCompatTextView txtDebitRule;

  public final AppCompatTextView txtEndDate;

  public final AppCompatTextView txtExpiredAfter;

  public final AppCompatTextView txtFrequency;

  public final AppCompatTextView txtMandateName;

  public final AppCompatTextView txtMandateNameQr;

  public final AppCompatTextView txtNoOfDebitsValue;

  public final AppCompatTextView txtNote;

  public final AppCompatTextView txtPayeeName;

  public final AppCompatTextView txtPayeeVpaValue;

  public final AppCompatTextView txtPayerName;

  public final AppCompatTextView txtPayerVpaValue;

  public final AppCompatTextView txtPayerVpaValueQr;

  public final AppCompatTextView txtRrn;

  public final AppCompatTextView txtRemainingDebits;

  public final AppCompatTextView txtScanAndPay;

  public final AppCompatTextView txtShare;

  public final AppCompatTextView txtStartDate;

  public final AppCompatTextView txtStatus;

  public final AppCompatTextView txtTranId;

  public final AppCompatTextView txtValidity;

  /**
   * Kept as a bare View with no cast, so any view type under this id satisfies bind; viewUpdate
   * below is held the same way.
   */
  public final View viewSuspend;

  public final View viewUpdate;

  /**
   * Stores each argument unchanged with no null checks, so the non-null guarantee for every field
   * comes only from bind; a caller building an instance directly must supply matching views in
   * this exact parameter order.
   */
  public MandateDetailBinding(
      ConstraintLayout rootLayout,
      AppCompatTextView btnExecute,
      AppCompatTextView btnHistory,
      AppCompatTextView btnReactivate,
      AppCompatTextView btnRevoke,
      AppCompatTextView btnRevokeMandate,
      AppCompatTextView btnSuspend,
      AppCompatTextView btnUpdate,
      ConstraintLayout rootConstraintLayout2,
      FrameLayout frMandateQr,
      ImageView imgMandateQr,
      AppCompatImageView imgQrLogo,
      AppCompatImageView ivAppLogo,
      LinearLayout llBhimLogo,
      LinearLayout lnrAmountRule,
      LinearLayout lnrDate,
      LinearLayout lnrDebitRule,
      LinearLayout lnrDownload,
      LinearLayout lnrMandateOptions,
      LinearLayout lnrNoOfDebits,
      LinearLayout lnrNote,
      LinearLayout lnrOptions,
      LinearLayout lnrPayeeOptions,
      LinearLayout lnrQr,
      LinearLayout lnrRemainingDebits,
      LinearLayout lnrShare,
      LinearLayout lnrStatus,
      LinearLayout lnrValidity,
      ToolbarLayoutBinding toolbar,
      AppCompatTextView txUMN,
      AppCompatTextView txtAmount,
      AppCompatTextView txtAmountRule,
      AppCompatTextView txtCreateDate,
      AppCompatTextView txtDebitRule,
      AppCompatTextView txtEndDate,
      AppCompatTextView txtExpiredAfter,
      AppCompatTextView txtFrequency,
      AppCompatTextView txtMandateName,
      AppCompatTextView txtMandateNameQr,
      AppCompatTextView txtNoOfDebitsValue,
      AppCompatTextView txtNote,
      AppCompatTextView txtPayeeName,
      AppCompatTextView txtPayeeVpaValue,
      AppCompatTextView txtPayerName,
      AppCompatTextView txtPayerVpaValue,
      AppCompatTextView txtPayerVpaValueQr,
      AppCompatTextView txtRrn,
      AppCompatTextView txtRemainingDebits,
      AppCompatTextView txtScanAndPay,
      AppCompatTextView txtShare,
      AppCompatTextView txtStartDate,
      AppCompatTextView txtStatus,
      AppCompatTextView txtTranId,
      AppCompatTextView txtValidity,
      View viewSuspend,
      View viewUpdate) {
    this.rootLayout = rootLayout;
    this.btnExecute = btnExecute;
    this.btnHistory = btnHistory;
    this.btnReactivate = btnReactivate;
    this.btnRevoke = btnRevoke;
    this.btnRevokeMandate = btnRevokeMandate;
    this.btnSuspend = btnSuspend;
    this.btnUpdate = btnUpdate;
    // The parameter carries a 2 suffix but lands in rootConstraintLayout; bind passes the same
    // cast root here as in the first argument.
    this.rootConstraintLayout = rootConstraintLayout2;
    this.frMandateQr = frMandateQr;
    this.imgMandateQr = imgMandateQr;
    this.imgQrLogo = imgQrLogo;
    this.ivAppLogo = ivAppLogo;
    this.llBhimLogo = llBhimLogo;
    this.lnrAmountRule = lnrAmountRule;
    this.lnrDate = lnrDate;
    this.lnrDebitRule = lnrDebitRule;
    this.lnrDownload = lnrDownload;
    this.lnrMandateOptions = lnrMandateOptions;
    this.lnrNoOfDebits = lnrNoOfDebits;
    this.lnrNote = lnrNote;
    this.lnrOptions = lnrOptions;
    this.lnrPayeeOptions = lnrPayeeOptions;
    this.lnrQr = lnrQr;
    this.lnrRemainingDebits = lnrRemainingDebits;
    this.lnrShare = lnrShare;
    this.lnrStatus = lnrStatus;
    this.lnrValidity = lnrValidity;
    // Takes the already built ToolbarLayoutBinding, not the raw toolbar view.
    this.toolbar = toolbar;
    this.txUMN = txUMN;
    this.txtAmount = txtAmount;
    this.txtAmountRule = txtAmountRule;
    this.txtCreateDate = txtCreateDate;
    this.txtDebitRule = txtDebitRule;
    this.txtEndDate = txtEndDate;
    this.txtExpiredAfter = txtExpiredAfter;
    this.txtFrequency = txtFrequency;
    this.txtMandateName = txtMandateName;
    this.txtMandateNameQr = txtMandateNameQr;
    this.txtNoOfDebitsValue = txtNoOfDebitsValue;
    this.txtNote = txtNote;
    this.txtPayeeName = txtPayeeName;
    this.txtPayeeVpaValue = txtPayeeVpaValue;
    this.txtPayerName = txtPayerName;
    this.txtPayerVpaValue = txtPayerVpaValue;
    this.txtPayerVpaValueQr = txtPayerVpaValueQr;
    this.txtRrn = txtRrn;
    this.txtRemainingDebits = txtRemainingDebits;
    this.txtScanAndPay = txtScanAndPay;
    this.txtShare = txtShare;
    this.txtStartDate = txtStartDate;
    this.txtStatus = txtStatus;
    this.txtTranId = txtTranId;
    this.txtValidity = txtValidity;
    this.viewSuspend = viewSuspend;
    this.viewUpdate = viewUpdate;
  }

  /**
   * Checks the required children one at a time in declaration order and either returns a fully
   * populated instance or throws, never a partial one. Each lookup uses
   * ViewBindings.findChildViewById, which searches the views under rootView rather than rootView
   * itself.
   */
  public static MandateDetailBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the throw at the end turns into a name.
    int id;
    // Any break out of this block skips the return and falls through to the exception below; for
    // example, if btnExecute and btnHistory are found but btnReactivate is not, id holds the
    // btnReactivate id at the break and no later lookup runs.
    missingId: {
      id = com.cysazo.upi.psp.ResourceIds.btnExecute;
      // The cast runs before the null check; a null result casts without error, but a view of
      // another type under this id throws ClassCastException instead of the missing view
      // exception.
      AppCompatTextView btnExecute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExecute == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.btnHistory;
      AppCompatTextView btnHistory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.btnReactivate;
      AppCompatTextView btnReactivate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReactivate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.btnRevoke;
      AppCompatTextView btnRevoke = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.btnRevokeMandate;
      AppCompatTextView btnRevokeMandate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRevokeMandate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.btnSuspend;
      AppCompatTextView btnSuspend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSuspend == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.btnUpdate;
      AppCompatTextView btnUpdate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The root cast happens here, after seven child lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once those seven views have been
      // found; if one of them is missing, the missing view exception comes first.
      ConstraintLayout rootConstraintLayout2 = (ConstraintLayout) rootView;

      // The id constant frMandateQR differs in case from the field frMandateQr, so the two cannot
      // be matched by a plain search on one spelling.
      id = com.cysazo.upi.psp.ResourceIds.frMandateQR;
      FrameLayout frMandateQr = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frMandateQr == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgMandateQr;
      ImageView imgMandateQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMandateQr == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgQRLogo;
      AppCompatImageView imgQrLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQrLogo == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.ivAppLogo;
      AppCompatImageView ivAppLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // The llBhimLogo row is required like every other child; a layout variant without it makes
      // bind throw naming that id.
      id = com.cysazo.upi.psp.ResourceIds.llBhimLogo;
      LinearLayout llBhimLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBhimLogo == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrAmountRule;
      LinearLayout lnrAmountRule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrAmountRule == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrDate;
      LinearLayout lnrDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrDate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrDebitRule;
      LinearLayout lnrDebitRule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrDebitRule == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrDownload;
      LinearLayout lnrDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrDownload == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrMandateOptions;
      LinearLayout lnrMandateOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrMandateOptions == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrNoOfDebits;
      LinearLayout lnrNoOfDebits = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrNoOfDebits == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrNote;
      LinearLayout lnrNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrNote == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrOptions;
      LinearLayout lnrOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrOptions == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrPayeeOptions;
      LinearLayout lnrPayeeOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPayeeOptions == null) {
        break missingId;
      }

      // lnrQr, frMandateQr and imgMandateQr are separate required lookups, so a layout that drops
      // any one of them fails even if the others are present.
      id = com.cysazo.upi.psp.ResourceIds.lnrQr;
      LinearLayout lnrQr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrQr == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrRemainingDebits;
      LinearLayout lnrRemainingDebits = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrRemainingDebits == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrShare;
      LinearLayout lnrShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrStatus;
      LinearLayout lnrStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrStatus == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.lnrValidity;
      LinearLayout lnrValidity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrValidity == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.toolbar;
      // Found as an untyped View because it is not cast here; its type is left to the nested
      // binding built from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested binding at once, before the remaining lookups, so anything that bind
      // call throws surfaces ahead of a missing view further down this list.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);

      // The text view lookups from here to txtValidity follow the same find, cast and null check
      // pattern as the buttons above.
      id = com.cysazo.upi.psp.ResourceIds.txUMN;
      AppCompatTextView txUMN = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txUMN == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtAmount;
      AppCompatTextView txtAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtAmountRule;
      AppCompatTextView txtAmountRule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAmountRule == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtCreateDate;
      AppCompatTextView txtCreateDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCreateDate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtDebitRule;
      AppCompatTextView txtDebitRule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDebitRule == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtEndDate;
      AppCompatTextView txtEndDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtExpiredAfter;
      AppCompatTextView txtExpiredAfter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExpiredAfter == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtFrequency;
      AppCompatTextView txtFrequency = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtMandateName;
      AppCompatTextView txtMandateName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMandateName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtMandateNameQr;
      AppCompatTextView txtMandateNameQr = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMandateNameQr == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtNoOfDebitsValue;
      AppCompatTextView txtNoOfDebitsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfDebitsValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtNote;
      AppCompatTextView txtNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayeeName;
      AppCompatTextView txtPayeeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPayeeName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayeeVpaValue;
      AppCompatTextView txtPayeeVpaValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPayeeVpaValue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayerName;
      AppCompatTextView txtPayerName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPayerName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtPayerVpaValue;
      AppCompatTextView txtPayerVpaValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPayerVpaValue == null) {
        break missingId;
      }

      // Another id whose casing differs from its field: txtPayerVpaValueQR here,
      // txtPayerVpaValueQr in the binding; txtRRN and txtTranID below differ the same way.
      id = com.cysazo.upi.psp.ResourceIds.txtPayerVpaValueQR;
      AppCompatTextView txtPayerVpaValueQr = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPayerVpaValueQr == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtRRN;
      AppCompatTextView txtRrn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRrn == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtRemainingDebits;
      AppCompatTextView txtRemainingDebits = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingDebits == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtScanAndPay;
      AppCompatTextView txtScanAndPay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtScanAndPay == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtShare;
      AppCompatTextView txtShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtStartDate;
      AppCompatTextView txtStartDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtStatus;
      AppCompatTextView txtStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTranID;
      AppCompatTextView txtTranId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTranId == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtValidity;
      AppCompatTextView txtValidity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValidity == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.viewSuspend;
      // No cast is applied, since the field type is View.
      View viewSuspend = ViewBindings.findChildViewById(rootView, id);
      if (viewSuspend == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.viewUpdate;
      View viewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdate == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. rootView is cast a second time for the
      // first argument, so rootLayout and rootConstraintLayout receive the same object; the
      // argument order must track the constructor's parameter order exactly, since many adjacent
      // parameters share a type and a swap would still compile.
      return new MandateDetailBinding((ConstraintLayout) rootView, btnExecute, btnHistory,
          btnReactivate, btnRevoke, btnRevokeMandate, btnSuspend, btnUpdate,
          rootConstraintLayout2, frMandateQr, imgMandateQr, imgQrLogo, ivAppLogo, llBhimLogo,
          lnrAmountRule, lnrDate, lnrDebitRule, lnrDownload, lnrMandateOptions, lnrNoOfDebits,
          lnrNote, lnrOptions, lnrPayeeOptions, lnrQr, lnrRemainingDebits, lnrShare, lnrStatus,
          lnrValidity, toolbarBinding, txUMN, txtAmount, txtAmountRule, txtCreateDate, txtDebitRule,
          txtEndDate, txtExpiredAfter, txtFrequency, txtMandateName, txtMandateNameQr,
          txtNoOfDebitsValue, txtNote, txtPayeeName, txtPayeeVpaValue, txtPayerName, txtPayerVpaValue,
          txtPayerVpaValueQr, txtRrn, txtRemainingDebits, txtScanAndPay, txtShare, txtStartDate,
          txtStatus, txtTranId, txtValidity, viewSuspend, viewUpdate);
    }
    // Runs only after a break, with id set to the failed lookup; getResourceName returns a
    // package:type/entry string and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as an unchecked NullPointerException carrying that resource name, so a
    // caller that wants to recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
