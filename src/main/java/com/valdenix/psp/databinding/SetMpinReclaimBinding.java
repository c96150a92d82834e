/*
 * Wraps a screen's view tree of radio buttons, text inputs, containers, a submit button and a
 * toolbar, so that its 27 children are reached through typed final fields. The static bind does
 * all the work. It walks a fixed list of ids from ResourceIds and keeps each found view in a
 * local. It turns the toolbar child into a nested ToolbarLayoutBinding, then hands the locals,
 * with the root cast to ConstraintLayout, to the constructor. Bindings share no state: two bind
 * calls on the same root give two objects whose fields point at the same views.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Holds the views of one payment-method layout, each found once by bind. Every field is final and
 * points into the tree under rootView, so the binding is only as current as that tree.
 */
public final class SetMpinReclaimBinding {
  /**
   * The other 27 views were found among this root's descendants. Hiding or detaching the root
   * therefore affects all of them, while every field keeps its reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText edtAadhaarDigits;

  /**
   * edtCardDigits and txtCardDigit are separate views under separate ids, as are edtExpiryDate and
   * txtExpiryDate. The edt fields are AppCompatEditText and the txt fields are AppCompatTextView,
   * so each pair must keep those classes in the layout.
   */
  @NonNull
  public final AppCompatEditText edtCardDigits;

  @NonNull
  public final AppCompatEditText edtExpiryDate;

  @NonNull
  public final AppCompatEditText edtFromAccount;

  @NonNull
  public final AppCompatEditText edtFromVpa;

  @NonNull
  public final ImageView iconAadhaarCard;

  @NonNull
  public final ImageView iconDebitCard;

  @NonNull
  public final LinearLayout llPaymentType;

  @NonNull
  public final LinearLayout lnrAadhaarData;

  @NonNull
  public final LinearLayout lnrCardData;

  /**
   * Nothing in this class links the two radio buttons or decides which one is checked. bind only
   * finds them by id.
   */
  @NonNull
  public final RadioButton rbAdhaarOtp;

  @NonNull
  public final RadioButton rbDebitCard;

  /**
   * This field and rlDebitCardParentType are containers. Any bound view nested inside one is also
   * held in its own field, so hiding a container hides such a view too, and both fields stay set.
   */
  @NonNull
  public final RelativeLayout rlAadhaarCardParentType;

  @NonNull
  public final RelativeLayout rlDebitCardParentType;

  /**
   * Typed as AppCompatTextView despite its name, so the layout must use that class or a subclass
   * under this id, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView showMoreButton;

  @NonNull
  public final AppCompatTextView showMoreText;

  @NonNull
  public final AppCompatTextView subTextAadhaar;

  /**
   * The included toolbar is kept as its own nested binding, not as a plain View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtAadhaarCard;

  @NonNull
  public final AppCompatTextView txtCardDigit;

  @NonNull
  public final AppCompatTextView txtDebitCard;

  @NonNull
  public final AppCompatTextView txtExpiryDate;

  @NonNull
  public final AppCompatTextView txtSelectAccount;

  @NonNull
  public final AppCompatTextView txtSelectPayment;

  @NonNull
  public final AppCompatTextView txtSelectVpa;

  @NonNull
  public final View view;

  /**
   * Public, so code can build a binding from views it already holds, without bind. No argument is
   * checked, so the non-null promise on each field rests on the caller. The 28 parameters are
   * positional and many share a type, so the call in bind has to list them in exactly this order.
   */
  public SetMpinReclaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText edtAadhaarDigits,
      @NonNull AppCompatEditText edtCardDigits, @NonNull AppCompatEditText edtExpiryDate,
      @NonNull AppCompatEditText edtFromAccount, @NonNull AppCompatEditText edtFromVpa,
      @NonNull ImageView iconAadhaarCard, @NonNull ImageView iconDebitCard,
      @NonNull LinearLayout llPaymentType, @NonNull LinearLayout lnrAadhaarData,
      @NonNull LinearLayout lnrCardData, @NonNull RadioButton rbAdhaarOtp,
      @NonNull RadioButton rbDebitCard, @NonNull RelativeLayout rlAadhaarCardParentType,
      @NonNull RelativeLayout rlDebitCardParentType, @NonNull AppCompatTextView showMoreButton,
      @NonNull AppCompatTextView showMoreText, @NonNull AppCompatTextView subTextAadhaar,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView txtAadhaarCard,
      @NonNull AppCompatTextView txtCardDigit, @NonNull AppCompatTextView txtDebitCard,
      @NonNull AppCompatTextView txtExpiryDate, @NonNull AppCompatTextView txtSelectAccount,
      @NonNull AppCompatTextView txtSelectPayment, @NonNull AppCompatTextView txtSelectVpa,
      @NonNull View view) {
    // Plain assignments in parameter order. Nothing is copied, so each field is the very view
    // object passed in.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAadhaarDigits = edtAadhaarDigits;
    this.edtCardDigits = edtCardDigits;
    this.edtExpiryDate = edtExpiryDate;
    this.edtFromAccount = edtFromAccount;
    this.edtFromVpa = edtFromVpa;
    this.iconAadhaarCard = iconAadhaarCard;
    this.iconDebitCard = iconDebitCard;
    this.llPaymentType = llPaymentType;
    this.lnrAadhaarData = lnrAadhaarData;
    this.lnrCardData = lnrCardData;
    this.rbAdhaarOtp = rbAdhaarOtp;
    this.rbDebitCard = rbDebitCard;
    this.rlAadhaarCardParentType = rlAadhaarCardParentType;
    this.rlDebitCardParentType = rlDebitCardParentType;
    this.showMoreButton = showMoreButton;
    this.showMoreText = showMoreText;
    this.subTextAadhaar = subTextAadhaar;
    this.toolbar = toolbar;
    this.txtAadhaarCard = txtAadhaarCard;
    this.txtCardDigit = txtCardDigit;
    this.txtDebitCard = txtDebitCard;
    this.txtExpiryDate = txtExpiryDate;
    this.txtSelectAccount = txtSelectAccount;
    this.txtSelectPayment = txtSelectPayment;
    this.txtSelectVpa = txtSelectVpa;
    this.view = view;
  }

  /**
   * Looks up the 27 required children in a fixed order and fails on the first one absent. When
   * several are missing, only the earliest in this sequence is reported.
   */
  @NonNull
  public static SetMpinReclaimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Any break leaves the block with id still holding the lookup that failed, and the code after
    // the block turns it into the message. The block ends in a return, so the code after it runs
    // only after a break.
    missingId: {
      // With a root that is not a ViewGroup, findChildViewById returns null here. bind then fails
      // at btnSubmit whatever the layout holds.
      id = ResourceIds.btnSubmit;
      // The result type is inferred from the variable. A child with this id but of another class
      // throws ClassCastException here rather than yielding null.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.edtAadhaarDigits;
      AppCompatEditText edtAadhaarDigits = ViewBindings.findChildViewById(rootView, id);
      if (edtAadhaarDigits == null) {
        break missingId;
      }

      id = ResourceIds.edtCardDigits;
      AppCompatEditText edtCardDigits = ViewBindings.findChildViewById(rootView, id);
      if (edtCardDigits == null) {
        break missingId;
      }

      id = ResourceIds.edtExpiryDate;
      AppCompatEditText edtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (edtExpiryDate == null) {
        break missingId;
      }

      id = ResourceIds.edtFromAccount;
      AppCompatEditText edtFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtFromAccount == null) {
        break missingId;
      }

      id = ResourceIds.edtFromVpa;
      AppCompatEditText edtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtFromVpa == null) {
        break missingId;
      }

      id = ResourceIds.iconAadhaarCard;
      ImageView iconAadhaarCard = ViewBindings.findChildViewById(rootView, id);
      if (iconAadhaarCard == null) {
        break missingId;
      }

      id = ResourceIds.iconDebitCard;
      ImageView iconDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (iconDebitCard == null) {
        break missingId;
      }

      id = ResourceIds.llPaymentType;
      LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentType == null) {
        break missingId;
      }

      id = ResourceIds.lnrAadhaarData;
      LinearLayout lnrAadhaarData = ViewBindings.findChildViewById(rootView, id);
      if (lnrAadhaarData == null) {
        break missingId;
      }

      id = ResourceIds.lnrCardData;
      LinearLayout lnrCardData = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardData == null) {
        break missingId;
      }

      id = ResourceIds.rbAdhaarOtp;
      RadioButton rbAdhaarOtp = ViewBindings.findChildViewById(rootView, id);
      if (rbAdhaarOtp == null) {
        break missingId;
      }

      id = ResourceIds.rbDebitCard;
      RadioButton rbDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (rbDebitCard == null) {
        break missingId;
      }

      id = ResourceIds.rlAadhaarCardParentType;
      RelativeLayout rlAadhaarCardParentType = ViewBindings.findChildViewById(rootView, id);
      if (rlAadhaarCardParentType == null) {
        break missingId;
      }

      id = ResourceIds.rlDebitCardParentType;
      RelativeLayout rlDebitCardParentType = ViewBindings.findChildViewById(rootView, id);
      if (rlDebitCardParentType == null) {
        break missingId;
      }

      id = ResourceIds.showMoreButton;
      AppCompatTextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = ResourceIds.showMoreText;
      AppCompatTextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = ResourceIds.subTextAadhaar;
      AppCompatTextView subTextAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (subTextAadhaar == null) {
        break missingId;
      }

      // Read as plain View because only ToolbarLayoutBinding.bind needs to know its class. Moving
      // a lookup from before this step to after it changes only which error wins when several
      // views are absent.
      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws propagates from this bind ahead
      // of a missing txtAadhaarCard or later view.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Example: suppose subTextAadhaar and the toolbar are present but txtAadhaarCard and view
      // are both absent. The first break happens here, the message names txtAadhaarCard's
      // resource, and view is never looked up.
      id = ResourceIds.txtAadhaarCard;
      AppCompatTextView txtAadhaarCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarCard == null) {
        break missingId;
      }

      id = ResourceIds.txtCardDigit;
      AppCompatTextView txtCardDigit = ViewBindings.findChildViewById(rootView, id);
      if (txtCardDigit == null) {
        break missingId;
      }

      id = ResourceIds.txtDebitCard;
      AppCompatTextView txtDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitCard == null) {
        break missingId;
      }

      id = ResourceIds.txtExpiryDate;
      AppCompatTextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectAccount;
      AppCompatTextView txtSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectPayment;
      AppCompatTextView txtSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectPayment == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectVpa;
      AppCompatTextView txtSelectVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectVpa == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class with this id is accepted.
      id = ResourceIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException,
      // even after every child was found.
      return new SetMpinReclaimBinding((ConstraintLayout) rootView, btnSubmit, edtAadhaarDigits,
          edtCardDigits, edtExpiryDate, edtFromAccount, edtFromVpa, iconAadhaarCard, iconDebitCard,
          llPaymentType, lnrAadhaarData, lnrCardData, rbAdhaarOtp, rbDebitCard,
          rlAadhaarCardParentType, rlDebitCardParentType, showMoreButton, showMoreText,
          subTextAadhaar, binding_toolbar, txtAadhaarCard, txtCardDigit, txtDebitCard,
          txtExpiryDate, txtSelectAccount, txtSelectPayment, txtSelectVpa, view);
    }
    // Turns the failed numeric id into its resource name, in the form package:id/entry, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a
    // handler for a missing view has to catch that type. The message is the fixed prefix followed
    // by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
