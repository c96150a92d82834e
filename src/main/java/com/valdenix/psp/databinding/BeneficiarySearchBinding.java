/*
 * Binds an inflated beneficiary-search view tree rooted in a ConstraintLayout, collecting 7 child
 * views; the toolbar among them is wrapped as a ToolbarLayoutBinding. bind checks each ID in order
 * and throws a NullPointerException naming the first one that is absent. An instance therefore
 * exists only when every child was found.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class BeneficiarySearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID edtSearch; the field name does not match that ID.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final AppCompatImageView closeSearchImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Bound from rv_beneficiary; this class only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView beneficiaryList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView notFoundText;

  public BeneficiarySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amountInput, @NonNull AppCompatImageView closeSearchImage,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout detailsLayout,
      @NonNull RecyclerView beneficiaryList, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView notFoundText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.closeSearchImage = closeSearchImage;
    this.bottomLayout = bottomLayout;
    this.detailsLayout = detailsLayout;
    this.beneficiaryList = beneficiaryList;
    this.toolbar = toolbar;
    this.notFoundText = notFoundText;
  }

  /**
   * Requires a ConstraintLayout root; the cast runs only after all 7 children are found.
   */
  @NonNull
  public static BeneficiarySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.edtSearch;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ResourceIds.imgCloseSearch;
      AppCompatImageView closeSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchImage == null) {
        break missingId;
      }

      id = ResourceIds.lnrBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.lnrDetails;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.rv_beneficiary;
      RecyclerView beneficiaryList = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryList == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called before txtNotFound is checked. If that lookup then fails, this nested binding is
      // thrown away along with the other references.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtNotFound;
      AppCompatTextView notFoundText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundText == null) {
        break missingId;
      }

      // The argument order must follow the constructor, because a swap between same-typed views
      // would still compile.
      return new BeneficiarySearchBinding((ConstraintLayout) rootView, amountInput,
          closeSearchImage, bottomLayout, detailsLayout, beneficiaryList, binding_toolbar,
          notFoundText);
    }
    // Only reachable via break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
