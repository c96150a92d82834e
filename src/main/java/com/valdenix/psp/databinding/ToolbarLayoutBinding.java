/*
 * Binds a toolbar layout's icons and title text views to typed fields. ScanAndPayBinding and
 * ToolbarOnlyBinding use it as a nested binding over the view each finds by ResourceIds.toolbar.
 * There is no inflate, so callers hand bind a view that must already be a Toolbar. bind requires
 * all nine children and throws a NullPointerException naming the first missing one. It keeps the
 * root twice, as toolbar and as toolbarRoot.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class ToolbarLayoutBinding {

  /**
   * The root view itself, cast to Toolbar.
   */
  public final Toolbar toolbar;

  public final AppCompatImageView imgDelete;

  public final AppCompatImageView imgTopBack;

  /**
   * Despite its name, this is a text view and is bound as AppCompatTextView.
   */
  public final AppCompatTextView imgTopHelp;

  public final AppCompatImageView imgTopLogo;

  public final AppCompatImageView imgTopProfile;

  public final AppCompatImageView imgTopShare;

  /**
   * Same object as toolbar.
   */
  public final Toolbar toolbarRoot;

  public final AppCompatTextView txtTopTitle;

  public final AppCompatTextView txtTopTitleAdd;

  public final AppCompatTextView txtTopTitleLeft;

  public ToolbarLayoutBinding(@NonNull Toolbar toolbar, @NonNull AppCompatImageView imgDelete,
      @NonNull AppCompatImageView imgTopBack, @NonNull AppCompatTextView imgTopHelp,
      @NonNull AppCompatImageView imgTopLogo, @NonNull AppCompatImageView imgTopProfile,
      @NonNull AppCompatImageView imgTopShare, @NonNull Toolbar toolbarRoot,
      @NonNull AppCompatTextView txtTopTitle, @NonNull AppCompatTextView txtTopTitleAdd,
      @NonNull AppCompatTextView txtTopTitleLeft) {
    this.toolbar = toolbar;
    this.imgDelete = imgDelete;
    this.imgTopBack = imgTopBack;
    this.imgTopHelp = imgTopHelp;
    this.imgTopLogo = imgTopLogo;
    this.imgTopProfile = imgTopProfile;
    this.imgTopShare = imgTopShare;
    this.toolbarRoot = toolbarRoot;
    this.txtTopTitle = txtTopTitle;
    this.txtTopTitleAdd = txtTopTitleAdd;
    this.txtTopTitleLeft = txtTopTitleLeft;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id. For example, a missing
    // imgTopProfile yields a message naming ResourceIds.imgTopProfile.
    missingId: {
      id = ResourceIds.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = ResourceIds.imgTopBack;
      AppCompatImageView imgTopBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBack == null) {
        break missingId;
      }

      id = ResourceIds.imgTopHelp;
      AppCompatTextView imgTopHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgTopHelp == null) {
        break missingId;
      }

      id = ResourceIds.imgTopLogo;
      AppCompatImageView imgTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTopLogo == null) {
        break missingId;
      }

      id = ResourceIds.imgTopProfile;
      AppCompatImageView imgTopProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgTopProfile == null) {
        break missingId;
      }

      id = ResourceIds.imgTopShare;
      AppCompatImageView imgTopShare = ViewBindings.findChildViewById(rootView, id);
      if (imgTopShare == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a Toolbar throws ClassCastException only
      // after the six image and help views were found; if one of those is missing, the
      // NullPointerException comes first.
      Toolbar toolbarRoot = (Toolbar) rootView;

      id = ResourceIds.txtTopTitle;
      AppCompatTextView txtTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitle == null) {
        break missingId;
      }

      id = ResourceIds.txtTopTitleAdd;
      AppCompatTextView txtTopTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitleAdd == null) {
        break missingId;
      }

      id = ResourceIds.txtTopTitleLeft;
      AppCompatTextView txtTopTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitleLeft == null) {
        break missingId;
      }

      // toolbar and toolbarRoot receive the same object, since both come from casting rootView.
      return new ToolbarLayoutBinding((Toolbar) rootView, imgDelete, imgTopBack, imgTopHelp,
          imgTopLogo, imgTopProfile, imgTopShare, toolbarRoot, txtTopTitle, txtTopTitleAdd,
          txtTopTitleLeft);
    }
    // When this binding is nested, this exception passes unchanged out of the including binding's
    // bind call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
