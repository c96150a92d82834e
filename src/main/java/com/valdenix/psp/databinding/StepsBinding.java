/*
 * Binds a small layout holding a title text view and a recycler view, looking each up under the
 * given root and throwing with the resource name of the first one missing.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class StepsBinding {

  public final ConstraintLayout rootView;

  public final RecyclerView stepsRecycler;

  public final AppCompatTextView titleText;

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public StepsBinding(ConstraintLayout rootView, RecyclerView stepsRecycler,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.stepsRecycler = stepsRecycler;
    this.titleText = titleText;
  }

  public static StepsBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: rvSteps becomes stepsRecycler and tvTitle becomes
      // titleText.
      id = com.cysazo.upi.psp.ResourceIds.rvSteps;
      RecyclerView stepsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stepsRecycler == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast here, after both children are found, so a non-ConstraintLayout root
      // throws ClassCastException only when neither child is missing.
      return new StepsBinding((ConstraintLayout) rootView, stepsRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
