/*
 * Binds an options screen built from two selectable panels, each with an image, a tick image, a
 * title and a description, along with a continue button, header texts, a note and an included
 * toolbar. The static bind method finds fifteen children under a root view in a fixed order,
 * wrapping the toolbar in its own binding as soon as it is found. The first missing id stops the
 * search with a NullPointerException naming that resource. When nothing is missing, the root is
 * cast to ConstraintLayout and every reference is given to the constructor, which keeps them in
 * final fields.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class UpiOptionsBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton btnContinue;

  /**
   * Typed as ConstraintLayout like the root, but it is a child found by id, since the lookups in
   * bind search below the root and never match the root itself.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBhimUpi;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clIdbiUpi;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgIdbiUpi;

  /**
   * The tick images are bound separately from each panel's main image, so callers can change one
   * without touching the other.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgIdbiUpiTick;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgUpi;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgUpiTick;

  /**
   * Holds the toolbar's own binding, built in bind from the toolbar view, so its inner views are
   * reached through this field.
   */
  @androidx.annotation.NonNull
  public final com.valdenix.psp.databinding.ToolbarLayoutBinding toolbar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDescription;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtIdbiUpiDescription;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtIdbiUpiTitle;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtNote;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtUpiDescription;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtUpiTitle;

  /**
   * Copies the sixteen arguments into fields unchecked; the rule that none is null is kept only by
   * bind, which throws before calling this when a lookup fails.
   */
  public UpiOptionsBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton btnContinue,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clBhimUpi,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clIdbiUpi,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgIdbiUpi,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgIdbiUpiTick,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgUpi,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgUpiTick,
      @androidx.annotation.NonNull com.valdenix.psp.databinding.ToolbarLayoutBinding toolbar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtDescription,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtIdbiUpiDescription,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtIdbiUpiTitle,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtNote,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtTitle,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtUpiDescription,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView txtUpiTitle) {
    this.root = rootView;
    this.btnContinue = btnContinue;
    this.clBhimUpi = clBhimUpi;
    this.clIdbiUpi = clIdbiUpi;
    this.imgIdbiUpi = imgIdbiUpi;
    this.imgIdbiUpiTick = imgIdbiUpiTick;
    this.imgUpi = imgUpi;
    this.imgUpiTick = imgUpiTick;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtIdbiUpiDescription = txtIdbiUpiDescription;
    this.txtIdbiUpiTitle = txtIdbiUpiTitle;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
    this.txtUpiDescription = txtUpiDescription;
    this.txtUpiTitle = txtUpiTitle;
  }

  @androidx.annotation.NonNull
  public static UpiOptionsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, so a break leaves the failing id in place for the
    // message after the block. Order matters: if imgUpi and txtNote are both absent, imgUpi is
    // reported because it is checked earlier.
    missingId: {
      id = com.cysazo.upi.psp.ResourceIds.btnContinue;
      androidx.appcompat.widget.AppCompatButton btnContinue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.clBhimUpi;
      androidx.constraintlayout.widget.ConstraintLayout clBhimUpi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clBhimUpi == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.clIdbiUpi;
      androidx.constraintlayout.widget.ConstraintLayout clIdbiUpi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clIdbiUpi == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgIdbiUpi;
      androidx.appcompat.widget.AppCompatImageView imgIdbiUpi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgIdbiUpi == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgIdbiUpiTick;
      androidx.appcompat.widget.AppCompatImageView imgIdbiUpiTick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgIdbiUpiTick == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgUpi;
      androidx.appcompat.widget.AppCompatImageView imgUpi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgUpi == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.imgUpiTick;
      androidx.appcompat.widget.AppCompatImageView imgUpiTick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgUpiTick == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.toolbar;
      // Taken as a plain View because it is only handed to ToolbarLayoutBinding.bind on the next
      // step.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining seven lookups run, so if one of them
      // fails, the toolbar binding made here is simply dropped with the thrown exception.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = com.cysazo.upi.psp.ResourceIds.txtDescription;
      androidx.appcompat.widget.AppCompatTextView txtDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtIdbiUpiDescription;
      androidx.appcompat.widget.AppCompatTextView txtIdbiUpiDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtIdbiUpiDescription == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtIdbiUpiTitle;
      androidx.appcompat.widget.AppCompatTextView txtIdbiUpiTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtIdbiUpiTitle == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtNote;
      androidx.appcompat.widget.AppCompatTextView txtNote = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtTitle;
      androidx.appcompat.widget.AppCompatTextView txtTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtUpiDescription;
      androidx.appcompat.widget.AppCompatTextView txtUpiDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtUpiDescription == null) {
        break missingId;
      }

      id = com.cysazo.upi.psp.ResourceIds.txtUpiTitle;
      androidx.appcompat.widget.AppCompatTextView txtUpiTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtUpiTitle == null) {
        break missingId;
      }

      // The root cast happens only at this point, so a root of another layout type passes all
      // fifteen lookups and then fails here with ClassCastException.
      return new UpiOptionsBinding((ConstraintLayout) rootView, btnContinue, clBhimUpi, clIdbiUpi,
          imgIdbiUpi, imgIdbiUpiTick, imgUpi, imgUpiTick, binding_toolbar, txtDescription,
          txtIdbiUpiDescription, txtIdbiUpiTitle, txtNote, txtTitle, txtUpiDescription,
          txtUpiTitle);
    }
    // The resource name, in package:type/entry form, is appended to a fixed prefix;
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
