/*
 * Binds a layout whose only required child is an included toolbar, wrapping that child in a nested
 * ToolbarLayoutBinding under a ConstraintLayout root.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class ToolbarOnlyBinding {

  public final ConstraintLayout root;

  /** Toolbar Layout */
  public final ToolbarLayoutBinding toolbar;

  public ToolbarOnlyBinding(@NonNull ConstraintLayout root,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.toolbar;
      // If no child carries ResourceIds.toolbar, the break leaves that id for the message. If the
      // view exists but lacks an inner view, ToolbarLayoutBinding.bind throws its own exception
      // naming that view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ToolbarOnlyBinding((ConstraintLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
