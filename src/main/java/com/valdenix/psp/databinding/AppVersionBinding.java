/*
 * Wraps a ConstraintLayout root and two of its descendants, a version text view and a bottom view,
 * as final fields so callers skip repeated lookups. Instances come from bind, which constructs one
 * only after both views are found.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class AppVersionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtVersion;

  @NonNull
  public final View viewBottom;

  public AppVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtVersion, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.txtVersion = txtVersion;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static AppVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still holding the id that failed.
    missingId: {
      id = ResourceIds.txtVersion;
      AppCompatTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = ResourceIds.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when both
      // children exist.
      return new AppVersionBinding((ConstraintLayout) rootView, txtVersion, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
