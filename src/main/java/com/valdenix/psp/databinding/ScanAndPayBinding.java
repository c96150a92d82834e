/*
 * Binds the scan-and-pay screen layout to typed fields: QR and logo images, download, share and
 * select rows, several text views, and an included toolbar wrapped in its own nested
 * ToolbarLayoutBinding. Only bind is offered, so the caller must already hold the inflated root
 * view. bind looks up each child in a fixed order, and a missing one throws a NullPointerException
 * naming its resource. A toolbar whose own children are incomplete fails inside
 * ToolbarLayoutBinding.bind instead. root and rootLayout end up as the same ConstraintLayout.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class ScanAndPayBinding {

  public final ConstraintLayout root;

  /**
   * Same object as root; bind fills it by casting the root view.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView imgQR;

  public final AppCompatImageView imgQRLogo;

  public final AppCompatImageView imgUpiDown;

  /**
   * Filled from ResourceIds.ivAppLogo, so its layout id differs from this field name.
   */
  public final AppCompatImageView imgAppLogo;

  public final ImageView ivBhimUpi;

  public final ImageView ivUpi;

  public final LinearLayout lnrDownload;

  public final LinearLayout lnrSelectVpa;

  public final LinearLayout lnrShare;

  /**
   * Nested binding over the view found by ResourceIds.toolbar, giving typed access to that view's
   * own children.
   */
  public final ToolbarLayoutBinding toolbar;

  public final AppCompatTextView txtScanAndPay;

  public final AppCompatTextView txtShare;

  public final AppCompatTextView txtUpi;

  public final AppCompatTextView txtUpiName;

  public final AppCompatTextView txtUpiTitle;

  public ScanAndPayBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imgQR,
      @NonNull AppCompatImageView imgQRLogo, @NonNull AppCompatImageView imgUpiDown,
      @NonNull AppCompatImageView imgAppLogo, @NonNull ImageView ivBhimUpi,
      @NonNull ImageView ivUpi, @NonNull LinearLayout lnrDownload,
      @NonNull LinearLayout lnrSelectVpa, @NonNull LinearLayout lnrShare,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView txtScanAndPay,
      @NonNull AppCompatTextView txtShare, @NonNull AppCompatTextView txtUpi,
      @NonNull AppCompatTextView txtUpiName, @NonNull AppCompatTextView txtUpiTitle) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.imgQR = imgQR;
    this.imgQRLogo = imgQRLogo;
    this.imgUpiDown = imgUpiDown;
    this.imgAppLogo = imgAppLogo;
    this.ivBhimUpi = ivBhimUpi;
    this.ivUpi = ivUpi;
    this.lnrDownload = lnrDownload;
    this.lnrSelectVpa = lnrSelectVpa;
    this.lnrShare = lnrShare;
    this.toolbar = toolbar;
    this.txtScanAndPay = txtScanAndPay;
    this.txtShare = txtShare;
    this.txtUpi = txtUpi;
    this.txtUpiName = txtUpiName;
    this.txtUpiTitle = txtUpiTitle;
  }

  @NonNull
  public static ScanAndPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResourceIds.imgQR;
      // findChildViewById searches only below rootView and returns the first match in child order.
      AppCompatImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = ResourceIds.imgQRLogo;
      AppCompatImageView imgQRLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgQRLogo == null) {
        break missingId;
      }

      id = ResourceIds.imgUpiDown;
      AppCompatImageView imgUpiDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUpiDown == null) {
        break missingId;
      }

      id = ResourceIds.ivAppLogo;
      AppCompatImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = ResourceIds.ivBhimUPI;
      ImageView ivBhimUpi = ViewBindings.findChildViewById(rootView, id);
      if (ivBhimUpi == null) {
        break missingId;
      }

      id = ResourceIds.ivUPI;
      ImageView ivUpi = ViewBindings.findChildViewById(rootView, id);
      if (ivUpi == null) {
        break missingId;
      }

      id = ResourceIds.lnrDownload;
      LinearLayout lnrDownload = ViewBindings.findChildViewById(rootView, id);
      if (lnrDownload == null) {
        break missingId;
      }

      id = ResourceIds.lnrSelectVPA;
      LinearLayout lnrSelectVpa = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelectVpa == null) {
        break missingId;
      }

      id = ResourceIds.lnrShare;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // Looked up as a plain View because it only serves as the root handed to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A missing view inside the toolbar is
      // therefore reported by that binding's exception, even when txtScanAndPay or a later view is
      // also absent.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.txtScanAndPay;
      AppCompatTextView txtScanAndPay = ViewBindings.findChildViewById(rootView, id);
      if (txtScanAndPay == null) {
        break missingId;
      }

      id = ResourceIds.txtShare;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = ResourceIds.txtUpi;
      AppCompatTextView txtUpi = ViewBindings.findChildViewById(rootView, id);
      if (txtUpi == null) {
        break missingId;
      }

      id = ResourceIds.txtUpiName;
      AppCompatTextView txtUpiName = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiName == null) {
        break missingId;
      }

      id = ResourceIds.txtUpiTitle;
      AppCompatTextView txtUpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiTitle == null) {
        break missingId;
      }

      // The second cast of rootView for root yields the same object as rootLayout. Reaching this
      // line means all fifteen lookups and the nested toolbar bind succeeded.
      return new ScanAndPayBinding((ConstraintLayout) rootView, rootLayout, imgQR, imgQRLogo,
          imgUpiDown, imgAppLogo, ivBhimUpi, ivUpi, lnrDownload, lnrSelectVpa, lnrShare,
          binding_toolbar, txtScanAndPay, txtShare, txtUpi, txtUpiName, txtUpiTitle);
    }
    // Example: if every view up to lnrShare is found but no view carries ResourceIds.toolbar, id
    // still holds that value, so the message names the toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
