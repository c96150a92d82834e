/*
 * Binds the views of a UPI search screen: a search field, a close icon, a details area, a results
 * list, a not-found text and an included toolbar. The class offers only bind, so the caller must
 * already hold the view hierarchy. bind checks each required child, wraps the toolbar in its own
 * ToolbarLayoutBinding and keeps the root, cast to ConstraintLayout, as rootLayout.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.R;

public final class UpiSearchBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final AppCompatImageView closeSearchImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RecyclerView upiRecyclerView;

  /**
   * A nested binding for the included toolbar rather than a view; the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView notFoundText;

  public UpiSearchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText searchEdit, @NonNull AppCompatImageView closeSearchImage,
      @NonNull LinearLayout detailsLayout, @NonNull RecyclerView upiRecyclerView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView notFoundText) {
    this.rootLayout = rootLayout;
    this.searchEdit = searchEdit;
    this.closeSearchImage = closeSearchImage;
    this.detailsLayout = detailsLayout;
    this.upiRecyclerView = upiRecyclerView;
    this.toolbar = toolbar;
    this.notFoundText = notFoundText;
  }

  @NonNull
  public static UpiSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; the toolbar's nested binding is built as soon as the toolbar
    // view is found, before txtNotFound is checked.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.imgCloseSearch;
      AppCompatImageView closeSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchImage == null) {
        break missingId;
      }

      id = R.id.lnrDetails;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.rv_upi;
      RecyclerView upiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upiRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarLayoutBinding.bind propagates out of this method at once,
      // before txtNotFound is looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtNotFound;
      AppCompatTextView notFoundText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundText == null) {
        break missingId;
      }

      return new UpiSearchBinding((ConstraintLayout) rootView, searchEdit, closeSearchImage,
          detailsLayout, upiRecyclerView, binding_toolbar, notFoundText);
    }
    // id still holds the failed lookup; for instance, a missing rv_upi gives a message ending in
    // id/rv_upi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
