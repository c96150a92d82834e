/*
 * Binds the cell_row_menu_items layout, a menu row built from an icon, a label, a next arrow and a
 * nested RecyclerView for sub-items, by resolving each child view by id into a public final field.
 * inflate creates the row's views from the layout and passes the new root to bind. bind checks the
 * views in a fixed order and throws on the first one missing, so a returned binding always has all
 * seven child views set.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

/**
 * View binding for the cell_row_menu_items layout.
 */

public final class CellRowMenuItemsBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView imgMenu;

    @NonNull
    public final AppCompatImageView imgNext;

    @NonNull
    public final CardView lnrMain;

    @NonNull
    public final LinearLayout lnrMenu;

    @NonNull
    public final LinearLayout lnrOuter;

    @NonNull
    public final RecyclerView rvSubMenu;

    @NonNull
    public final AppCompatTextView txtMenu;

    public CellRowMenuItemsBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatImageView imgMenu,
            @NonNull AppCompatImageView imgNext,
            @NonNull CardView lnrMain,
            @NonNull LinearLayout lnrMenu,
            @NonNull LinearLayout lnrOuter,
            @NonNull RecyclerView rvSubMenu,
            @NonNull AppCompatTextView txtMenu) {
        this.root = root;
        this.imgMenu = imgMenu;
        this.imgNext = imgNext;
        this.lnrMain = lnrMain;
        this.lnrMenu = lnrMenu;
        this.lnrOuter = lnrOuter;
        this.rvSubMenu = rvSubMenu;
        this.txtMenu = txtMenu;
    }

    /**
     * Returns the LinearLayout passed in as root, which is the view an adapter or container should
     * attach.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellRowMenuItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater use parent to build the root's
        // layout params, while leaving the choice of adding it to the flag below.
        View root = inflater.inflate(LayoutIds.cell_row_menu_items, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a missing view fails here
        // before the caller can use the binding.
        return bind(root);
    }

    @NonNull
    public static CellRowMenuItemsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id set to that view's id and jumps past the return to the error
        // path at the end.
        missingId:
        {
            id = ResourceIds.imgMenu;
            AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = ResourceIds.imgNext;
            AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }

            id = ResourceIds.lnrMain;
            CardView lnrMain = ViewBindings.findChildViewById(rootView, id);
            if (lnrMain == null) {
                break missingId;
            }

            id = ResourceIds.lnrMenu;
            LinearLayout lnrMenu = ViewBindings.findChildViewById(rootView, id);
            if (lnrMenu == null) {
                break missingId;
            }

            id = ResourceIds.lnrOuter;
            LinearLayout lnrOuter = ViewBindings.findChildViewById(rootView, id);
            if (lnrOuter == null) {
                break missingId;
            }

            id = ResourceIds.rvSubMenu;
            RecyclerView rvSubMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvSubMenu == null) {
                break missingId;
            }

            id = ResourceIds.txtMenu;
            AppCompatTextView txtMenu = ViewBindings.findChildViewById(rootView, id);
            if (txtMenu == null) {
                break missingId;
            }

            // rootView itself must be a LinearLayout; lnrOuter and lnrMenu are separate
            // LinearLayouts found below it, not the root.
            return new CellRowMenuItemsBinding((LinearLayout) rootView, imgMenu, imgNext, lnrMain,
                    lnrMenu, lnrOuter, rvSubMenu, txtMenu);
        }
        // Example: if rvSubMenu is absent, every lookup before it passes, id still holds the
        // rvSubMenu id, and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
