/*
 * Binds the crop screen's root view to typed fields for a scan button, the crop image widget, a
 * loading indicator and the toolbar. bind looks up four children in that order and builds the
 * object only once all of them are found. Any null lookup ends in an exception naming that child's
 * resource. The root is cast to ConstraintLayout, so another root type fails with a
 * ClassCastException.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;
import com.cysazo.upi.psp.ResourceIds;

public final class CropImageBinding {
    public final AppCompatButton buttonScan;
    public final CropImageView cropImageView;
    public final ProgressBar progressBarLoading;
    public final ConstraintLayout root;
    public final ToolbarLayoutBinding toolbar;

    public CropImageBinding(ConstraintLayout rootView, AppCompatButton buttonScan, CropImageView cropImageView, ProgressBar progressBarLoading, ToolbarLayoutBinding toolbar) {
        this.root = rootView;
        this.buttonScan = buttonScan;
        this.cropImageView = cropImageView;
        this.progressBarLoading = progressBarLoading;
        this.toolbar = toolbar;
    }

    public static CropImageBinding bind(View rootView) {
        // missingId tracks the lookup in progress. If button_scan and crop_image_view resolve but
        // progress_bar_loading does not, the exception names progress_bar_loading.
        int missingId = ResourceIds.button_scan;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, missingId);
        if (appCompatButton != null) {
            missingId = ResourceIds.crop_image_view;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (cropImageView != null) {
                missingId = ResourceIds.progress_bar_loading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, missingId);
                if (progressBar != null) {
                    missingId = ResourceIds.toolbar;
                    View findViewById = ViewBindings.findChildViewById(rootView, missingId);
                    if (findViewById != null) {
                        // The toolbar is the last lookup, so its nested binding is created inline
                        // only after the other three views are confirmed.
                        return new CropImageBinding((ConstraintLayout) rootView, appCompatButton, cropImageView, progressBar, ToolbarLayoutBinding.bind(findViewById));
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
