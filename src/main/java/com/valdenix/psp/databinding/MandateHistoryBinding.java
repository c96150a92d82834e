/*
 * Binds the views of a layout with a ConstraintLayout root. Only bind is offered, so the caller
 * supplies an already inflated tree. bind finds each required child by ID in order, wraps the
 * toolbar subtree in its own ToolbarLayoutBinding, and throws naming the first ID not found.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.cysazo.upi.psp.ResourceIds;

public final class MandateHistoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLogoLayout;

  @NonNull
  public final RecyclerView mandateList;

  /**
   * This is a nested binding over the view found under ResourceIds.toolbar, not a view itself. Its
   * views are reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarInclude;

  @NonNull
  public final AppCompatTextView noMandateText;

  @NonNull
  public final AppCompatTextView remainingText;

  @NonNull
  public final AppCompatTextView scheduleText;

  public MandateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLogoLayout, @NonNull RecyclerView mandateList,
      @NonNull ToolbarLayoutBinding toolbarInclude, @NonNull AppCompatTextView noMandateText,
      @NonNull AppCompatTextView remainingText, @NonNull AppCompatTextView scheduleText) {
    this.rootView = rootView;
    this.bottomLogoLayout = bottomLogoLayout;
    this.mandateList = mandateList;
    this.toolbarInclude = toolbarInclude;
    this.noMandateText = noMandateText;
    this.remainingText = remainingText;
    this.scheduleText = scheduleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandateHistoryBinding bind(@NonNull View rootView) {
    // id follows each lookup. If lnrBottomLogo is found but rvMandateHistory is not, the thrown
    // message names rvMandateHistory.
    int id;
    missingId: {
      id = ResourceIds.lnrBottomLogo;
      LinearLayout bottomLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogoLayout == null) {
        break missingId;
      }

      id = ResourceIds.rvMandateHistory;
      RecyclerView mandateList = ViewBindings.findChildViewById(rootView, id);
      if (mandateList == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Fetched as a plain View because only its presence is checked here. Its inner views are
      // resolved by ToolbarLayoutBinding.bind, which runs before the text views below are looked
      // up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding toolbarInclude = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtNoMandate;
      AppCompatTextView noMandateText = ViewBindings.findChildViewById(rootView, id);
      if (noMandateText == null) {
        break missingId;
      }

      id = ResourceIds.txtRemaining;
      AppCompatTextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = ResourceIds.txtSchedule;
      AppCompatTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      // Reached after all six lookups succeed. The root must be a ConstraintLayout.
      return new MandateHistoryBinding((ConstraintLayout) rootView, bottomLogoLayout, mandateList,
          toolbarInclude, noMandateText, remainingText, scheduleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
