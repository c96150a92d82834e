/*
 * Holds typed references to the views of the confirm-mandate bottom sheet layout, so callers can
 * fill in amounts, names and dates and wire the two cards without repeated lookups. inflate builds
 * the view hierarchy from that layout and passes its root to bind. bind looks up each required
 * child by id and creates the binding only when all of them are present. Every field is final and
 * set once in the constructor, so an instance always refers to one fixed hierarchy. A missing
 * child makes bind throw instead of returning a partly filled binding.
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

public final class ConfirmMandateBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final CardView confirmCard;

  @NonNull
  public final LinearLayout topDescriptionLayout;

  @NonNull
  public final AppCompatTextView amountValue;

  @NonNull
  public final AppCompatTextView confirmDesc;

  @NonNull
  public final AppCompatTextView frequencyValue;

  @NonNull
  public final AppCompatTextView remarksValue;

  @NonNull
  public final AppCompatTextView toName;

  @NonNull
  public final AppCompatTextView toUpi;

  @NonNull
  public final AppCompatTextView validityValue;

  /**
   * Only stores references and does no lookup or checking, so a caller other than bind must supply
   * views that really belong to this layout.
   */
  public ConfirmMandateBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCard,
      @NonNull CardView confirmCard, @NonNull LinearLayout topDescriptionLayout,
      @NonNull AppCompatTextView amountValue, @NonNull AppCompatTextView confirmDesc,
      @NonNull AppCompatTextView frequencyValue, @NonNull AppCompatTextView remarksValue,
      @NonNull AppCompatTextView toName, @NonNull AppCompatTextView toUpi,
      @NonNull AppCompatTextView validityValue) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.confirmCard = confirmCard;
    this.topDescriptionLayout = topDescriptionLayout;
    this.amountValue = amountValue;
    this.confirmDesc = confirmDesc;
    this.frequencyValue = frequencyValue;
    this.remarksValue = remarksValue;
    this.toName = toName;
    this.toUpi = toUpi;
    this.validityValue = validityValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout parameters; attaching is done by
    // hand below, which means attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_confirm_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmMandateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; the checks run in this fixed order, and the first missing view is the one reported.
    missingId: {
      id = R.id.cvCancel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when no such view carries the id.
      CardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.cvConfirm;
      CardView confirmCard = ViewBindings.findChildViewById(rootView, id);
      if (confirmCard == null) {
        break missingId;
      }

      id = R.id.lnrTopDescription;
      LinearLayout topDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.txtAmountValue;
      AppCompatTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.txtConfirmDesc;
      AppCompatTextView confirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmDesc == null) {
        break missingId;
      }

      id = R.id.txtFrequencyValue;
      AppCompatTextView frequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (frequencyValue == null) {
        break missingId;
      }

      id = R.id.txtRemarksValue;
      AppCompatTextView remarksValue = ViewBindings.findChildViewById(rootView, id);
      if (remarksValue == null) {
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

      id = R.id.txtValidityValue;
      AppCompatTextView validityValue = ViewBindings.findChildViewById(rootView, id);
      if (validityValue == null) {
        break missingId;
      }

      return new ConfirmMandateBinding((LinearLayout) rootView, cancelCard, confirmCard,
          topDescriptionLayout, amountValue, confirmDesc, frequencyValue, remarksValue, toName,
          toUpi, validityValue);
    }
    // Reached only through a break. For example, if cvConfirm is absent, id holds R.id.cvConfirm
    // and the message ends with its resource name in package:id/cvConfirm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
