/*
 * Gives typed access to the two card buttons of the change-PIN error bottom sheet, reset PIN and
 * try again, under a LinearLayout root. inflate creates the layout and delegates to bind, which
 * returns a binding only when both cards are found and otherwise throws with the missing view's
 * resource name.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class ChangePinErrorBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView btnResetPin;

  @NonNull
  public final CardView btnTryAgain;

  public ChangePinErrorBinding(@NonNull LinearLayout rootView, @NonNull CardView btnResetPin,
      @NonNull CardView btnTryAgain) {
    this.rootView = rootView;
    this.btnResetPin = btnResetPin;
    this.btnTryAgain = btnTryAgain;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePinErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the addView below attaches at most once.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_bottomsheet_change_pin_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePinErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // If btnResetPin is missing, btnTryAgain is never searched for, and the message reports
    // btnResetPin.
    missingId: {
      id = ResourceIds.btnResetPin;
      CardView btnResetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPin == null) {
        break missingId;
      }

      id = ResourceIds.btnTryAgain;
      CardView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChangePinErrorBinding((LinearLayout) rootView, btnResetPin, btnTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
