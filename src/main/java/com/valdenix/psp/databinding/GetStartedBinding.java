/*
 * Wraps an already inflated view tree in final references to one button, three images and seven
 * text views, looked up by R.id values in bind. bind runs the lookups inside a labelled block and
 * leaves it with break on the first null. One shared throw statement after the block then reports
 * the ID that failed. Only when all eleven views are found does bind cast the root to
 * ConstraintLayout and call the constructor.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.R;

public final class GetStartedBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Field names do not match their IDs: getStartedButton comes from R.id.btnGetStarted,
   * acceptPaymentsTitle from R.id.txtAcceptPayments and acceptPaymentsDesc from
   * R.id.txtAcceptPaymentDesc. Search the layout by the ID names used in bind.
   */
  @NonNull
  public final AppCompatButton getStartedButton;

  @NonNull
  public final AppCompatImageView acceptPaymentsImage;

  @NonNull
  public final AppCompatImageView connectImage;

  @NonNull
  public final AppCompatImageView listStoreImage;

  @NonNull
  public final AppCompatTextView acceptPaymentsDesc;

  @NonNull
  public final AppCompatTextView acceptPaymentsTitle;

  @NonNull
  public final AppCompatTextView connectTitle;

  @NonNull
  public final AppCompatTextView connectDesc;

  @NonNull
  public final AppCompatTextView listStoreTitle;

  @NonNull
  public final AppCompatTextView listStoreDesc;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Assigns each argument to its field without checks, so only bind guarantees that none is null
   * or misplaced.
   */
  public GetStartedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton getStartedButton,
      @NonNull AppCompatImageView acceptPaymentsImage,
      @NonNull AppCompatImageView connectImage, @NonNull AppCompatImageView listStoreImage,
      @NonNull AppCompatTextView acceptPaymentsDesc,
      @NonNull AppCompatTextView acceptPaymentsTitle, @NonNull AppCompatTextView connectTitle,
      @NonNull AppCompatTextView connectDesc, @NonNull AppCompatTextView listStoreTitle,
      @NonNull AppCompatTextView listStoreDesc, @NonNull AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.getStartedButton = getStartedButton;
    this.acceptPaymentsImage = acceptPaymentsImage;
    this.connectImage = connectImage;
    this.listStoreImage = listStoreImage;
    this.acceptPaymentsDesc = acceptPaymentsDesc;
    this.acceptPaymentsTitle = acceptPaymentsTitle;
    this.connectTitle = connectTitle;
    this.connectDesc = connectDesc;
    this.listStoreTitle = listStoreTitle;
    this.listStoreDesc = listStoreDesc;
    this.title = title;
  }


  @NonNull
  public static GetStartedBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and reaches
    // the error message.
    int id;
    // The label missingId and the String local of the same name below live in separate Java
    // namespaces, so they do not clash.
    missingId: {
      id = R.id.btnGetStarted;
      AppCompatButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      // break skips past the return to the throw, with id still set to R.id.btnGetStarted.
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.imgAcceptPayments;
      AppCompatImageView acceptPaymentsImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptPaymentsImage == null) {
        break missingId;
      }

      id = R.id.imgConnect;
      AppCompatImageView connectImage = ViewBindings.findChildViewById(rootView, id);
      if (connectImage == null) {
        break missingId;
      }

      id = R.id.imgListStore;
      AppCompatImageView listStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (listStoreImage == null) {
        break missingId;
      }

      id = R.id.txtAcceptPaymentDesc;
      AppCompatTextView acceptPaymentsDesc = ViewBindings.findChildViewById(rootView, id);
      if (acceptPaymentsDesc == null) {
        break missingId;
      }

      id = R.id.txtAcceptPayments;
      AppCompatTextView acceptPaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (acceptPaymentsTitle == null) {
        break missingId;
      }

      id = R.id.txtConnect;
      AppCompatTextView connectTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.txtConnectDesc;
      AppCompatTextView connectDesc = ViewBindings.findChildViewById(rootView, id);
      if (connectDesc == null) {
        break missingId;
      }

      id = R.id.txtListStore;
      AppCompatTextView listStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (listStoreTitle == null) {
        break missingId;
      }

      id = R.id.txtListStoreDesc;
      AppCompatTextView listStoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (listStoreDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is some other view type.
      return new GetStartedBinding((ConstraintLayout) rootView, getStartedButton,
          acceptPaymentsImage, connectImage, listStoreImage, acceptPaymentsDesc,
          acceptPaymentsTitle, connectTitle, connectDesc, listStoreTitle, listStoreDesc,
          title);
    }
    // Example: if txtConnect is absent, every earlier lookup succeeded, id equals R.id.txtConnect,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
