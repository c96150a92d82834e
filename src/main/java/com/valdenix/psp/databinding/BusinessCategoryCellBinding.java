/*
 * Wraps one picker row. inflate builds the row's layout and passes its root to bind. bind looks up
 * the image and the three text views in turn and stops at the first one that is absent. The
 * returned object holds the root and those four views, and getRoot hands the root back to adapters
 * and parents.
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
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

/**
 * Holds the views of one row of the bank, account and account-type pickers
 * (cell_business_category). Every field is final and non-null once bind returns.
 */
public final class BusinessCategoryCellBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from the layout ID imv_accountType, so the field name and the ID differ. Search the
     * layout for that ID, not for the field name.
     */
    @NonNull
    public final AppCompatImageView accountTypeImage;

    @NonNull
    public final AppCompatTextView txtAccountName;

    @NonNull
    public final AppCompatTextView txtAccountType;

    @NonNull
    public final AppCompatTextView txtCategory;

    public BusinessCategoryCellBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView accountTypeImage,
            @NonNull AppCompatTextView txtAccountName,
            @NonNull AppCompatTextView txtAccountType,
            @NonNull AppCompatTextView txtCategory) {
        this.rootView = rootView;
        this.accountTypeImage = accountTypeImage;
        this.txtAccountName = txtAccountName;
        this.txtAccountType = txtAccountType;
        this.txtCategory = txtCategory;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessCategoryCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters. Adding the
        // row to the parent is a separate step below.
        View root = inflater.inflate(LayoutIds.cell_business_category, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a row whose view is absent is already in the parent when
        // bind throws.
        return bind(root);
    }

    @NonNull
    public static BusinessCategoryCellBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        missingId: {
            id = ResourceIds.imv_accountType;
            AppCompatImageView accountTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (accountTypeImage == null) {
                break missingId;
            }

            id = ResourceIds.txtAccountName;
            AppCompatTextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountName == null) {
                break missingId;
            }

            id = ResourceIds.txtAccountType;
            AppCompatTextView txtAccountType = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountType == null) {
                break missingId;
            }

            id = ResourceIds.txtCategory;
            AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups. A root that is not a LinearLayout
            // therefore gives ClassCastException, not the missing-view message.
            return new BusinessCategoryCellBinding((LinearLayout) rootView, accountTypeImage,
                    txtAccountName,
                    txtAccountType,
                    txtCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
