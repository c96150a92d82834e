/*
 * Wraps an inflated beneficiary-detail view tree rooted in a ConstraintLayout, exposing 16 of its
 * descendants as non-null final fields, with the toolbar held as a nested ToolbarLayoutBinding.
 * bind walks the IDs in a fixed order, stops at the first one that is not found, and throws a
 * NullPointerException naming that resource. Otherwise it passes every reference to the
 * constructor in one call.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class BeneficiaryDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, not as a button class; it holds whatever view carries the btnDelete ID.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout ifscLayout;

  @NonNull
  public final LinearLayout requestMoneyLayout;

  @NonNull
  public final LinearLayout sendMoneyLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout upiIdLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Nested binding for the toolbar subtree, built inside bind from the view with ID toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView beneAccountText;

  @NonNull
  public final AppCompatTextView beneIfscText;

  @NonNull
  public final AppCompatTextView beneNameText;

  @NonNull
  public final AppCompatTextView beneNicknameText;

  @NonNull
  public final AppCompatTextView beneVpaText;

  /**
   * A plain TextView bound from txtFName, unlike the AppCompatTextView fields above it.
   */
  @NonNull
  public final TextView firstNameText;

  /**
   * Assigns the 17 arguments to fields one to one, with no validation. Several parameters share
   * LinearLayout or AppCompatTextView, so a swapped argument would compile and attach the wrong
   * view to a field.
   */
  public BeneficiaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteButton, @NonNull LinearLayout ifscLayout,
      @NonNull LinearLayout requestMoneyLayout, @NonNull LinearLayout sendMoneyLayout,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout accountLayout, @NonNull LinearLayout upiIdLayout,
      @NonNull LinearLayout detailsLayout, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView beneAccountText, @NonNull AppCompatTextView beneIfscText,
      @NonNull AppCompatTextView beneNameText, @NonNull AppCompatTextView beneNicknameText,
      @NonNull AppCompatTextView beneVpaText, @NonNull TextView firstNameText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.ifscLayout = ifscLayout;
    this.requestMoneyLayout = requestMoneyLayout;
    this.sendMoneyLayout = sendMoneyLayout;
    this.deleteLayout = deleteLayout;
    this.linearLayout = linearLayout;
    this.accountLayout = accountLayout;
    this.upiIdLayout = upiIdLayout;
    this.detailsLayout = detailsLayout;
    this.toolbar = toolbar;
    this.beneAccountText = beneAccountText;
    this.beneIfscText = beneIfscText;
    this.beneNameText = beneNameText;
    this.beneNicknameText = beneNicknameText;
    this.beneVpaText = beneVpaText;
    this.firstNameText = firstNameText;
  }

  /**
   * rootView must be a ConstraintLayout; that cast happens only in the final return, after all 16
   * lookups pass.
   */
  @NonNull
  public static BeneficiaryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before the lookup keeps the error path accurate: if btnDelete is missing, the
      // break leaves id at btnDelete and that name is reported.
      id = ResourceIds.btnDelete;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ResourceIds.lIFSC;
      LinearLayout ifscLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifscLayout == null) {
        break missingId;
      }

      id = ResourceIds.lay_requestMoney;
      LinearLayout requestMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestMoneyLayout == null) {
        break missingId;
      }

      id = ResourceIds.lay_sendMoney;
      LinearLayout sendMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyLayout == null) {
        break missingId;
      }

      id = ResourceIds.layout_delete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = ResourceIds.layout_linear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.llAccount;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = ResourceIds.llUPIID;
      LinearLayout upiIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiIdLayout == null) {
        break missingId;
      }

      id = ResourceIds.lnrDetails;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Fetched as a plain View, since the toolbar is wrapped by its own binding rather than
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before txtBeneAccount and the lookups after it, so an exception from here propagates
      // at once. If a later lookup breaks instead, this sub-binding is discarded.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtBeneAccount;
      AppCompatTextView beneAccountText = ViewBindings.findChildViewById(rootView, id);
      if (beneAccountText == null) {
        break missingId;
      }

      id = ResourceIds.txtBeneIFSC;
      AppCompatTextView beneIfscText = ViewBindings.findChildViewById(rootView, id);
      if (beneIfscText == null) {
        break missingId;
      }

      id = ResourceIds.txtBeneName;
      AppCompatTextView beneNameText = ViewBindings.findChildViewById(rootView, id);
      if (beneNameText == null) {
        break missingId;
      }

      id = ResourceIds.txtBeneNickname;
      AppCompatTextView beneNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (beneNicknameText == null) {
        break missingId;
      }

      id = ResourceIds.txtBeneVpa;
      AppCompatTextView beneVpaText = ViewBindings.findChildViewById(rootView, id);
      if (beneVpaText == null) {
        break missingId;
      }

      id = ResourceIds.txtFName;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ConstraintLayout here, and any other root type
      // fails with ClassCastException.
      return new BeneficiaryDetailBinding((ConstraintLayout) rootView, deleteButton, ifscLayout,
          requestMoneyLayout, sendMoneyLayout, deleteLayout, linearLayout, accountLayout,
          upiIdLayout, detailsLayout, binding_toolbar, beneAccountText, beneIfscText, beneNameText,
          beneNicknameText, beneVpaText, firstNameText);
    }
    // Reached only through a break, with id still holding the failing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
