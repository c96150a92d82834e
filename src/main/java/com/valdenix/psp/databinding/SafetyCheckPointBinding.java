/*
 * Builds or wraps the cell_safety_check_points layout. inflate creates the view tree, optionally
 * adds it to a parent, and then passes it to bind. bind finds the two required children and casts
 * the root to ConstraintLayout, and a missing child produces a NullPointerException naming its
 * resource.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class SafetyCheckPointBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView checksPointsText;

  public SafetyCheckPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull AppCompatTextView checksPointsText) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.checksPointsText = checksPointsText;
  }

  /**
   * Returns the root stored at construction, which is the view created by inflate when that path
   * was used.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyCheckPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached while still passing parent, so parent can supply layout params
    // for the new root; attaching is left to the next step. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.cell_safety_check_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that lacks a child is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks lnrDetails and then txtChecksPoints. The first one that is missing is named in the
   * error, and the cast to ConstraintLayout happens only after both are found.
   */
  @NonNull
  public static SafetyCheckPointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.lnrDetails;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.txtChecksPoints;
      AppCompatTextView checksPointsText = ViewBindings.findChildViewById(rootView, id);
      if (checksPointsText == null) {
        break missingId;
      }

      return new SafetyCheckPointBinding((ConstraintLayout) rootView, detailsLayout,
          checksPointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
