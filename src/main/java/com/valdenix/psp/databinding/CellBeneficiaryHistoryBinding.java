/*
 * Binds the views of one row from LayoutIds.cell_beneficiary_history to final fields. inflate
 * builds the tree and passes it to bind, which checks each required child in a fixed order and
 * throws on the first ID it cannot find. The root view is exposed twice, as rootView and as
 * container.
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

public final class CellBeneficiaryHistoryBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accountText;

  /**
   * container is never looked up by ID. bind stores the root itself here, so when built through
   * bind, container and rootView are the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView ifscText;

  /**
   * Filled from ResourceIds.imgSelector, so the view with that ID must be an AppCompatTextView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView selectorText;

  @NonNull
  public final LinearLayout beneNameLayout;

  @NonNull
  public final LinearLayout deleteBeneLayout;

  @NonNull
  public final AppCompatTextView nickNameText;

  @NonNull
  public final AppCompatTextView vpaText;

  public CellBeneficiaryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView accountText, @NonNull LinearLayout container,
      @NonNull AppCompatTextView ifscText, @NonNull AppCompatTextView selectorText,
      @NonNull LinearLayout beneNameLayout, @NonNull LinearLayout deleteBeneLayout,
      @NonNull AppCompatTextView nickNameText, @NonNull AppCompatTextView vpaText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.container = container;
    this.ifscText = ifscText;
    this.selectorText = selectorText;
    this.beneNameLayout = beneNameLayout;
    this.deleteBeneLayout = deleteBeneLayout;
    this.nickNameText = nickNameText;
    this.vpaText = vpaText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBeneficiaryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout parameters. Attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.cell_beneficiary_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBeneficiaryHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the failed ID. For example, a
    // row lacking ResourceIds.layout_delete_bene reaches the throw with id equal to that value,
    // after accountText, ifscText, imgSelector and lay_bene_name were all found.
    missingId: {
      id = ResourceIds.accountText;
      AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a LinearLayout therefore
      // fails here with ClassCastException, even if later views are missing too.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.ifscText;
      AppCompatTextView ifscText = ViewBindings.findChildViewById(rootView, id);
      if (ifscText == null) {
        break missingId;
      }

      id = ResourceIds.imgSelector;
      AppCompatTextView selectorText = ViewBindings.findChildViewById(rootView, id);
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

      id = ResourceIds.nickNameText;
      AppCompatTextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = ResourceIds.vpaText;
      AppCompatTextView vpaText = ViewBindings.findChildViewById(rootView, id);
      if (vpaText == null) {
        break missingId;
      }

      // Reached only after all seven ID lookups succeed. rootView is cast again to the same type,
      // giving the same object as container.
      return new CellBeneficiaryHistoryBinding((LinearLayout) rootView, accountText, container,
          ifscText, selectorText, beneNameLayout, deleteBeneLayout, nickNameText, vpaText);
    }
    // The failing ID is turned into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
