/*
 * Finds the progressbar, toolbar and webView children of a given root and keeps them, with the
 * root, in final fields. bind looks the ids up in that order and turns the toolbar child into its
 * own ToolbarLayoutBinding. It throws as soon as a lookup comes back null.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Holds the views of the FAQ web page screen (fragment_webview). Every field is final and non-null
 * once bind returns.
 */
public final class WebViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressbar,
            @NonNull ToolbarLayoutBinding toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressbar = progressbar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        missingId: {
            id = ResourceIds.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built as soon as the toolbar is found, so any exception from
            // ToolbarLayoutBinding.bind surfaces before webView is looked up.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. Otherwise the cast throws
            // ClassCastException, even after all three children were found.
            return new WebViewBinding((ConstraintLayout) rootView, progressbar,
                    binding_toolbar,
                    webView);
        }
        // Example: a layout lacking only webView passes the first two checks, so id holds
        // ResourceIds.webView and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
