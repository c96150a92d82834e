/*
 * Wraps one menu row, made of an image, a text and a divider under a LinearLayout root, in typed
 * final fields. Rows come either from inflate, which loads the row layout and hands it to bind, or
 * from bind on a row that is already inflated. bind checks each child in order and throws, naming
 * the first absent id.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

public final class SubMenuItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatTextView txtMenu;

  @NonNull
  public final View viewDivider;

  public SubMenuItemBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView imgMenu,
      @NonNull AppCompatTextView txtMenu, @NonNull View viewDivider) {
    this.root = root;
    this.imgMenu = imgMenu;
    this.txtMenu = txtMenu;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself, so the returned root is
    // the row and not the parent. A true attachToParent needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(com.cysazo.upi.psp.LayoutIds.cell_row_sub_menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cysazo.upi.psp.ResourceIds.imgMenu;
      AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtMenu;
      AppCompatTextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast runs only after all three children are found.
      return new SubMenuItemBinding((LinearLayout) rootView, imgMenu, txtMenu, viewDivider);
    }
    // Reached only through a break, with id still set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
