/*
 * Binds typed references to buttons, a checkbox, an edit text, images, layouts, text views and a
 * nested toolbar binding, from an already inflated tree whose root is a ConstraintLayout. Only
 * bind is offered, so the caller supplies that tree. bind performs fourteen ID lookups in a fixed
 * order and wraps the toolbar view in ToolbarLayoutBinding before the text views are checked. The
 * first ID not found ends the lookups with a NullPointerException naming it.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.cysazo.upi.psp.ResourceIds;

public final class SimSelectionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  /**
   * Found under ResourceIds.edtMobileNumber. The view must be an AppCompatEditText, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText mobileNumberInput;

  /**
   * sim1Image and sim2Image come from separate IDs, imgSim1 and imgSim2. Both are required, so a
   * layout with only one of them fails bind.
   */
  @NonNull
  public final AppCompatImageView sim1Image;

  @NonNull
  public final AppCompatImageView sim2Image;

  @NonNull
  public final LinearLayout sim1Layout;

  @NonNull
  public final LinearLayout sim2Layout;

  @NonNull
  public final LinearLayout simSelectionLayout;

  /**
   * This nested binding wraps the toolbar subtree, and that subtree's views are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarInclude;

  @NonNull
  public final AppCompatTextView proceedText;

  @NonNull
  public final AppCompatTextView sim1Text;

  @NonNull
  public final AppCompatTextView sim2Text;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Uses ResourceIds.txtTitle, the same ID name as DialogConfirmationBinding.txtTitle. The lookup
   * is limited to this root, so the two do not clash.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the references unchecked. Several parameters share a type, so swapping, for example,
   * sim1Text and sim2Text would still compile but would expose the wrong views.
   */
  public SimSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatCheckBox termsCheckBox,
      @NonNull AppCompatEditText mobileNumberInput, @NonNull AppCompatImageView sim1Image,
      @NonNull AppCompatImageView sim2Image, @NonNull LinearLayout sim1Layout,
      @NonNull LinearLayout sim2Layout, @NonNull LinearLayout simSelectionLayout,
      @NonNull ToolbarLayoutBinding toolbarInclude, @NonNull AppCompatTextView proceedText,
      @NonNull AppCompatTextView sim1Text, @NonNull AppCompatTextView sim2Text,
      @NonNull AppCompatTextView termsText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.termsCheckBox = termsCheckBox;
    this.mobileNumberInput = mobileNumberInput;
    this.sim1Image = sim1Image;
    this.sim2Image = sim2Image;
    this.sim1Layout = sim1Layout;
    this.sim2Layout = sim2Layout;
    this.simSelectionLayout = simSelectionLayout;
    this.toolbarInclude = toolbarInclude;
    this.proceedText = proceedText;
    this.sim1Text = sim1Text;
    this.sim2Text = sim2Text;
    this.termsText = termsText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimSelectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If lnrSim2 is absent after btnNext, chkTerms, edtMobileNumber,
    // imgSim1, imgSim2 and lnrSim1 were found, the message names lnrSim2.
    int id;
    missingId: {
      id = ResourceIds.btnNext;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.chkTerms;
      AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.edtMobileNumber;
      AppCompatEditText mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = ResourceIds.imgSim1;
      AppCompatImageView sim1Image = ViewBindings.findChildViewById(rootView, id);
      if (sim1Image == null) {
        break missingId;
      }

      id = ResourceIds.imgSim2;
      AppCompatImageView sim2Image = ViewBindings.findChildViewById(rootView, id);
      if (sim2Image == null) {
        break missingId;
      }

      id = ResourceIds.lnrSim1;
      LinearLayout sim1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sim1Layout == null) {
        break missingId;
      }

      id = ResourceIds.lnrSim2;
      LinearLayout sim2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sim2Layout == null) {
        break missingId;
      }

      id = ResourceIds.lnrSimSelection;
      LinearLayout simSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (simSelectionLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Only the toolbar view's presence is checked here. Its contents are handled by
      // ToolbarLayoutBinding.bind before txtProceed is looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding toolbarInclude = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtProceed;
      AppCompatTextView proceedText = ViewBindings.findChildViewById(rootView, id);
      if (proceedText == null) {
        break missingId;
      }

      id = ResourceIds.txtSim1;
      AppCompatTextView sim1Text = ViewBindings.findChildViewById(rootView, id);
      if (sim1Text == null) {
        break missingId;
      }

      id = ResourceIds.txtSim2;
      AppCompatTextView sim2Text = ViewBindings.findChildViewById(rootView, id);
      if (sim2Text == null) {
        break missingId;
      }

      id = ResourceIds.txtTerms;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = ResourceIds.txtTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached after all fourteen lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new SimSelectionBinding((ConstraintLayout) rootView, nextButton, termsCheckBox,
          mobileNumberInput, sim1Image, sim2Image, sim1Layout, sim2Layout, simSelectionLayout,
          toolbarInclude, proceedText, sim1Text, sim2Text, termsText, titleText);
    }
    // The failing ID is converted to its full resource name, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
