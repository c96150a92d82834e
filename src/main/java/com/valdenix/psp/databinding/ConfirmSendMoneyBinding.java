/*
 * Holds typed references to the views of the confirm-send-money bottom sheet, so a caller can show
 * payer, payee, account, amount and remarks and react to the cancel and confirm cards. inflate
 * creates the hierarchy from that layout and hands its root to bind. bind checks the required
 * children one by one and only then builds the binding. All fields are final and set once in the
 * constructor, so a binding never changes which views it points to. If any child is missing, bind
 * throws rather than return a partial binding.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.R;

public final class ConfirmSendMoneyBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final CardView confirmCard;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final AppCompatTextView accountValue;

  @NonNull
  public final AppCompatTextView amountValue;

  @NonNull
  public final AppCompatTextView fromUpiValue;

  /**
   * Both the remarks label and its value are required, so the layout must keep both views under
   * these ids for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView txtRemarks;

  @NonNull
  public final AppCompatTextView txtRemarksValue;

  @NonNull
  public final AppCompatTextView toName;

  @NonNull
  public final AppCompatTextView toUpi;

  @NonNull
  public final AppCompatTextView upiTitle;

  /**
   * Assigns references only; no lookup or validation happens here, so the views passed in must
   * already match this layout.
   */
  public ConfirmSendMoneyBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCard,
      @NonNull CardView confirmCard, @NonNull LinearLayout nameLayout,
      @NonNull AppCompatTextView accountValue, @NonNull AppCompatTextView amountValue,
      @NonNull AppCompatTextView fromUpiValue, @NonNull AppCompatTextView txtRemarks,
      @NonNull AppCompatTextView txtRemarksValue, @NonNull AppCompatTextView toName,
      @NonNull AppCompatTextView toUpi, @NonNull AppCompatTextView upiTitle) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.confirmCard = confirmCard;
    this.nameLayout = nameLayout;
    this.accountValue = accountValue;
    this.amountValue = amountValue;
    this.fromUpiValue = fromUpiValue;
    this.txtRemarks = txtRemarks;
    this.txtRemarksValue = txtRemarksValue;
    this.toName = toName;
    this.toUpi = toUpi;
    this.upiTitle = upiTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, and attaching is then done by hand; with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_confirm_send_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmSendMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is overwritten, so a break leaves it naming the first view that was
    // not found, following the order of the checks below.
    missingId: {
      id = R.id.cvCancel;
      // The search covers rootView's children and their descendants but not rootView itself; null
      // means no view has the id.
      CardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.cvConfirm;
      CardView confirmCard = ViewBindings.findChildViewById(rootView, id);
      if (confirmCard == null) {
        break missingId;
      }

      id = R.id.lnrName;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.txtAccountValue;
      AppCompatTextView accountValue = ViewBindings.findChildViewById(rootView, id);
      if (accountValue == null) {
        break missingId;
      }

      id = R.id.txtAmountValue;
      AppCompatTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.txtFromUPIValue;
      AppCompatTextView fromUpiValue = ViewBindings.findChildViewById(rootView, id);
      if (fromUpiValue == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtRemarksValue;
      AppCompatTextView txtRemarksValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarksValue == null) {
        break missingId;
      }

      id = R.id.txtToName;
      AppCompatTextView toName = ViewBindings.findChildViewById(rootView, id);
      if (toName == null) {
        break missingId;
      }

      id = R.id.txtToUpi;
      AppCompatTextView toUpi = ViewBindings.findChildViewById(rootView, id);
      if (toUpi == null) {
        break missingId;
      }

      // Checked last: if this is the only missing view, every earlier lookup has already succeeded
      // and the exception names txtUpiTitle.
      id = R.id.txtUpiTitle;
      AppCompatTextView upiTitle = ViewBindings.findChildViewById(rootView, id);
      if (upiTitle == null) {
        break missingId;
      }

      return new ConfirmSendMoneyBinding((LinearLayout) rootView, cancelCard, confirmCard,
          nameLayout, accountValue, amountValue, fromUpiValue, txtRemarks, txtRemarksValue, toName,
          toUpi, upiTitle);
    }
    // Reached only by a break. For example, a missing txtFromUPIValue leaves id at
    // R.id.txtFromUPIValue, and the message ends with its package:id/txtFromUPIValue name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
