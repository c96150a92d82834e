/*
 * Binds the repo-message dialog layout's two card views and two text views to typed fields.
 * inflate builds the view and passes it to bind. bind looks up cardViewDialog, cvOk, txtBankName
 * and txtTitle in that order, and stops at the first missing one with a NullPointerException
 * naming its resource. The resulting instance holds only final view references.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class DialogViewRepoMsgBinding {

  public final RelativeLayout root;

  public final CardView cardViewDialog;

  public final CardView cvOk;

  public final AppCompatTextView txtBankName;

  public final AppCompatTextView txtTitle;

  public DialogViewRepoMsgBinding(@NonNull RelativeLayout root,
      @NonNull CardView cardViewDialog, @NonNull CardView cvOk,
      @NonNull AppCompatTextView txtBankName, @NonNull AppCompatTextView txtTitle) {
    this.root = root;
    this.cardViewDialog = cardViewDialog;
    this.cvOk = cvOk;
    this.txtBankName = txtBankName;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogViewRepoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attachment comes only from the explicit addView below.
    // That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_view_repo_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewRepoMsgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's resource. For example, a missing cvOk
    // leaves ResourceIds.cvOk for the message, even though cardViewDialog was found.
    missingId: {
      id = ResourceIds.cardViewDialog;
      CardView cardViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDialog == null) {
        break missingId;
      }

      id = ResourceIds.cvOk;
      CardView cvOk = ViewBindings.findChildViewById(rootView, id);
      if (cvOk == null) {
        break missingId;
      }

      id = ResourceIds.txtBankName;
      AppCompatTextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = ResourceIds.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout or a ClassCastException
      // follows once all four children are found.
      return new DialogViewRepoMsgBinding((RelativeLayout) rootView, cardViewDialog, cvOk,
          txtBankName, txtTitle);
    }
    // getResourceName expands the numeric id into its full resource name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
