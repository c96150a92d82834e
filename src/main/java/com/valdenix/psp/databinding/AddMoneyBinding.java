/*
 * Wraps an already inflated add-money view tree whose root is a ConstraintLayout, giving typed,
 * non-null references to the root and 23 of its descendant views. The static bind method finds
 * each child by resource ID in a fixed order and wraps the toolbar subtree in its own
 * ToolbarLayoutBinding. Only when every lookup succeeds does it hand all references to the
 * constructor in one call. One missing child stops binding and raises a NullPointerException
 * carrying that child's resource name, so callers get either a fully populated object or none.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the
 * object's whole life.
 */
public final class AddMoneyBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; every other field was found by searching
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addMoneyButton;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final AppCompatEditText fromAccountInput;

  @NonNull
  public final AppCompatEditText fromVpaInput;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references, not to a
   * child subtree of its own.
   */
  @NonNull
  public final Group liteBalanceGroup;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView bottomLogo;

  @NonNull
  public final LinearLayout addMoneyLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Not the toolbar view itself but a binding built from it, so the toolbar's children are reached
   * through that nested object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final AppCompatTextView addMoneyTitle;

  @NonNull
  public final AppCompatTextView balanceTitle;

  @NonNull
  public final AppCompatTextView liteBalanceText;

  @NonNull
  public final AppCompatTextView moneyDescText;

  @NonNull
  public final AppCompatTextView option1Text;

  @NonNull
  public final AppCompatTextView option2Text;

  @NonNull
  public final AppCompatTextView option3Text;

  @NonNull
  public final AppCompatTextView selectAccountText;

  @NonNull
  public final AppCompatTextView selectVpaText;

  @NonNull
  public final View dividerView;

  public AddMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addMoneyButton, @NonNull AppCompatEditText amountInput,
      @NonNull AppCompatEditText fromAccountInput, @NonNull AppCompatEditText fromVpaInput,
      @NonNull Group liteBalanceGroup, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView bottomLogo,
      @NonNull LinearLayout addMoneyLayout, @NonNull LinearLayout optionsLayout,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView accountText, @NonNull AppCompatTextView addMoneyTitle,
      @NonNull AppCompatTextView balanceTitle, @NonNull AppCompatTextView liteBalanceText,
      @NonNull AppCompatTextView moneyDescText, @NonNull AppCompatTextView option1Text,
      @NonNull AppCompatTextView option2Text, @NonNull AppCompatTextView option3Text,
      @NonNull AppCompatTextView selectAccountText, @NonNull AppCompatTextView selectVpaText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.addMoneyButton = addMoneyButton;
    this.amountInput = amountInput;
    this.fromAccountInput = fromAccountInput;
    this.fromVpaInput = fromVpaInput;
    this.liteBalanceGroup = liteBalanceGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.bottomLogo = bottomLogo;
    this.addMoneyLayout = addMoneyLayout;
    this.optionsLayout = optionsLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.accountText = accountText;
    this.addMoneyTitle = addMoneyTitle;
    this.balanceTitle = balanceTitle;
    this.liteBalanceText = liteBalanceText;
    this.moneyDescText = moneyDescText;
    this.option1Text = option1Text;
    this.option2Text = option2Text;
    this.option3Text = option3Text;
    this.selectAccountText = selectAccountText;
    this.selectVpaText = selectVpaText;
    this.dividerView = dividerView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding all 23 IDs below. The cast runs
   * last, so a root of another type fails with ClassCastException only after every child was
   * found.
   */
  @NonNull
  public static AddMoneyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label and the String declared after this block can both be named missingId because Java
    // keeps labels in a separate namespace; each break jumps straight to the error path with id
    // still set.
    missingId: {
      // id is assigned before each lookup so that at a break it names exactly the view that
      // failed. For example, if btnAddMoney is present but edtAmount is absent, id holds edtAmount
      // when the break fires, and the message names that resource.
      id = ResourceIds.btnAddMoney;
      // findChildViewById searches rootView's descendants and returns null when nothing matches.
      // The result type comes from the target variable, so a view of another class carrying this
      // ID fails with ClassCastException instead of returning null.
      AppCompatButton addMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyButton == null) {
        break missingId;
      }

      id = ResourceIds.edtAmount;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ResourceIds.edtFromAccount;
      AppCompatEditText fromAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountInput == null) {
        break missingId;
      }

      id = ResourceIds.edtFromVpa;
      AppCompatEditText fromVpaInput = ViewBindings.findChildViewById(rootView, id);
      if (fromVpaInput == null) {
        break missingId;
      }

      id = ResourceIds.groupLiteBalance;
      Group liteBalanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (liteBalanceGroup == null) {
        break missingId;
      }

      id = ResourceIds.img1;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.img2;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.imgBottomLogo;
      AppCompatImageView bottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = ResourceIds.lnrAddMoney;
      LinearLayout addMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyLayout == null) {
        break missingId;
      }

      id = ResourceIds.lnrOptions;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up as a plain View because only its subtree is needed; it is bound separately on
      // the next step.
      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it throws, that exception escapes first and the
      // later children are never checked. If a later child is missing instead, this sub-binding is
      // simply dropped.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtAccount;
      AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = ResourceIds.txtAddMoneyTitle;
      AppCompatTextView addMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyTitle == null) {
        break missingId;
      }

      id = ResourceIds.txtBalanceTitle;
      AppCompatTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = ResourceIds.txtLiteBalance;
      AppCompatTextView liteBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (liteBalanceText == null) {
        break missingId;
      }

      id = ResourceIds.txtMoneyDesc;
      AppCompatTextView moneyDescText = ViewBindings.findChildViewById(rootView, id);
      if (moneyDescText == null) {
        break missingId;
      }

      id = ResourceIds.txtOption1;
      AppCompatTextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = ResourceIds.txtOption2;
      AppCompatTextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = ResourceIds.txtOption3;
      AppCompatTextView option3Text = ViewBindings.findChildViewById(rootView, id);
      if (option3Text == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectAccount;
      AppCompatTextView selectAccountText = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountText == null) {
        break missingId;
      }

      id = ResourceIds.txtSelectVpa;
      AppCompatTextView selectVpaText = ViewBindings.findChildViewById(rootView, id);
      if (selectVpaText == null) {
        break missingId;
      }

      // Last lookup. Reordering these steps changes which ID is reported when several are missing,
      // since only the first failure is ever seen.
      id = ResourceIds.viewDivider2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The argument order must match the
      // constructor's parameters, because many share a type and a swap would still compile.
      return new AddMoneyBinding((ConstraintLayout) rootView, addMoneyButton, amountInput,
          fromAccountInput, fromVpaInput, liteBalanceGroup, firstImage, secondImage, bottomLogo,
          addMoneyLayout, optionsLayout, scrollView, binding_toolbar, accountText, addMoneyTitle,
          balanceTitle, liteBalanceText, moneyDescText, option1Text, option2Text, option3Text,
          selectAccountText, selectVpaText, dividerView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
