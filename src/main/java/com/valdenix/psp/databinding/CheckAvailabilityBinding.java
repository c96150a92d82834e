/*
 * Binds a screen's view tree to typed fields: a proceed button, an edit field, a plain TextView,
 * three text views and a nested toolbar binding. Callers pass in the root of a tree they have
 * already inflated. bind looks up each child by id in a fixed order, throws on the first absent
 * one and names it in the message. Otherwise it returns an instance whose root must be a
 * ConstraintLayout, with every field set once.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class CheckAvailabilityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatEditText edtUpi;

  @NonNull
  public final TextView edtUpis;

  /**
   * This field holds a nested binding rather than a raw view, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtCheckAvailability;

  @NonNull
  public final AppCompatTextView txtHandle;

  @NonNull
  public final AppCompatTextView txtTitle;

  public CheckAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatEditText edtUpi,
      @NonNull TextView edtUpis, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtCheckAvailability, @NonNull AppCompatTextView txtHandle,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.edtUpi = edtUpi;
    this.edtUpis = edtUpis;
    this.toolbar = toolbar;
    this.txtCheckAvailability = txtCheckAvailability;
    this.txtHandle = txtHandle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static CheckAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = ResourceIds.edtUpi;
      AppCompatEditText edtUpi = ViewBindings.findChildViewById(rootView, id);
      if (edtUpi == null) {
        break missingId;
      }

      id = ResourceIds.edtUpis;
      TextView edtUpis = ViewBindings.findChildViewById(rootView, id);
      if (edtUpis == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // The toolbar is looked up as a plain View because its children are bound separately by
      // ToolbarLayoutBinding.bind. Any exception thrown there leaves this method before the three
      // text views are looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtCheckAvailability;
      AppCompatTextView txtCheckAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckAvailability == null) {
        break missingId;
      }

      id = ResourceIds.txtHandle;
      AppCompatTextView txtHandle = ViewBindings.findChildViewById(rootView, id);
      if (txtHandle == null) {
        break missingId;
      }

      id = ResourceIds.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments are matched only by position, so the three text views must stay in declaration
      // order. The root cast throws ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new CheckAvailabilityBinding((ConstraintLayout) rootView, btnProceed, edtUpi, edtUpis,
          binding_toolbar, txtCheckAvailability, txtHandle, txtTitle);
    }
    // Reached only through a break, with id naming the first absent view. For example, if
    // btnProceed and edtUpi exist but edtUpis does not, the message names edtUpis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
