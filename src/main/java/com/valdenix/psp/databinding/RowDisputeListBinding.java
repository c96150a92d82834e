/*
 * Binds the row_dispute_list layout: inflate builds the tree and bind finds its two required
 * children, storing them with the root in final fields, or throws NullPointerException naming the
 * first id not found.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class RowDisputeListBinding {
   public final LinearLayout rootView;
   public final AppCompatTextView disputeText;
   public final AppCompatImageView imgSelector;
   public final LinearLayout rootContainer;

   /**
    * Parameter order differs from field order: rootContainer comes second, right after rootView.
    */
   public RowDisputeListBinding(LinearLayout rootView, LinearLayout rootContainer, AppCompatTextView disputeText, AppCompatImageView imgSelector) {
      this.rootView = rootView;
      this.rootContainer = rootContainer;
      this.disputeText = disputeText;
      this.imgSelector = imgSelector;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static RowDisputeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.row_dispute_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static RowDisputeListBinding bind(View rootView) {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout root = (LinearLayout)rootView;
      int id = ResourceIds.disputeText;
      AppCompatTextView disputeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (disputeText != null) {
         id = ResourceIds.imgSelector;
         AppCompatImageView imgSelector = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (imgSelector != null) {
            // root fills both rootView and rootContainer, so they are the same object.
            return new RowDisputeListBinding(root, root, disputeText, imgSelector);
         }
      }

      // id still holds disputeText or imgSelector, whichever lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
