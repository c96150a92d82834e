/*
 * Gives the safety check dialog typed access to its okay button, image, two linear containers,
 * list and toolbar. inflate produces the view tree and passes it straight to bind. bind resolves
 * six children in a fixed order and either returns a complete binding or throws, naming the first
 * child it did not find. The toolbar is held through its own nested binding.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class SafetyCheckDialogBinding {
    public final AppCompatButton btnOkay;
    public final AppCompatImageView imgSafetyCheck;
    public final LinearLayout lnrBottom;
    public final LinearLayout lnrExperience;
    /**
     * The inflated root, cast from the view given to bind; the layout's top view must be a
     * RelativeLayout.
     */
    public final RelativeLayout root;
    public final RecyclerView rvaSafetyCheck;
    public final ToolbarLayoutBinding toolbar;

    /**
     * Inflating against parent with attachToRoot false lets the layout pick up parent's layout
     * parameters while attachment stays under this method's control. A null parent with
     * attachToParent true fails at addView.
     */
    public static SafetyCheckDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dailog_safety_check_dos_donot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    public SafetyCheckDialogBinding(RelativeLayout rootView, AppCompatButton btnOkay, AppCompatImageView imgSafetyCheck, LinearLayout lnrBottom, LinearLayout lnrExperience, RecyclerView rvaSafetyCheck, ToolbarLayoutBinding toolbar) {
        this.root = rootView;
        this.btnOkay = btnOkay;
        this.imgSafetyCheck = imgSafetyCheck;
        this.lnrBottom = lnrBottom;
        this.lnrExperience = lnrExperience;
        this.rvaSafetyCheck = rvaSafetyCheck;
        this.toolbar = toolbar;
    }

    public static SafetyCheckDialogBinding bind(View rootView) {
        // missingId is updated before every lookup, so when the chain of null checks falls through
        // it names the view that broke it. With btnOkay and imgSafetyCheck present but lnrBottom
        // absent, the error cites lnrBottom.
        int missingId = ResourceIds.btnOkay;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, missingId);
        if (appCompatButton != null) {
            missingId = ResourceIds.imgSafetyCheck;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (appCompatImageView != null) {
                missingId = ResourceIds.lnrBottom;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                if (linearLayout != null) {
                    missingId = ResourceIds.lnrExperience;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                    if (linearLayout2 != null) {
                        missingId = ResourceIds.rvaSafetyCheck;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
                        if (recyclerView != null) {
                            missingId = ResourceIds.toolbar;
                            View findViewById = ViewBindings.findChildViewById(rootView, missingId);
                            if (findViewById != null) {
                                // The toolbar is checked last and is wrapped in its nested binding
                                // only here, after all other children are known.
                                return new SafetyCheckDialogBinding((RelativeLayout) rootView, appCompatButton, appCompatImageView, linearLayout, linearLayout2, recyclerView, ToolbarLayoutBinding.bind(findViewById));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId makes the
        // message readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
