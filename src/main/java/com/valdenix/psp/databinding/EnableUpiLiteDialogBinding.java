/*
 * Turns an inflated layout into an object of typed view references. inflate builds the view tree
 * from LayoutIds.dailog_upilite_enable_dos_donot and hands it to bind. bind looks up each required
 * child by its ResourceIds entry and wraps the toolbar child in a nested ToolbarLayoutBinding
 * before calling the constructor. If any child is absent, bind stops at the first miss and throws
 * with that view's resource name, so a binding returned by inflate or bind has every field set.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class EnableUpiLiteDialogBinding {
  /**
   * The root of the bound layout, returned by getRoot; bind sets it by casting the view it was
   * given, so it is the same object.
   */
  public final RelativeLayout rootView;

  public final AppCompatButton btnEnableUPILite;

  public final AppCompatCheckBox chkAgreeTerms;

  public final ConstraintLayout clTermsConditions;

  public final LinearLayout lnrBottom;

  public final ProgressBar progressbar;

  public final TabLayout tabPagerIndicator;

  /**
   * Nested binding over the toolbar child rather than the raw view, so the toolbar's own views are
   * reached through this object.
   */
  public final ToolbarLayoutBinding toolbar;

  public final AppCompatTextView tvAgreeTerms;

  public final ViewPager2 viewPager;

  public final WebView webView;

  /**
   * Only stores the references and checks nothing, so an object built here directly, not through
   * bind, can hold nulls.
   */
  public EnableUpiLiteDialogBinding(RelativeLayout rootView, AppCompatButton btnEnableUPILite,
      AppCompatCheckBox chkAgreeTerms, ConstraintLayout clTermsConditions, LinearLayout lnrBottom,
      ProgressBar progressbar, TabLayout tabPagerIndicator, ToolbarLayoutBinding toolbar,
      AppCompatTextView tvAgreeTerms, ViewPager2 viewPager, WebView webView) {
    this.rootView = rootView;
    this.btnEnableUPILite = btnEnableUPILite;
    this.chkAgreeTerms = chkAgreeTerms;
    this.clTermsConditions = clTermsConditions;
    this.lnrBottom = lnrBottom;
    this.progressbar = progressbar;
    this.tabPagerIndicator = tabPagerIndicator;
    this.toolbar = toolbar;
    this.tvAgreeTerms = tvAgreeTerms;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableUpiLiteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root layout params
    // suited to the parent without adding it yet; the add is done by hand below, so both paths
    // return a binding over the same root.
    View root = inflater.inflate(LayoutIds.dailog_upilite_enable_dos_donot, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableUpiLiteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labeled block; the code after the block then reads id to name the missing view. Example: if
    // the button is found but chkAgreeTerms is not, id still holds ResourceIds.chkAgreeTerms when
    // the break lands.
    missingId: {
      id = ResourceIds.btnEnableUPILite;
      AppCompatButton btnEnableUPILite = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableUPILite == null) {
        break missingId;
      }

      id = ResourceIds.chkAgreeTerms;
      AppCompatCheckBox chkAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkAgreeTerms == null) {
        break missingId;
      }

      id = ResourceIds.clTermsConditions;
      ConstraintLayout clTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (clTermsConditions == null) {
        break missingId;
      }

      id = ResourceIds.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = ResourceIds.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = ResourceIds.tabPagerIndicator;
      TabLayout tabPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabPagerIndicator == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // The toolbar is fetched as a plain View because it is kept only through its own binding
      // type, built on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.tvAgreeTerms;
      AppCompatTextView tvAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTerms == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout, even though all children were present.
      return new EnableUpiLiteDialogBinding((RelativeLayout) rootView, btnEnableUPILite,
          chkAgreeTerms, clTermsConditions, lnrBottom, progressbar, tabPagerIndicator,
          binding_toolbar, tvAgreeTerms, viewPager, webView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
