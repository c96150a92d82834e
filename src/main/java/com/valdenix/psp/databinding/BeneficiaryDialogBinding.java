/*
 * Wraps the beneficiary dialog's inflated layout in typed references to its views, so callers
 * reach the search box, list, toolbar and empty-state text without doing their own lookups.
 * inflate builds the view tree and hands it to bind. bind looks up each required child in a fixed
 * order and either returns a filled binding or throws, naming the first child it could not find.
 * The toolbar child is wrapped in its own ToolbarLayoutBinding rather than held as a plain view.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class BeneficiaryDialogBinding {
    public final AppCompatEditText edtSearch;
    public final AppCompatImageView imgCloseSearch;
    public final LinearLayout lnrBottom;
    public final LinearLayout lnrDetails;
    /**
     * Root of the inflated tree. bind casts the view it is given to RelativeLayout, so a layout
     * with another root type fails there with a ClassCastException.
     */
    public final RelativeLayout root;
    public final RecyclerView rvBeneficiary;
    public final ToolbarLayoutBinding toolbar;
    public final AppCompatTextView txtNotFound;

    /**
     * Inflates against parent only to get layout parameters, then attaches by hand when asked.
     * parent must be non-null if attachToParent is true, or addView fails.
     */
    public static BeneficiaryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dailog_beneficiary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    public BeneficiaryDialogBinding(RelativeLayout rootView, AppCompatEditText edtSearch, AppCompatImageView imgCloseSearch, LinearLayout lnrBottom, LinearLayout lnrDetails, RecyclerView rvBeneficiary, ToolbarLayoutBinding toolbar, AppCompatTextView txtNotFound) {
        this.root = rootView;
        this.edtSearch = edtSearch;
        this.imgCloseSearch = imgCloseSearch;
        this.lnrBottom = lnrBottom;
        this.lnrDetails = lnrDetails;
        this.rvBeneficiary = rvBeneficiary;
        this.toolbar = toolbar;
        this.txtNotFound = txtNotFound;
    }

    public static BeneficiaryDialogBinding bind(View rootView) {
        // missingId is set before each lookup, so when a lookup returns null it still holds that
        // view's id for the error below. For example, if lnrBottom is absent, the message ends
        // with lnrBottom's resource name.
        int missingId = ResourceIds.edtSearch;
        AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, missingId);
        if (editText != null) {
            missingId = ResourceIds.imgCloseSearch;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (appCompatImageView != null) {
                missingId = ResourceIds.lnrBottom;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                if (linearLayout != null) {
                    missingId = ResourceIds.lnrDetails;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                    if (linearLayout2 != null) {
                        missingId = ResourceIds.rv_beneficiary;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
                        if (recyclerView != null) {
                            missingId = ResourceIds.toolbar;
                            View findViewById = ViewBindings.findChildViewById(rootView, missingId);
                            if (findViewById != null) {
                                // The toolbar's nested binding is built before txtNotFound is
                                // looked up.
                                ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(findViewById);
                                missingId = ResourceIds.txtNotFound;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (appCompatTextView != null) {
                                    return new BeneficiaryDialogBinding((RelativeLayout) rootView, editText, appCompatImageView, linearLayout, linearLayout2, recyclerView, bind, appCompatTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
