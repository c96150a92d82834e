/*
 * Binds an already inflated account-selection screen with a ConstraintLayout root: bind finds a
 * button, two edit texts, the toolbar and two text views in that order, wraps the toolbar in its
 * nested binding, and only then builds the holder. Any absent id stops the call with a
 * NullPointerException that names it.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class SelectAccountBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText edtFromAccount;

  @NonNull
  public final AppCompatEditText edtFromVpa;

  /**
   * Nested binding made from the toolbar child view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView txtSelectAccount;

  @NonNull
  public final AppCompatTextView txtSelectVpa;

  /**
   * Stores its arguments without checks; bind calls it only after all six lookups returned views.
   */
  public SelectAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText edtFromAccount,
      @NonNull AppCompatEditText edtFromVpa, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView txtSelectAccount, @NonNull AppCompatTextView txtSelectVpa) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtFromAccount = edtFromAccount;
    this.edtFromVpa = edtFromVpa;
    this.toolbar = toolbar;
    this.txtSelectAccount = txtSelectAccount;
    this.txtSelectVpa = txtSelectVpa;
  }

  @NonNull
  public static SelectAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // With both edtFromVpa and txtSelectVpa absent, the third check breaks first, so edtFromVpa is
    // the name reported.
    missingId: {
      id = ResourceIds.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the last two lookups, so it still executes when one of those then fails.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtSelectAccount;
      AppCompatTextView txtSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectVpa;
      AppCompatTextView txtSelectVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectVpa == null) {
        break missingId;
      }

      // The root cast is the final step; a root that has all six children but is not a
      // ConstraintLayout fails here with ClassCastException.
      return new SelectAccountBinding((ConstraintLayout) rootView, btnSubmit, edtFromAccount,
          edtFromVpa, binding_toolbar, txtSelectAccount, txtSelectVpa);
    }
    // Resolves the numeric id left by the failing check into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
