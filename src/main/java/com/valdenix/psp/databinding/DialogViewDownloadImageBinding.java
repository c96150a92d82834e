/*
 * Binds the download-image dialog layout's card and its three text views to typed fields. It
 * implements ViewBinding, so code written against that interface can take the root through
 * getRoot. inflate creates the view and passes it to bind. bind requires all four children and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.valdenix.psp.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class DialogViewDownloadImageBinding implements ViewBinding {

  public final FrameLayout root;

  public final CardView cardViewDialog;

  public final AppCompatTextView txtCancel;

  public final AppCompatTextView txtTitle;

  public final AppCompatTextView txtView;

  public DialogViewDownloadImageBinding(@NonNull FrameLayout root,
      @NonNull CardView cardViewDialog, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtView) {
    this.root = root;
    this.cardViewDialog = cardViewDialog;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
    this.txtView = txtView;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower FrameLayout return type.
   */
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogViewDownloadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but attached only by the addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_view_download_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewDownloadImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the missing view's id here for the
    // message built after the block.
    int id;
    missingId: {
      id = ResourceIds.cardViewDialog;
      CardView cardViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDialog == null) {
        break missingId;
      }

      id = ResourceIds.txtCancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = ResourceIds.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = ResourceIds.txtView;
      AppCompatTextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, and only after all four
      // children were found.
      return new DialogViewDownloadImageBinding((FrameLayout) rootView, cardViewDialog, txtCancel,
          txtTitle, txtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
