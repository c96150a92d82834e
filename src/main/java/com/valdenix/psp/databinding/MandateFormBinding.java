/*
 * Gives typed, ready-made references to the views of a mandate entry form, resolved once from a
 * root view that the caller has already inflated. The static bind method looks up each child by id
 * in a fixed order and stops at the first id that has no matching view. It then throws an
 * exception naming that id, so only one missing view is reported per call. When every lookup
 * succeeds, it hands all the views to the constructor, which stores them in final fields. The
 * toolbar is an included sub-layout, so its view is found like the others and then wrapped in its
 * own nested binding. The class has no inflate helper, so callers must inflate the layout
 * themselves before calling bind.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Instances are immutable holders: every field is final and is set only in the constructor, so a
 * binding always reflects the view tree it was built from.
 */
public final class MandateFormBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout; callers reach the
   * whole form through this field, since the class has no getRoot method.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox chkShareToPayee;

  @NonNull
  public final AppCompatEditText edtAmount;

  @NonNull
  public final AppCompatEditText edtEndDate;

  @NonNull
  public final AppCompatEditText edtFromVpa;

  @NonNull
  public final AppCompatEditText edtMandateName;

  @NonNull
  public final AppCompatEditText edtMandateNickName;

  @NonNull
  public final AppCompatEditText edtRemarks;

  @NonNull
  public final AppCompatEditText edtSelectAccount;

  @NonNull
  public final AppCompatEditText edtSelectAmountRule;

  @NonNull
  public final AppCompatEditText edtSelectDebitDate;

  @NonNull
  public final AppCompatEditText edtSelectFrequency;

  @NonNull
  public final AppCompatEditText edtStartDate;

  @NonNull
  public final AppCompatEditText edtToVpa;

  @NonNull
  public final AppCompatImageView imgAmountRuleArrow;

  @NonNull
  public final AppCompatImageView imgDebitArrow;

  @NonNull
  public final AppCompatImageView imgFrequencyArrow;

  /**
   * Stores a nested binding rather than the toolbar view, so the toolbar's own child views are
   * reached through this object and are resolved relative to the toolbar, not the form root.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtAmountRule;

  @NonNull
  public final AppCompatTextView txtDebitDate;

  @NonNull
  public final AppCompatTextView txtEndDate;

  @NonNull
  public final AppCompatTextView txtFromVpa;

  @NonNull
  public final AppCompatTextView txtMandateName;

  @NonNull
  public final AppCompatTextView txtMandateNickName;

  @NonNull
  public final AppCompatTextView txtRemarks;

  @NonNull
  public final AppCompatTextView txtSelectAccount;

  @NonNull
  public final AppCompatTextView txtSelectFrequency;

  @NonNull
  public final AppCompatTextView txtStartDate;

  @NonNull
  public final AppCompatTextView txtToVpa;

  @NonNull
  public final AppCompatTextView txtValidateUpi;

  @NonNull
  public final AppCompatTextView txtValidatedName;

  public MandateFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox chkShareToPayee,
      @NonNull AppCompatEditText edtAmount, @NonNull AppCompatEditText edtEndDate,
      @NonNull AppCompatEditText edtFromVpa, @NonNull AppCompatEditText edtMandateName,
      @NonNull AppCompatEditText edtMandateNickName, @NonNull AppCompatEditText edtRemarks,
      @NonNull AppCompatEditText edtSelectAccount, @NonNull AppCompatEditText edtSelectAmountRule,
      @NonNull AppCompatEditText edtSelectDebitDate, @NonNull AppCompatEditText edtSelectFrequency,
      @NonNull AppCompatEditText edtStartDate, @NonNull AppCompatEditText edtToVpa,
      @NonNull AppCompatImageView imgAmountRuleArrow, @NonNull AppCompatImageView imgDebitArrow,
      @NonNull AppCompatImageView imgFrequencyArrow, @NonNull ToolbarLayoutBinding toolbarBinding,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtAmountRule,
      @NonNull AppCompatTextView txtDebitDate, @NonNull AppCompatTextView txtEndDate,
      @NonNull AppCompatTextView txtFromVpa, @NonNull AppCompatTextView txtMandateName,
      @NonNull AppCompatTextView txtMandateNickName, @NonNull AppCompatTextView txtRemarks,
      @NonNull AppCompatTextView txtSelectAccount, @NonNull AppCompatTextView txtSelectFrequency,
      @NonNull AppCompatTextView txtStartDate, @NonNull AppCompatTextView txtToVpa,
      @NonNull AppCompatTextView txtValidateUpi, @NonNull AppCompatTextView txtValidatedName) {
    this.root = rootView;
    this.btnSubmit = btnSubmit;
    this.chkShareToPayee = chkShareToPayee;
    this.edtAmount = edtAmount;
    this.edtEndDate = edtEndDate;
    this.edtFromVpa = edtFromVpa;
    this.edtMandateName = edtMandateName;
    this.edtMandateNickName = edtMandateNickName;
    this.edtRemarks = edtRemarks;
    this.edtSelectAccount = edtSelectAccount;
    this.edtSelectAmountRule = edtSelectAmountRule;
    this.edtSelectDebitDate = edtSelectDebitDate;
    this.edtSelectFrequency = edtSelectFrequency;
    this.edtStartDate = edtStartDate;
    this.edtToVpa = edtToVpa;
    this.imgAmountRuleArrow = imgAmountRuleArrow;
    this.imgDebitArrow = imgDebitArrow;
    this.imgFrequencyArrow = imgFrequencyArrow;
    this.toolbarBinding = toolbarBinding;
    this.txtAmount = txtAmount;
    this.txtAmountRule = txtAmountRule;
    this.txtDebitDate = txtDebitDate;
    this.txtEndDate = txtEndDate;
    this.txtFromVpa = txtFromVpa;
    this.txtMandateName = txtMandateName;
    this.txtMandateNickName = txtMandateNickName;
    this.txtRemarks = txtRemarks;
    this.txtSelectAccount = txtSelectAccount;
    this.txtSelectFrequency = txtSelectFrequency;
    this.txtStartDate = txtStartDate;
    this.txtToVpa = txtToVpa;
    this.txtValidateUpi = txtValidateUpi;
    this.txtValidatedName = txtValidatedName;
  }

  /**
   * Resolves the views in the same order as the constructor's parameters, keeping the last
   * attempted id in a local variable. It returns a binding only if every lookup finds a view;
   * otherwise it converts the failing id to its resource name and throws, so callers get either a
   * complete binding or an exception, never a partial one.
   */
  @NonNull
  public static MandateFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any check leaves the labeled block and skips the return, landing on the throw
    // below while id still holds the failed lookup. For example, if edtAmount is absent, id stays
    // equal to ResourceIds.edtAmount, no later lookups run, and the message names that id.
    missingId: {
      id = ResourceIds.btnSubmit;
      // The generic result is cast to the declared type on assignment. If a view has the right id
      // but the wrong class, this throws ClassCastException here rather than taking the
      // missing-view path.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.chkShareToPayee;
      AppCompatCheckBox chkShareToPayee = ViewBindings.findChildViewById(rootView, id);
      if (chkShareToPayee == null) {
        break missingId;
      }

      id = ResourceIds.edtAmount;
      AppCompatEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = ResourceIds.edtEndDate;
      AppCompatEditText edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = ResourceIds.edtFromVpa;
      AppCompatEditText edtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtFromVpa == null) {
        break missingId;
      }

      id = ResourceIds.edtMandateName;
      AppCompatEditText edtMandateName = ViewBindings.findChildViewById(rootView, id);
      if (edtMandateName == null) {
        break missingId;
      }

      id = ResourceIds.edtMandateNickName;
      AppCompatEditText edtMandateNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtMandateNickName == null) {
        break missingId;
      }

      id = ResourceIds.edtRemarks;
      AppCompatEditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = ResourceIds.edtSelectAccount;
      AppCompatEditText edtSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectAccount == null) {
        break missingId;
      }

      id = ResourceIds.edtSelectAmountRule;
      AppCompatEditText edtSelectAmountRule = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectAmountRule == null) {
        break missingId;
      }

      id = ResourceIds.edtSelectDebitDate;
      AppCompatEditText edtSelectDebitDate = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectDebitDate == null) {
        break missingId;
      }

      id = ResourceIds.edtSelectFrequency;
      AppCompatEditText edtSelectFrequency = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectFrequency == null) {
        break missingId;
      }

      id = ResourceIds.edtStartDate;
      AppCompatEditText edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = ResourceIds.edtToVpa;
      AppCompatEditText edtToVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtToVpa == null) {
        break missingId;
      }

      id = ResourceIds.imgAmountRuleArrow;
      AppCompatImageView imgAmountRuleArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAmountRuleArrow == null) {
        break missingId;
      }

      id = ResourceIds.imgDebitArrow;
      AppCompatImageView imgDebitArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDebitArrow == null) {
        break missingId;
      }

      id = ResourceIds.imgFrequencyArrow;
      AppCompatImageView imgFrequencyArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFrequencyArrow == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Kept as a plain View because only the included layout's root is needed here; its children
      // are bound separately on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view;
      // anything that call throws propagates out of this method unchanged.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);

      // The toolbar is checked between the arrow images and the text labels, and this order
      // decides which id is reported when several views are missing at once.
      id = ResourceIds.txtAmount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = ResourceIds.txtAmountRule;
      AppCompatTextView txtAmountRule = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountRule == null) {
        break missingId;
      }

      id = ResourceIds.txtDebitDate;
      AppCompatTextView txtDebitDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitDate == null) {
        break missingId;
      }

      id = ResourceIds.txtEndDate;
      AppCompatTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = ResourceIds.txtFromVpa;
      AppCompatTextView txtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtFromVpa == null) {
        break missingId;
      }

      id = ResourceIds.txtMandateName;
      AppCompatTextView txtMandateName = ViewBindings.findChildViewById(rootView, id);
      if (txtMandateName == null) {
        break missingId;
      }

      id = ResourceIds.txtMandateNickName;
      AppCompatTextView txtMandateNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtMandateNickName == null) {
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

      id = ResourceIds.txtSelectFrequency;
      AppCompatTextView txtSelectFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectFrequency == null) {
        break missingId;
      }

      id = ResourceIds.txtStartDate;
      AppCompatTextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = ResourceIds.txtToVpa;
      AppCompatTextView txtToVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtToVpa == null) {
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

      // Reached only after every lookup has returned non-null. The cast requires the layout root
      // itself to be a ConstraintLayout; a different root type fails here with ClassCastException
      // after all the children were found.
      return new MandateFormBinding((ConstraintLayout) rootView, btnSubmit, chkShareToPayee,
          edtAmount, edtEndDate, edtFromVpa, edtMandateName, edtMandateNickName, edtRemarks,
          edtSelectAccount, edtSelectAmountRule, edtSelectDebitDate, edtSelectFrequency, edtStartDate,
          edtToVpa, imgAmountRuleArrow, imgDebitArrow, imgFrequencyArrow, toolbarBinding, txtAmount,
          txtAmountRule, txtDebitDate, txtEndDate, txtFromVpa, txtMandateName, txtMandateNickName,
          txtRemarks, txtSelectAccount, txtSelectFrequency, txtStartDate, txtToVpa, txtValidateUpi,
          txtValidatedName);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    // getResourceName throws Resources.NotFoundException if the id does not belong to the root
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException rather than a checked exception, so callers
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
