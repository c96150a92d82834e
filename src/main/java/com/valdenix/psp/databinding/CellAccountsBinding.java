/*
 * Holds direct, typed references to the views of one row built from LayoutIds.cell_accounts_list,
 * so callers reach them without repeated ID lookups. inflate creates the view tree and hands it to
 * bind. bind looks up each required child by its ResourceIds value in a fixed order, then either
 * builds the holder or throws, naming the first ID it could not find. An instance keeps only the
 * references passed to its constructor and holds no other state.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class CellAccountsBinding {
  /**
   * This is the same view handed to bind, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgRemove;

  @NonNull
  public final LinearLayout lnrPrimary;

  @NonNull
  public final AppCompatTextView txtAccount;

  @NonNull
  public final AppCompatTextView txtAccountType;

  @NonNull
  public final AppCompatTextView txtChangeUpiPin;

  @NonNull
  public final AppCompatTextView txtCheckBalance;

  @NonNull
  public final AppCompatTextView txtForgotUpiPin;

  @NonNull
  public final AppCompatTextView txtGlobalActivated;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtSetPrimary;

  public CellAccountsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgRemove,
      @NonNull LinearLayout lnrPrimary, @NonNull AppCompatTextView txtAccount,
      @NonNull AppCompatTextView txtAccountType, @NonNull AppCompatTextView txtChangeUpiPin,
      @NonNull AppCompatTextView txtCheckBalance, @NonNull AppCompatTextView txtForgotUpiPin,
      @NonNull AppCompatTextView txtGlobalActivated, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtSetPrimary) {
    this.rootView = rootView;
    this.imgRemove = imgRemove;
    this.lnrPrimary = lnrPrimary;
    this.txtAccount = txtAccount;
    this.txtAccountType = txtAccountType;
    this.txtChangeUpiPin = txtChangeUpiPin;
    this.txtCheckBalance = txtCheckBalance;
    this.txtForgotUpiPin = txtForgotUpiPin;
    this.txtGlobalActivated = txtGlobalActivated;
    this.txtName = txtName;
    this.txtSetPrimary = txtSetPrimary;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the view yet. With a null parent, the root's own layout_ attributes are not
    // applied.
    View root = inflater.inflate(LayoutIds.cell_accounts_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAccountsBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the ID that failed. For
    // example, if imgRemove and lnrPrimary are found but txtAccount is not, id ends as
    // ResourceIds.txtAccount, and the message names that resource.
    int id;
    missingId: {
      id = ResourceIds.imgRemove;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. Its generic result is cast on assignment, so a view of another class with this ID
      // throws ClassCastException rather than taking the break.
      AppCompatImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = ResourceIds.lnrPrimary;
      LinearLayout lnrPrimary = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrimary == null) {
        break missingId;
      }

      id = ResourceIds.txtAccount;
      AppCompatTextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = ResourceIds.txtAccountType;
      AppCompatTextView txtAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = ResourceIds.txtChangeUpiPin;
      AppCompatTextView txtChangeUpiPin = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeUpiPin == null) {
        break missingId;
      }

      id = ResourceIds.txtCheckBalance;
      AppCompatTextView txtCheckBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckBalance == null) {
        break missingId;
      }

      id = ResourceIds.txtForgotUpiPin;
      AppCompatTextView txtForgotUpiPin = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotUpiPin == null) {
        break missingId;
      }

      id = ResourceIds.txtGlobalActivated;
      AppCompatTextView txtGlobalActivated = ViewBindings.findChildViewById(rootView, id);
      if (txtGlobalActivated == null) {
        break missingId;
      }

      id = ResourceIds.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = ResourceIds.txtSetPrimary;
      AppCompatTextView txtSetPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPrimary == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the root itself to be a
      // LinearLayout.
      return new CellAccountsBinding((LinearLayout) rootView, imgRemove, lnrPrimary, txtAccount,
          txtAccountType, txtChangeUpiPin, txtCheckBalance, txtForgotUpiPin, txtGlobalActivated,
          txtName, txtSetPrimary);
    }
    // The ID is resolved to its full resource name only on this failure path, and that name
    // becomes the text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
