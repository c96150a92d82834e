/*
 * Binds the dialog_bottomsheet_provider layout: a search field, two close images, a details
 * container, a RecyclerView and a title text. inflate creates the tree and passes it to bind,
 * which checks the six children in a fixed order and builds the binding only when all are found.
 * The public fields are final and set once in the constructor.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class DialogBottomsheetProviderBinding {
    public final LinearLayout rootView;
    public final AppCompatEditText edtSearch;
    public final AppCompatImageView imgClose;
    public final AppCompatImageView imgCloseSearch;
    public final LinearLayout lnrDetails;
    public final RecyclerView rvCategory;
    public final AppCompatTextView txtTitle;

    public DialogBottomsheetProviderBinding(LinearLayout rootView, AppCompatEditText edtSearch, AppCompatImageView imgClose, AppCompatImageView imgCloseSearch, LinearLayout lnrDetails, RecyclerView rvCategory, AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.imgClose = imgClose;
        this.imgCloseSearch = imgCloseSearch;
        this.lnrDetails = lnrDetails;
        this.rvCategory = rvCategory;
        this.txtTitle = txtTitle;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogBottomsheetProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the return value as the inflated root; parent.addView then
        // attaches it when requested, which needs a non-null parent.
        View view = inflater.inflate(LayoutIds.dialog_bottomsheet_provider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static DialogBottomsheetProviderBinding bind(View rootView) {
        // Lookups nest in the order edtSearch, imgClose, imgCloseSearch, lnrDetails, rvCategory,
        // txtTitle, and id is updated before each one, so a failure at any level leaves id
        // pointing at that view.
        int id = ResourceIds.edtSearch;
        AppCompatEditText edtSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
        if (edtSearch != null) {
            id = ResourceIds.imgClose;
            AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose != null) {
                id = ResourceIds.imgCloseSearch;
                AppCompatImageView imgCloseSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgCloseSearch != null) {
                    id = ResourceIds.lnrDetails;
                    LinearLayout lnrDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (lnrDetails != null) {
                        id = ResourceIds.rvCategory;
                        RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (rvCategory != null) {
                            id = ResourceIds.txtTitle;
                            AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtTitle != null) {
                                // Reached only when all six lookups succeeded; casting rootView
                                // assumes the layout root is a LinearLayout.
                                return new DialogBottomsheetProviderBinding((LinearLayout) rootView, edtSearch, imgClose, imgCloseSearch, lnrDetails, rvCategory, txtTitle);
                            }
                        }
                    }
                }
            }
        }

        // Thrown for the first missing child only: if imgCloseSearch is absent, the later lookups
        // never run and the message carries imgCloseSearch's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
