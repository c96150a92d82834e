/*
 * Holds the five child views of a payment-action layout rooted in a ConstraintLayout. bind looks
 * them up by id in declaration order. It stops at the first one that is absent and throws with
 * that resource's name; otherwise it builds the holder in a single constructor call. There is no
 * inflate here, so the caller must already have the view tree.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class PaymentActionBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatButton btnAcceptPayment;

  public final CardView cvDetail;

  public final CardView cvDirections;

  public final AppCompatImageView imgFrame;

  public final AppCompatImageView imgTopBar;

  public PaymentActionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnAcceptPayment, @NonNull CardView cvDetail,
      @NonNull CardView cvDirections, @NonNull AppCompatImageView imgFrame,
      @NonNull AppCompatImageView imgTopBar) {
    this.rootLayout = rootLayout;
    this.btnAcceptPayment = btnAcceptPayment;
    this.cvDetail = cvDetail;
    this.cvDirections = cvDirections;
    this.imgFrame = imgFrame;
    this.imgTopBar = imgTopBar;
  }

  @NonNull
  public static PaymentActionBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is not found.
    missingId: {
      id = com.cysazo.upi.psp.ResourceIds.btnAcceptPayment;
      AppCompatButton btnAcceptPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPayment == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.cvDetail;
      CardView cvDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvDetail == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.cvDirections;
      CardView cvDirections = ViewBindings.findChildViewById(rootView, id);
      if (cvDirections == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgFrame;
      AppCompatImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgTopBar;
      AppCompatImageView imgTopBar = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. cvDetail and cvDirections share the
      // CardView type, and so do imgFrame and imgTopBar, so swapping either pair would compile
      // silently.
      return new PaymentActionBinding((ConstraintLayout) rootView, btnAcceptPayment, cvDetail,
          cvDirections, imgFrame, imgTopBar);
    }
    // id still holds the id of the failed lookup. For example, it holds ResourceIds.cvDirections
    // when only that card is missing, since btnAcceptPayment and cvDetail were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
