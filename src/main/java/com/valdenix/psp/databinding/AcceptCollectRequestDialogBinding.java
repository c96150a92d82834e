/*
 * Holds typed references to one dialog layout's approve and dismiss buttons and its four text
 * views, so callers don't repeat id lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each required child in a fixed order, stops at the first one
 * that is absent, and otherwise returns a binding whose root must be a FrameLayout. Every field is
 * assigned once in the constructor and never reassigned.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class AcceptCollectRequestDialogBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnDismiss;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textTitle;

  public AcceptCollectRequestDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnDismiss,
      @NonNull AppCompatTextView textAmount, @NonNull AppCompatTextView textMessage,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textTitle) {
    // Arguments are matched by position, and four of them share the text-view type, so swapping
    // two still compiles but binds the wrong views; keep this order in step with the constructor
    // call at the end of bind.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnDismiss = btnDismiss;
    this.textAmount = textAmount;
    this.textMessage = textMessage;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptCollectRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; attaching happens below, so bind receives the same
    // root either way. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(LayoutIds.dialog_accept_collect_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptCollectRequestDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block while id still holds the lookup that failed. For example, if
    // btnApprove is found but btnDismiss is not, the message names btnDismiss, and the four text
    // views are never looked up.
    missingId: {
      id = ResourceIds.btnApprove;
      AppCompatButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = ResourceIds.btnDismiss;
      AppCompatButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = ResourceIds.textAmount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = ResourceIds.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = ResourceIds.textName;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = ResourceIds.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new AcceptCollectRequestDialogBinding((FrameLayout) rootView, btnApprove, btnDismiss,
          textAmount, textMessage, textName, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
