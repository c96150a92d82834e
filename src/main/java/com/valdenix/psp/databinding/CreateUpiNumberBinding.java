/*
 * Gives typed access to the views of a form: two edit fields, a RadioGroup with two radio buttons,
 * rule and info texts, an availability row, a submit button and an included toolbar. bind is the
 * way in. It looks up each child id from ResourceIds under the given root and stops at the first
 * one missing with a NullPointerException that names it. It also wraps the toolbar view in its own
 * ToolbarLayoutBinding and finally hands every reference to the constructor. The resulting object
 * holds only these references into the view tree and keeps no state of its own.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Holds the root and 18 child views of one layout, found once by bind. The references stay tied to
 * the view tree that was passed in.
 */
public final class CreateUpiNumberBinding {
  /**
   * The view passed to bind, kept as the ConstraintLayout it was cast to; every other field was
   * found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText edtFromVpa;

  @NonNull
  public final AppCompatEditText edtUpi;

  @NonNull
  public final LinearLayout llCheckAvailability;

  @NonNull
  public final LinearLayout llUpiRule;

  @NonNull
  public final LinearLayout lnrAddVPAOptions;

  /**
   * The two radio buttons are exposed apart from their group rgVpaAddType. The binding stores no
   * selection, so which option is checked is read from the views when needed.
   */
  @NonNull
  public final AppCompatRadioButton rbDigits;

  @NonNull
  public final AppCompatRadioButton rbMobile;

  @NonNull
  public final RadioGroup rgVpaAddType;

  /**
   * The binding sets neither its text nor its visibility; both are left to code holding this
   * binding.
   */
  @NonNull
  public final AppCompatTextView textMessage;

  /**
   * Not a view but the nested binding for the included toolbar, so the toolbar's widgets are
   * reached through that object's fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtCheckAvailability;

  @NonNull
  public final AppCompatTextView txtFromVpa;

  @NonNull
  public final AppCompatTextView txtInfo1;

  @NonNull
  public final AppCompatTextView txtInfo2;

  @NonNull
  public final AppCompatTextView txtRule1;

  @NonNull
  public final AppCompatTextView txtRule2;

  @NonNull
  public final AppCompatTextView txtRule3;

  /**
   * Stores each argument as given, with no null checks or lookups. The non-null promise on the
   * fields holds when the arguments come from bind, which calls this only after all 18 lookups and
   * the toolbar binding succeeded. The argument order in that call must match these parameters,
   * because many share a type and a swap would still compile.
   */
  public CreateUpiNumberBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatEditText edtFromVpa, @NonNull AppCompatEditText edtUpi,
      @NonNull LinearLayout llCheckAvailability, @NonNull LinearLayout llUpiRule,
      @NonNull LinearLayout lnrAddVPAOptions, @NonNull AppCompatRadioButton rbDigits,
      @NonNull AppCompatRadioButton rbMobile, @NonNull RadioGroup rgVpaAddType,
      @NonNull AppCompatTextView textMessage, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtCheckAvailability, @NonNull AppCompatTextView txtFromVpa,
      @NonNull AppCompatTextView txtInfo1, @NonNull AppCompatTextView txtInfo2,
      @NonNull AppCompatTextView txtRule1, @NonNull AppCompatTextView txtRule2,
      @NonNull AppCompatTextView txtRule3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtFromVpa = edtFromVpa;
    this.edtUpi = edtUpi;
    this.llCheckAvailability = llCheckAvailability;
    this.llUpiRule = llUpiRule;
    this.lnrAddVPAOptions = lnrAddVPAOptions;
    this.rbDigits = rbDigits;
    this.rbMobile = rbMobile;
    this.rgVpaAddType = rgVpaAddType;
    this.textMessage = textMessage;
    this.toolbar = toolbar;
    this.txtCheckAvailability = txtCheckAvailability;
    this.txtFromVpa = txtFromVpa;
    this.txtInfo1 = txtInfo1;
    this.txtInfo2 = txtInfo2;
    this.txtRule1 = txtRule1;
    this.txtRule2 = txtRule2;
    this.txtRule3 = txtRule3;
  }

  /**
   * Checks the 18 children in declaration order and throws on the first one missing. A layout
   * missing several views therefore reports only the earliest of them.
   */
  @NonNull
  public static CreateUpiNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Every break exits here with id naming the failed lookup. The normal path returns from inside
    // the block.
    missingId: {
      // The integer ids come from ResourceIds. A constant that matches no view under rootView
      // makes the lookup return null and ends the bind at that step.
      id = ResourceIds.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ResourceIds.edtFromVpa;
      AppCompatEditText edtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtFromVpa == null) {
        break missingId;
      }

      id = ResourceIds.edtUpi;
      AppCompatEditText edtUpi = ViewBindings.findChildViewById(rootView, id);
      if (edtUpi == null) {
        break missingId;
      }

      // llCheckAvailability and the other two LinearLayouts are required like the widgets. A
      // layout that drops one of these rows must also drop its field here, or every bind throws.
      id = ResourceIds.llCheckAvailability;
      LinearLayout llCheckAvailability = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAvailability == null) {
        break missingId;
      }

      id = ResourceIds.llUpiRule;
      LinearLayout llUpiRule = ViewBindings.findChildViewById(rootView, id);
      if (llUpiRule == null) {
        break missingId;
      }

      id = ResourceIds.lnrAddVPAOptions;
      LinearLayout lnrAddVPAOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddVPAOptions == null) {
        break missingId;
      }

      id = ResourceIds.rbDigits;
      // The generic lookup casts to the declared type. A view at this id of any other class throws
      // ClassCastException rather than giving null.
      AppCompatRadioButton rbDigits = ViewBindings.findChildViewById(rootView, id);
      if (rbDigits == null) {
        break missingId;
      }

      id = ResourceIds.rbMobile;
      AppCompatRadioButton rbMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbMobile == null) {
        break missingId;
      }

      id = ResourceIds.rgVpaAddType;
      RadioGroup rgVpaAddType = ViewBindings.findChildViewById(rootView, id);
      if (rgVpaAddType == null) {
        break missingId;
      }

      id = ResourceIds.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Looked up as a plain View, because the field keeps a ToolbarLayoutBinding built from it
      // rather than the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is built before the txt lookups below. Anything it throws
      // propagates out of this bind.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtCheckAvailability;
      AppCompatTextView txtCheckAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckAvailability == null) {
        break missingId;
      }

      id = ResourceIds.txtFromVpa;
      AppCompatTextView txtFromVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtFromVpa == null) {
        break missingId;
      }

      id = ResourceIds.txtInfo1;
      AppCompatTextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = ResourceIds.txtInfo2;
      AppCompatTextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      id = ResourceIds.txtRule1;
      AppCompatTextView txtRule1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRule1 == null) {
        break missingId;
      }

      id = ResourceIds.txtRule2;
      AppCompatTextView txtRule2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRule2 == null) {
        break missingId;
      }

      id = ResourceIds.txtRule3;
      AppCompatTextView txtRule3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRule3 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root fails this cast with ClassCastException.
      return new CreateUpiNumberBinding((ConstraintLayout) rootView, btnSubmit, edtFromVpa, edtUpi,
          llCheckAvailability, llUpiRule, lnrAddVPAOptions, rbDigits, rbMobile, rgVpaAddType,
          textMessage, binding_toolbar, txtCheckAvailability, txtFromVpa, txtInfo1, txtInfo2,
          txtRule1, txtRule2, txtRule3);
    }
    // Reached only through a break. The resource name of id makes the message say which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name; a missing txtRule3, for
    // example, gives a message ending in its id name. getResourceName itself throws
    // Resources.NotFoundException if the resources do not know id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
