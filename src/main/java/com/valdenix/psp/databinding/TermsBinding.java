/*
 * Holds final references to a layout's submit button, checkbox, LinearLayout, progress bar, text
 * view and web view, plus a toolbar wrapped in its own ToolbarLayoutBinding. bind finds each child
 * by a ResourceIds value in a fixed order, with each step nested in the success of the previous
 * one. It throws an exception naming the first ID it could not find. On success it casts the root
 * to ConstraintLayout and builds the binding.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class TermsBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatCheckBox chkAgreeTerms;

    @NonNull
    public final LinearLayout llAcceptTC;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A nested binding rather than a view, built by ToolbarLayoutBinding.bind from the view found
     * under ResourceIds.toolbar.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView txtContent;

    @NonNull
    public final WebView webView;

    /**
     * Stores its arguments as given; bind is the path that ensures each one was actually found.
     */
    public TermsBinding(@NonNull ConstraintLayout rootView,
                        @NonNull AppCompatButton btnSubmit,
                        @NonNull AppCompatCheckBox chkAgreeTerms,
                        @NonNull LinearLayout llAcceptTC,
                        @NonNull ProgressBar progressBar,
                        @NonNull ToolbarLayoutBinding toolbar,
                        @NonNull AppCompatTextView txtContent,
                        @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.chkAgreeTerms = chkAgreeTerms;
        this.llAcceptTC = llAcceptTC;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.txtContent = txtContent;
        this.webView = webView;
    }

    @NonNull
    public static TermsBinding bind(@NonNull View rootView) {
        int id = ResourceIds.btnSubmit;
        AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit != null) {
            id = ResourceIds.chkAgreeTerms;
            AppCompatCheckBox chkAgreeTerms = ViewBindings.findChildViewById(rootView, id);
            if (chkAgreeTerms != null) {
                id = ResourceIds.llAcceptTC;
                LinearLayout llAcceptTC = ViewBindings.findChildViewById(rootView, id);
                if (llAcceptTC != null) {
                    // The ID constant is spelled progressbar, all lower case, while the field is
                    // progressBar.
                    id = ResourceIds.progressbar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ResourceIds.toolbar;
                        // Fetched as a plain View because this step only tests that it exists; its
                        // own children are resolved by ToolbarLayoutBinding.bind on the next line.
                        View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarRoot != null) {
                            ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarRoot);
                            id = ResourceIds.txtContent;
                            AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
                            if (txtContent != null) {
                                id = ResourceIds.webView;
                                WebView webView = ViewBindings.findChildViewById(rootView, id);
                                if (webView != null) {
                                    // The root cast throws ClassCastException if rootView is not a
                                    // ConstraintLayout, even after every child was found.
                                    return new TermsBinding((ConstraintLayout) rootView, btnSubmit, chkAgreeTerms, llAcceptTC, progressBar, toolbar, txtContent, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried; for example, it is ResourceIds.webView when every other view
        // was found.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
