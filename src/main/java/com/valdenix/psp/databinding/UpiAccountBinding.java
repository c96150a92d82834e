/*
 * Gives callers typed, direct access to a screen that holds a delete icon, a text label, a
 * RecyclerView and a nested toolbar. bind finds four children by ID in order and wraps the toolbar
 * in ToolbarLayoutBinding. It then casts the root to LinearLayout and throws a
 * NullPointerException naming the first missing ID.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class UpiAccountBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView imgDelete;

    @NonNull
    public final RecyclerView rvUpiAccounts;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView txtUpiId;

    public UpiAccountBinding(@NonNull LinearLayout root,
            @NonNull AppCompatImageView imgDelete,
            @NonNull RecyclerView rvUpiAccounts,
            @NonNull ToolbarLayoutBinding toolbar,
            @NonNull AppCompatTextView txtUpiId) {
        this.root = root;
        this.imgDelete = imgDelete;
        this.rvUpiAccounts = rvUpiAccounts;
        this.toolbar = toolbar;
        this.txtUpiId = txtUpiId;
    }

    @NonNull
    public static UpiAccountBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        // For example, if imgDelete and txtUpiId are both absent, imgDelete is checked first and
        // is the one named in the message.
        missingId: {
            id = ResourceIds.imgDelete;
            AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = ResourceIds.rvUpiAccounts;
            RecyclerView rvUpiAccounts = ViewBindings.findChildViewById(rootView, id);
            if (rvUpiAccounts == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the txtUpiId lookup, so the toolbar's own views are resolved even if
            // txtUpiId is then found missing.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIds.txtUpiId;
            AppCompatTextView txtUpiId = ViewBindings.findChildViewById(rootView, id);
            if (txtUpiId == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a missing child is reported before a wrong root
            // type; a non-LinearLayout root fails here with ClassCastException.
            return new UpiAccountBinding((LinearLayout) rootView, imgDelete, rvUpiAccounts,
                    binding_toolbar, txtUpiId);
        }
        // Turns the failed numeric ID into its full resource name so the exception identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
