/*
 * Holds the root LinearLayout of the auto-read OTP bottom-sheet layout, six OTP text views and a
 * resend text view. inflate builds the view tree and hands it to bind. bind resolves each child by
 * id in a fixed order and either constructs the binding or throws an error naming the first view
 * it could not find. getRoot returns the same root the binding was built from.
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

public final class AutoReadOtpBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView otp1;

  @NonNull
  public final TextView otp2;

  @NonNull
  public final TextView otp3;

  @NonNull
  public final TextView otp4;

  @NonNull
  public final TextView otp5;

  @NonNull
  public final TextView otp6;

  @NonNull
  public final AppCompatTextView resendOtp;

  public AutoReadOtpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView otp1,
      @NonNull TextView otp2, @NonNull TextView otp3, @NonNull TextView otp4, @NonNull TextView otp5,
      @NonNull TextView otp6, @NonNull AppCompatTextView resendOtp) {
    this.rootView = rootView;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
    this.resendOtp = resendOtp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoReadOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. Attachment
    // is then done by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_bottomsheet_auto_read_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoReadOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run from otp1 to resendOtp and stop at the first miss. For example, if txt_otp_3 is
    // absent, id holds that value when the block is left, otp4 through resendOtp are never looked
    // up, and the message names txt_otp_3.
    missingId: {
      id = ResourceIds.txt_otp_1;
      AppCompatTextView otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = ResourceIds.txt_otp_2;
      TextView otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = ResourceIds.txt_otp_3;
      TextView otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = ResourceIds.txt_otp_4;
      TextView otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = ResourceIds.txt_otp_5;
      TextView otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = ResourceIds.txt_otp_6;
      TextView otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      id = ResourceIds.txtResendOtp;
      AppCompatTextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new AutoReadOtpBinding((LinearLayout) rootView, otp1, otp2, otp3, otp4, otp5, otp6,
          resendOtp);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
