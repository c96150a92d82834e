/*
 * Binds an already inflated requests screen, rooted at a ConstraintLayout, to typed references for
 * a button, two ConstraintLayout sections, a CardView, a RecyclerView, several text views, a plain
 * View and the toolbar. bind resolves fifteen children in a fixed order, builds the nested toolbar
 * binding as soon as the toolbar view is found, and calls the constructor only if no lookup
 * returned null. The first absent id ends the call with a NullPointerException naming that id.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class RequestsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitRequest;

  @NonNull
  public final ConstraintLayout clDebitView;

  @NonNull
  public final ConstraintLayout clSelectVpa;

  @NonNull
  public final CardView cvTabOptions;

  @NonNull
  public final AppCompatEditText edtSelectDebitAccount;

  /**
   * Typed as AppCompatTextView rather than an edit text, and bind looks it up with that type, so
   * the view under this id has to be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView edtSelectVpa;

  @NonNull
  public final AppCompatImageView ivAccDropdown;

  @NonNull
  public final RecyclerView rvRequests;

  /**
   * Nested binding created from the toolbar child, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtInitiated;

  @NonNull
  public final AppCompatTextView txtNoRequests;

  @NonNull
  public final AppCompatTextView txtReceived;

  @NonNull
  public final AppCompatTextView txtSelectDebit;

  @NonNull
  public final AppCompatTextView txtSelectVpa;

  /**
   * A plain View under the id named view; bind checks only that it is present, with no narrower
   * type.
   */
  @NonNull
  public final View view;

  /**
   * Stores its arguments unchecked; bind only calls it once all fifteen lookups are non-null.
   */
  public RequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitRequest, @NonNull ConstraintLayout clDebitView,
      @NonNull ConstraintLayout clSelectVpa, @NonNull CardView cvTabOptions,
      @NonNull AppCompatEditText edtSelectDebitAccount, @NonNull AppCompatTextView edtSelectVpa,
      @NonNull AppCompatImageView ivAccDropdown, @NonNull RecyclerView rvRequests,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView txtInitiated,
      @NonNull AppCompatTextView txtNoRequests, @NonNull AppCompatTextView txtReceived,
      @NonNull AppCompatTextView txtSelectDebit, @NonNull AppCompatTextView txtSelectVpa,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmitRequest = btnSubmitRequest;
    this.clDebitView = clDebitView;
    this.clSelectVpa = clSelectVpa;
    this.cvTabOptions = cvTabOptions;
    this.edtSelectDebitAccount = edtSelectDebitAccount;
    this.edtSelectVpa = edtSelectVpa;
    this.ivAccDropdown = ivAccDropdown;
    this.rvRequests = rvRequests;
    this.toolbar = toolbar;
    this.txtInitiated = txtInitiated;
    this.txtNoRequests = txtNoRequests;
    this.txtReceived = txtReceived;
    this.txtSelectDebit = txtSelectDebit;
    this.txtSelectVpa = txtSelectVpa;
    this.view = view;
  }

  /**
   * Needs rootView from an already inflated tree; this class offers bind as its only factory.
   */
  @NonNull
  public static RequestsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // The checks run in this order, so with both ivAccDropdown and txtReceived absent, the error
    // names ivAccDropdown and txtReceived is never looked up.
    missingId: {
      id = ResourceIds.btnSubmitRequest;
      AppCompatButton btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = ResourceIds.clDebitView;
      ConstraintLayout clDebitView = ViewBindings.findChildViewById(rootView, id);
      if (clDebitView == null) {
        break missingId;
      }

      id = ResourceIds.clSelectVpa;
      ConstraintLayout clSelectVpa = ViewBindings.findChildViewById(rootView, id);
      if (clSelectVpa == null) {
        break missingId;
      }

      id = ResourceIds.cvTabOptions;
      CardView cvTabOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvTabOptions == null) {
        break missingId;
      }

      id = ResourceIds.edtSelectDebitAccount;
      AppCompatEditText edtSelectDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectDebitAccount == null) {
        break missingId;
      }

      id = ResourceIds.edtSelectVpa;
      AppCompatTextView edtSelectVpa = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectVpa == null) {
        break missingId;
      }

      id = ResourceIds.ivAccDropdown;
      AppCompatImageView ivAccDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivAccDropdown == null) {
        break missingId;
      }

      id = ResourceIds.rvRequests;
      // bind only finds the list; it sets nothing on it.
      RecyclerView rvRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built right after the toolbar check, ahead of the six lookups that follow, so it runs even
      // if one of them then fails.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtInitiated;
      AppCompatTextView txtInitiated = ViewBindings.findChildViewById(rootView, id);
      if (txtInitiated == null) {
        break missingId;
      }

      id = ResourceIds.txtNoRequests;
      AppCompatTextView txtNoRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRequests == null) {
        break missingId;
      }

      id = ResourceIds.txtReceived;
      AppCompatTextView txtReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtReceived == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectDebit;
      AppCompatTextView txtSelectDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectDebit == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectVpa;
      AppCompatTextView txtSelectVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectVpa == null) {
        break missingId;
      }

      id = ResourceIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException after all children resolve.
      return new RequestsBinding((ConstraintLayout) rootView, btnSubmitRequest, clDebitView,
          clSelectVpa, cvTabOptions, edtSelectDebitAccount, edtSelectVpa, ivAccDropdown, rvRequests,
          binding_toolbar, txtInitiated, txtNoRequests, txtReceived, txtSelectDebit, txtSelectVpa,
          view);
    }
    // getResourceName yields the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
