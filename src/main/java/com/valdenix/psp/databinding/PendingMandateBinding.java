/*
 * Collects 21 views of a screen: selection fields for a debit account and a VPA, a confirm card, a
 * list of requests with an empty-state text, name and VPA texts, a submit button and an included
 * toolbar. bind is the entry point. It looks up each id from ResourceIds beneath the given root in
 * a fixed order and leaves a labelled block on the first null. It wraps the toolbar view in its
 * own ToolbarLayoutBinding and, on success, casts the root and calls the constructor. The
 * resulting object only holds references into that view tree, so all view state stays in the
 * views.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Typed view references for a payment request screen, filled once by bind. Fields are final, so a
 * new view tree needs a new binding.
 */
public final class PendingMandateBinding {

  /**
   * Named root rather than rootView as in the other bindings. It is the view given to bind, cast
   * to ConstraintLayout, and every other view here was found beneath it.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * First id looked up in bind. If a layout without any of these ids is passed, this is the view
   * the error names.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton btnSubmitRequest;

  /**
   * This is a CardView despite the cl prefix. Field types follow the view classes in the layout,
   * not the naming.
   */
  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView clDebitView;

  /**
   * Unlike clDebitView, this one is a ConstraintLayout, as its field type shows.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSelectVpa;

  /**
   * Second CardView after clDebitView. Both have the same type, so swapping them in the
   * constructor call would compile and store the wrong card.
   */
  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cvConfirmCard;

  /**
   * The binding stores the edit field only and attaches no listener, so any typing or tap handling
   * is wired by whoever holds this binding.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtSelectDebitAccount;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtSelectVpa;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAccDropdown;

  /**
   * Typed LinearLayout, so the view with id lay_bene_name must be that class in the layout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layBeneName;

  /**
   * This is the list view only; the binding sets no adapter or layout manager on it.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRequests;

  /**
   * Holds the nested binding, not the toolbar view that bind found at ResourceIds.toolbar.
   */
  @androidx.annotation.NonNull
  public final com.valdenix.psp.databinding.ToolbarLayoutBinding toolbar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCompPage;

  /**
   * Two pairs share a type: txtFromNameCH with txtFromname, and txtToNameCH with txtToName. Within
   * each pair both are AppCompatTextView, so only the constructor order keeps them apart.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtFromNameCH;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtFromVPA;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtFromname;

  /**
   * Kept next to rvRequests. The binding sets no visibility on either, so showing one or the other
   * is up to the caller.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtNoRequests;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSelectDebit;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSelectVpa;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSetAmt;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtToName;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtToNameCH;

  /**
   * Last id checked in bind; it is reached only after the 20 earlier lookups and the toolbar
   * binding succeeded.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtToVPA;

  /**
   * Performs no null checks. The non-null promise on the fields depends on callers going through
   * bind, which passes arguments only after every lookup succeeded.
   */
  public PendingMandateBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton btnSubmitRequest,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView clDebitView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clSelectVpa,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView cvConfirmCard,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatEditText edtSelectDebitAccount,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatEditText edtSelectVpa,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivAccDropdown,
      @androidx.annotation.NonNull android.widget.LinearLayout layBeneName,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvRequests,
      @androidx.annotation.NonNull com.valdenix.psp.databinding.ToolbarLayoutBinding toolbar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtCompPage,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtFromNameCH,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtFromVPA,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtFromname,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtNoRequests,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtSelectDebit,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtSelectVpa,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtSetAmt,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtToName,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtToNameCH,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtToVPA) {
    // The parameter is rootView but the field is root, so this is the one assignment whose names
    // differ.
    this.root = rootView;
    this.btnSubmitRequest = btnSubmitRequest;
    this.clDebitView = clDebitView;
    this.clSelectVpa = clSelectVpa;
    this.cvConfirmCard = cvConfirmCard;
    this.edtSelectDebitAccount = edtSelectDebitAccount;
    this.edtSelectVpa = edtSelectVpa;
    this.ivAccDropdown = ivAccDropdown;
    this.layBeneName = layBeneName;
    this.rvRequests = rvRequests;
    this.toolbar = toolbar;
    this.txtCompPage = txtCompPage;
    this.txtFromNameCH = txtFromNameCH;
    this.txtFromVPA = txtFromVPA;
    this.txtFromname = txtFromname;
    this.txtNoRequests = txtNoRequests;
    this.txtSelectDebit = txtSelectDebit;
    this.txtSelectVpa = txtSelectVpa;
    this.txtSetAmt = txtSetAmt;
    this.txtToName = txtToName;
    this.txtToNameCH = txtToNameCH;
    this.txtToVPA = txtToVPA;
  }

  /**
   * Ends in one of four ways. A missing id gives NullPointerException. A view of the wrong class,
   * or a root that is not a ConstraintLayout, gives ClassCastException. Any exception from
   * ToolbarLayoutBinding.bind passes through. Only full success returns a binding.
   */
  @androidx.annotation.NonNull
  public static PendingMandateBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves it naming the absent view. When
      // several are absent, only the first in this order is reported.
      id = com.cysazo.upi.psp.ResourceIds.btnSubmitRequest;
      // rootView is only searched and never modified here, so a failed bind leaves the view tree
      // as it was.
      androidx.appcompat.widget.AppCompatButton btnSubmitRequest = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.clDebitView;
      // The inferred result type must match the view's class. A view with this id but of another
      // class throws ClassCastException instead of being reported missing.
      androidx.cardview.widget.CardView clDebitView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clDebitView == null) {
        break missingId;
      }

      // Each block repeats one pattern: set id, look up, break on null. A new view must follow it
      // with its id set before the lookup, or a failure would report the previous view's name.
      id = com.cysazo.upi.psp.ResourceIds.clSelectVpa;
      androidx.constraintlayout.widget.ConstraintLayout clSelectVpa = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clSelectVpa == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.cvConfirmCard;
      androidx.cardview.widget.CardView cvConfirmCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvConfirmCard == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtSelectDebitAccount;
      androidx.appcompat.widget.AppCompatEditText edtSelectDebitAccount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtSelectDebitAccount == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.edtSelectVpa;
      androidx.appcompat.widget.AppCompatEditText edtSelectVpa = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtSelectVpa == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.ivAccDropdown;
      androidx.appcompat.widget.AppCompatImageView ivAccDropdown = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAccDropdown == null) {
        break missingId;
      }

      // The layout id is lay_bene_name while the field is layBeneName. Only this constant decides
      // which view is found, so renaming the field changes nothing here.
      id = com.cysazo.upi.psp.ResourceIds.lay_bene_name;
      android.widget.LinearLayout layBeneName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layBeneName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.rvRequests;
      androidx.recyclerview.widget.RecyclerView rvRequests = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.toolbar;
      // Found as a plain View and wrapped at once, because the field stores a ToolbarLayoutBinding
      // rather than the view. The wrapper is built before the text views below are looked up.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // From here on only text views are checked, in the order the fields are declared.
      id = com.cysazo.upi.psp.ResourceIds.txtCompPage;
      androidx.appcompat.widget.AppCompatTextView txtCompPage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtCompPage == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtFromNameCH;
      androidx.appcompat.widget.AppCompatTextView txtFromNameCH = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFromNameCH == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtFromVPA;
      androidx.appcompat.widget.AppCompatTextView txtFromVPA = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFromVPA == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtFromname;
      androidx.appcompat.widget.AppCompatTextView txtFromname = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFromname == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtNoRequests;
      androidx.appcompat.widget.AppCompatTextView txtNoRequests = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtNoRequests == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtSelectDebit;
      androidx.appcompat.widget.AppCompatTextView txtSelectDebit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSelectDebit == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtSelectVpa;
      androidx.appcompat.widget.AppCompatTextView txtSelectVpa = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSelectVpa == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtSetAmt;
      androidx.appcompat.widget.AppCompatTextView txtSetAmt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSetAmt == null) {
        break missingId;
      }

      // Example: with txtToName and txtToVPA both missing, the break happens here. txtToNameCH and
      // txtToVPA are never looked up, and the message names txtToName.
      id = com.cysazo.upi.psp.ResourceIds.txtToName;
      androidx.appcompat.widget.AppCompatTextView txtToName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtToName == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtToNameCH;
      androidx.appcompat.widget.AppCompatTextView txtToNameCH = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtToNameCH == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtToVPA;
      androidx.appcompat.widget.AppCompatTextView txtToVPA = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtToVPA == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // only after all 21 lookups passed.
      return new PendingMandateBinding((ConstraintLayout) rootView, btnSubmitRequest, clDebitView,
          clSelectVpa, cvConfirmCard, edtSelectDebitAccount, edtSelectVpa, ivAccDropdown,
          layBeneName, rvRequests, binding_toolbar, txtCompPage, txtFromNameCH, txtFromVPA,
          txtFromname, txtNoRequests, txtSelectDebit, txtSelectVpa, txtSetAmt, txtToName,
          txtToNameCH, txtToVPA);
    }
    // Turns the numeric id into its "package:type/entry" name, for example ending in
    // ":id/txtToVPA", so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers to handle it; a missing view ends the
    // calling code unless it catches NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
