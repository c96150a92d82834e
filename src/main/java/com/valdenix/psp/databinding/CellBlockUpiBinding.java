/*
 * Gives typed access to the views of one row from LayoutIds.cell_block_upi. inflate creates the
 * layout and calls bind, which resolves each required child by ID in order and throws naming the
 * first one absent. The root doubles as container. Three fields use the plain TextView type, so
 * those views may be any TextView subclass.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class CellBlockUpiBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under ResourceIds.btnUnblock, and the view there must be an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView unblockButton;

  @NonNull
  public final LinearLayout container;

  /**
   * Looked up under ResourceIds.imgSelector. Any TextView, including an AppCompatTextView,
   * satisfies this field.
   */
  @NonNull
  public final TextView selectorText;

  @NonNull
  public final LinearLayout beneNameLayout;

  @NonNull
  public final LinearLayout deleteBeneLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView vpaText;

  public CellBlockUpiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView unblockButton, @NonNull LinearLayout container,
      @NonNull TextView selectorText, @NonNull LinearLayout beneNameLayout,
      @NonNull LinearLayout deleteBeneLayout, @NonNull TextView nameText,
      @NonNull TextView vpaText) {
    this.rootView = rootView;
    this.unblockButton = unblockButton;
    this.container = container;
    this.selectorText = selectorText;
    this.beneNameLayout = beneNameLayout;
    this.deleteBeneLayout = deleteBeneLayout;
    this.nameText = nameText;
    this.vpaText = vpaText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBlockUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching, when requested, needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(LayoutIds.cell_block_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBlockUpiBinding bind(@NonNull View rootView) {
    // id follows the current lookup. For example, if ResourceIds.nameText is missing after
    // btnUnblock, imgSelector, lay_bene_name and layout_delete_bene were found, id stays at
    // nameText for the error message.
    int id;
    missingId: {
      id = ResourceIds.btnUnblock;
      AppCompatTextView unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.imgSelector;
      TextView selectorText = ViewBindings.findChildViewById(rootView, id);
      if (selectorText == null) {
        break missingId;
      }

      id = ResourceIds.lay_bene_name;
      LinearLayout beneNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (beneNameLayout == null) {
        break missingId;
      }

      id = ResourceIds.layout_delete_bene;
      LinearLayout deleteBeneLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteBeneLayout == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.vpaText;
      TextView vpaText = ViewBindings.findChildViewById(rootView, id);
      if (vpaText == null) {
        break missingId;
      }

      // Only reached once all six lookups have found a view.
      return new CellBlockUpiBinding((LinearLayout) rootView, unblockButton, container,
          selectorText, beneNameLayout, deleteBeneLayout, nameText, vpaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
