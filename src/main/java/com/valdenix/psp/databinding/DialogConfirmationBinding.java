/*
 * Binds the views of LayoutIds.dialog_confirmation, whose root is a FrameLayout. inflate creates
 * the tree and defers to bind, which looks up two cards and three text views in order and throws
 * on the first missing ID. Implementing ViewBinding lets this holder be used wherever that
 * interface is expected, with getRoot supplying the root.
 */
package com.valdenix.psp.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final CardView confirmCard;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtDescription1;

  @NonNull
  public final AppCompatTextView txtTitle;

  public DialogConfirmationBinding(@NonNull FrameLayout rootView, @NonNull CardView cancelCard,
      @NonNull CardView confirmCard, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtDescription1, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.confirmCard = confirmCard;
    this.txtDescription = txtDescription;
    this.txtDescription1 = txtDescription1;
    this.txtTitle = txtTitle;
  }

  /**
   * Returning FrameLayout is a covariant override of the ViewBinding method, so callers get the
   * concrete type without a cast.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(LayoutIds.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If cvCancel and cvConfirm exist but txtDescription1 does
    // not, id ends at ResourceIds.txtDescription1, and that name appears in the exception message.
    int id;
    missingId: {
      id = ResourceIds.cvCancel;
      CardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = ResourceIds.cvConfirm;
      CardView confirmCard = ViewBindings.findChildViewById(rootView, id);
      if (confirmCard == null) {
        break missingId;
      }

      id = ResourceIds.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = ResourceIds.txtDescription1;
      AppCompatTextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = ResourceIds.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. The cast requires the root to be a FrameLayout.
      return new DialogConfirmationBinding((FrameLayout) rootView, cancelCard, confirmCard,
          txtDescription, txtDescription1, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
