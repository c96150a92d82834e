/*
 * Binds the UPI scan screen's root view to typed fields for a content frame, a layout guideline,
 * flash and gallery icons, a main container, the toolbar and a scan caption. bind resolves seven
 * children one by one and builds the object only when all of them exist. The first null lookup
 * leads to an exception naming that child. The toolbar's nested binding is built before the
 * caption is looked up, so the caption is the last check.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class UpiScanBinding {
    public final FrameLayout frmContent;
    /**
     * Guideline is a ConstraintLayout helper view, so it is looked up by id like any other child.
     */
    public final Guideline guideline;
    public final AppCompatImageView imgFlash;
    public final AppCompatImageView imgGallery;
    public final LinearLayout mainUPIView;
    /**
     * Held as ConstraintLayout because bind casts its argument to that type; a different root type
     * fails with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final ToolbarLayoutBinding toolbar;
    public final AppCompatTextView tvScanText;

    public UpiScanBinding(ConstraintLayout rootView, FrameLayout frmContent, Guideline guideline, AppCompatImageView imgFlash, AppCompatImageView imgGallery, LinearLayout mainUPIView, ToolbarLayoutBinding toolbar, AppCompatTextView tvScanText) {
        this.root = rootView;
        this.frmContent = frmContent;
        this.guideline = guideline;
        this.imgFlash = imgFlash;
        this.imgGallery = imgGallery;
        this.mainUPIView = mainUPIView;
        this.toolbar = toolbar;
        this.tvScanText = tvScanText;
    }

    public static UpiScanBinding bind(View rootView) {
        // missingId holds the id of the current lookup. If frmContent, guideline and imgFlash are
        // found but imgGallery is not, the message names imgGallery's resource.
        int missingId = ResourceIds.frmContent;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, missingId);
        if (frameLayout != null) {
            missingId = ResourceIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, missingId);
            if (guideline != null) {
                missingId = ResourceIds.imgFlash;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (appCompatImageView != null) {
                    missingId = ResourceIds.imgGallery;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                    if (appCompatImageView2 != null) {
                        missingId = ResourceIds.mainUPIView;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                        if (linearLayout != null) {
                            missingId = ResourceIds.toolbar;
                            View findViewById = ViewBindings.findChildViewById(rootView, missingId);
                            if (findViewById != null) {
                                ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(findViewById);
                                missingId = ResourceIds.tv_scan_text;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (appCompatTextView != null) {
                                    return new UpiScanBinding((ConstraintLayout) rootView, frameLayout, guideline, appCompatImageView, appCompatImageView2, linearLayout, bind, appCompatTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName resolves missingId to the full
        // resource name used in the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
