/*
 * Binds the UPI number consent dialog layout to typed fields: a RelativeLayout root holding a
 * proceed button, a bottom container, a tab indicator, a pager and a nested toolbar binding.
 * inflate creates the view tree, attaches it to the parent only when asked, and then defers to
 * bind. bind resolves the children in order and throws an exception naming the first id it cannot
 * find.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class UpiNumberConsentDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final TabLayout tabPagerIndicator;

  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  public UpiNumberConsentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull LinearLayout lnrBottom,
      @NonNull TabLayout tabPagerIndicator, @NonNull ToolbarLayoutBinding toolbarBinding,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.lnrBottom = lnrBottom;
    this.tabPagerIndicator = tabPagerIndicator;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root stored by the constructor, typed as RelativeLayout, because bind casts to
   * that type.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiNumberConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root instead of the parent. bind needs
    // that root to cast it to RelativeLayout, and the parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(LayoutIds.dailog_upinumber_consent, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a child view is missing, the exception is thrown
      // after the view has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiNumberConsentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = ResourceIds.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = ResourceIds.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = ResourceIds.tabPagerIndicator;
      TabLayout tabPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabPagerIndicator == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by the nested bind relative to the toolbar view,
      // not the dialog root.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new UpiNumberConsentDialogBinding((RelativeLayout) rootView, btnProceed, lnrBottom,
          tabPagerIndicator, toolbarBinding, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
