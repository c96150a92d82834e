/*
 * Binds the views of the mandate-history cell layout to typed fields. The layout can come freshly
 * inflated through inflate, or an existing view can be passed to bind. bind walks a fixed list of
 * eleven required children, stops at the first one missing and throws a NullPointerException
 * naming its resource. The root view appears twice in the result, as root and as rootAlias, both
 * the same LinearLayout object.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class CellMandatesHistoryBinding {

  public final LinearLayout root;

  public final LinearLayout lnrStatus;

  /**
   * Same object as root; bind casts the root view for it rather than looking it up by id.
   */
  public final LinearLayout rootAlias;

  public final AppCompatTextView txtAmountValue;

  public final AppCompatTextView txtCreationDateValue;

  public final AppCompatTextView txtNoteValue;

  public final AppCompatTextView txtPayeeVpaValue;

  public final AppCompatTextView txtPayerVpaValue;

  public final AppCompatTextView txtRrn;

  public final AppCompatTextView txtStatusValue;

  public final AppCompatTextView txtTranId;

  public final AppCompatTextView txtTxnType;

  /**
   * Held as a plain View, so whatever view type carries the divider id satisfies the lookup.
   */
  public final View viewDivider;

  public CellMandatesHistoryBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout lnrStatus, @NonNull LinearLayout rootAlias,
      @NonNull AppCompatTextView txtAmountValue, @NonNull AppCompatTextView txtCreationDateValue,
      @NonNull AppCompatTextView txtNoteValue, @NonNull AppCompatTextView txtPayeeVpaValue,
      @NonNull AppCompatTextView txtPayerVpaValue, @NonNull AppCompatTextView txtRrn,
      @NonNull AppCompatTextView txtStatusValue, @NonNull AppCompatTextView txtTranId,
      @NonNull AppCompatTextView txtTxnType, @NonNull View viewDivider) {
    this.root = root;
    this.lnrStatus = lnrStatus;
    this.rootAlias = rootAlias;
    this.txtAmountValue = txtAmountValue;
    this.txtCreationDateValue = txtCreationDateValue;
    this.txtNoteValue = txtNoteValue;
    this.txtPayeeVpaValue = txtPayeeVpaValue;
    this.txtPayerVpaValue = txtPayerVpaValue;
    this.txtRrn = txtRrn;
    this.txtStatusValue = txtStatusValue;
    this.txtTranId = txtTranId;
    this.txtTxnType = txtTxnType;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellMandatesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while the false flag keeps
    // the view unattached until the explicit addView below. If attachToParent is true and parent
    // is null, that addView call fails with a NullPointerException.
    View root = inflater.inflate(LayoutIds.cell_mandates_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMandatesHistoryBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on any break it still names the view that was
    // missing, and the message after the block reports it.
    int id;
    missingId: {
      id = ResourceIds.lnrStatus;
      LinearLayout lnrStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatus == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which only searches below rootView, so
      // it is cast directly. A root that is not a LinearLayout throws ClassCastException here,
      // after lnrStatus has already been found.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = ResourceIds.txtAmountValue;
      AppCompatTextView txtAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountValue == null) {
        break missingId;
      }

      id = ResourceIds.txtCreationDateValue;
      AppCompatTextView txtCreationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCreationDateValue == null) {
        break missingId;
      }

      id = ResourceIds.txtNoteValue;
      AppCompatTextView txtNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteValue == null) {
        break missingId;
      }

      id = ResourceIds.txtPayeeVpaValue;
      AppCompatTextView txtPayeeVpaValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPayeeVpaValue == null) {
        break missingId;
      }

      id = ResourceIds.txtPayerVpaValue;
      AppCompatTextView txtPayerVpaValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPayerVpaValue == null) {
        break missingId;
      }

      id = ResourceIds.txtRRN;
      AppCompatTextView txtRrn = ViewBindings.findChildViewById(rootView, id);
      if (txtRrn == null) {
        break missingId;
      }

      id = ResourceIds.txtStatusValue;
      AppCompatTextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = ResourceIds.txtTranID;
      AppCompatTextView txtTranId = ViewBindings.findChildViewById(rootView, id);
      if (txtTranId == null) {
        break missingId;
      }

      id = ResourceIds.txtTxnType;
      AppCompatTextView txtTxnType = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnType == null) {
        break missingId;
      }

      id = ResourceIds.viewDivider;
      // Last of the eleven child lookups; reaching the constructor means every one of them
      // returned a view.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast a second time for root, giving the same object already held in rootAlias.
      return new CellMandatesHistoryBinding((LinearLayout) rootView, lnrStatus, rootAlias,
          txtAmountValue, txtCreationDateValue, txtNoteValue, txtPayeeVpaValue, txtPayerVpaValue,
          txtRrn, txtStatusValue, txtTranId, txtTxnType, viewDivider);
    }
    // Example: if every view up to txtRrn is found but txtStatusValue is absent, id equals
    // ResourceIds.txtStatusValue here, and the exception message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
