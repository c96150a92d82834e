/*
 * Holds references to the views of the LayoutIds.dialog_delete_bene_contact layout. inflate builds
 * the tree, and bind looks up the two cards and the description text in that order, throwing on
 * the first missing ID.
 */
package com.valdenix.psp.databinding;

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

public final class DialogDeleteBeneContactBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final CardView yesCard;

  /**
   * Filled from ResourceIds.txtDescription, the same ID name DialogConfirmationBinding uses. Each
   * lookup is limited to its own root, so the two do not interfere.
   */
  @NonNull
  public final AppCompatTextView descriptionText;

  public DialogDeleteBeneContactBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cancelCard, @NonNull CardView yesCard,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.yesCard = yesCard;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBeneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent afterwards requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.dialog_delete_bene_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBeneContactBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup. If only cvYes is absent, the thrown message names cvYes.
    missingId: {
      id = ResourceIds.cvCancel;
      CardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = ResourceIds.cvYes;
      CardView yesCard = ViewBindings.findChildViewById(rootView, id);
      if (yesCard == null) {
        break missingId;
      }

      id = ResourceIds.txtDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new DialogDeleteBeneContactBinding((FrameLayout) rootView, cancelCard, yesCard,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
