/*
 * Binds the dialog_bottomsheet_select_category layout to typed fields for two images, a
 * RelativeLayout container, a RecyclerView and two text views. inflate inflates without attaching,
 * optionally adds the view to parent, and delegates to bind, which resolves every child by id
 * before calling the constructor. A missing child aborts binding with an exception instead of
 * leaving a null field.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class DialogBottomsheetSelectCategoryBinding {

    public final LinearLayout rootView;
    public final AppCompatImageView image;
    public final AppCompatImageView imgClose;
    public final RelativeLayout layLite;
    public final RecyclerView rvCategory;
    public final AppCompatTextView tvName;
    public final AppCompatTextView txtTitle;

    public DialogBottomsheetSelectCategoryBinding(LinearLayout rootView, AppCompatImageView image, AppCompatImageView imgClose, RelativeLayout layLite, RecyclerView rvCategory, AppCompatTextView tvName, AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.image = image;
        this.imgClose = imgClose;
        this.layLite = layLite;
        this.rvCategory = rvCategory;
        this.tvName = tvName;
        this.txtTitle = txtTitle;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogBottomsheetSelectCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is kept apart from inflating because inflating straight into the parent would
        // return the parent, while bind needs the layout root.
        View view = inflater.inflate(LayoutIds.dialog_bottomsheet_select_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static DialogBottomsheetSelectCategoryBinding bind(View rootView) {
        // Each lookup runs only if the previous one succeeded; id records the current id so the
        // throw below can report it.
        int id = ResourceIds.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = ResourceIds.imgClose;
            AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose != null) {
                id = ResourceIds.lay_lite;
                // The view with this id must be a RelativeLayout, otherwise a ClassCastException
                // is thrown instead of the missing-view exception.
                RelativeLayout layLite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (layLite != null) {
                    id = ResourceIds.rvCategory;
                    RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvCategory != null) {
                        id = ResourceIds.tv_name;
                        AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            id = ResourceIds.txtTitle;
                            AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtTitle != null) {
                                return new DialogBottomsheetSelectCategoryBinding((LinearLayout) rootView, image, imgClose, layLite, rvCategory, tvName, txtTitle);
                            }
                        }
                    }
                }
            }
        }

        // For example, with image and imgClose present but lay_lite absent, id is
        // ResourceIds.lay_lite and getResourceName turns it into the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
