/*
 * Binds an already inflated view to a button, an edit text, an image, a nested toolbar binding and
 * a text view held in a ConstraintLayout root. bind looks up each child in sequence and builds the
 * binding only when every lookup succeeds; otherwise it throws naming the first missing id.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class SelectLanguageBinding {

    public final ConstraintLayout rootView;
    public final AppCompatButton btnWatchNow;
    public final AppCompatEditText edtSelectLanguage;
    public final ImageView ivBhimUPI;
    public final ToolbarLayoutBinding toolbar;
    public final AppCompatTextView txtSelectLanguage;

    public SelectLanguageBinding(ConstraintLayout rootView, AppCompatButton btnWatchNow, AppCompatEditText edtSelectLanguage, ImageView ivBhimUPI, ToolbarLayoutBinding toolbar, AppCompatTextView txtSelectLanguage) {
        this.rootView = rootView;
        this.btnWatchNow = btnWatchNow;
        this.edtSelectLanguage = edtSelectLanguage;
        this.ivBhimUPI = ivBhimUPI;
        this.toolbar = toolbar;
        this.txtSelectLanguage = txtSelectLanguage;
    }

    public static SelectLanguageBinding bind(View rootView) {
        int id = ResourceIds.btnWatchNow;
        AppCompatButton btnWatchNow = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnWatchNow != null) {
            id = ResourceIds.edtSelectLanguage;
            AppCompatEditText edtSelectLanguage = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSelectLanguage != null) {
                id = ResourceIds.ivBhimUPI;
                ImageView ivBhimUPI = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBhimUPI != null) {
                    id = ResourceIds.toolbar;
                    // The toolbar is fetched as a plain View because its own children are bound
                    // separately by ToolbarLayoutBinding.
                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // This nested bind runs before txtSelectLanguage is looked up, so any
                        // exception it throws propagates out of this method before that check.
                        ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);
                        id = ResourceIds.txtSelectLanguage;
                        AppCompatTextView txtSelectLanguage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtSelectLanguage != null) {
                            // rootView must be a ConstraintLayout for this cast to succeed.
                            return new SelectLanguageBinding((ConstraintLayout) rootView, btnWatchNow, edtSelectLanguage, ivBhimUPI, toolbarBinding, txtSelectLanguage);
                        }
                    }
                }
            }
        }

        // id holds the last attempted lookup, so the message names the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
