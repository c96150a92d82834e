/*
 * Holds typed references to one cell whose root is a CardView. inflate expands the layout, adds it
 * to parent when asked, and passes the root to bind, which checks six child views in a fixed order
 * and throws on the first one it cannot find. The cardView field is filled from the root itself,
 * not from a lookup, so cardView and rootView always refer to the same object.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class CellUpiNumberBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout selectedItem;

  /**
   * Same object as rootView; bind fills both from the root it is given.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final AppCompatButton txtAction;

  @NonNull
  public final TextView txtActiveStatus;

  @NonNull
  public final TextView txtLinkVpa;

  @NonNull
  public final TextView txtUpiNum;

  public CellUpiNumberBinding(@NonNull CardView rootView, @NonNull LinearLayout selectedItem,
      @NonNull CardView cardView, @NonNull ImageView imgRemove, @NonNull AppCompatButton txtAction,
      @NonNull TextView txtActiveStatus, @NonNull TextView txtLinkVpa,
      @NonNull TextView txtUpiNum) {
    this.rootView = rootView;
    this.selectedItem = selectedItem;
    this.cardView = cardView;
    this.imgRemove = imgRemove;
    this.txtAction = txtAction;
    this.txtActiveStatus = txtActiveStatus;
    this.txtLinkVpa = txtLinkVpa;
    this.txtUpiNum = txtUpiNum;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellUpiNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the cell root; parent, when given, only supplies
    // layout params until the manual add below.
    View root = inflater.inflate(LayoutIds.cell_upi_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellUpiNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = ResourceIds.card_selectedItem;
      LinearLayout selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a CardView fails here with
      // ClassCastException, so in that case the later children are never checked or reported.
      CardView cardView = (CardView) rootView;

      id = ResourceIds.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = ResourceIds.txtAction;
      AppCompatButton txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = ResourceIds.txtActiveStatus;
      TextView txtActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveStatus == null) {
        break missingId;
      }

      id = ResourceIds.txtLinkVpa;
      TextView txtLinkVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkVpa == null) {
        break missingId;
      }

      id = ResourceIds.txtUpiNum;
      TextView txtUpiNum = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiNum == null) {
        break missingId;
      }

      return new CellUpiNumberBinding((CardView) rootView, selectedItem, cardView, imgRemove,
          txtAction, txtActiveStatus, txtLinkVpa, txtUpiNum);
    }
    // Only reached by a break, with id naming whichever of the six lookups failed first; for
    // example a tree lacking both imgRemove and txtUpiNum reports imgRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
