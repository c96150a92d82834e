/*
 * Binds the complaint screen's root view to typed fields for its complaint list, toolbar and
 * not-found container. It checks three children in order and throws with the first missing id.
 * Unlike the dialog bindings, it has no inflate method, so callers must supply a root that is
 * already inflated.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class ComplaintBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvComplaint;
    public final ToolbarLayoutBinding toolbar;
    /**
     * Despite the name, this is a LinearLayout, and bind casts it as one.
     */
    public final LinearLayout txtNotFound;

    public ComplaintBinding(ConstraintLayout rootView, RecyclerView rvComplaint, ToolbarLayoutBinding toolbar, LinearLayout txtNotFound) {
        this.root = rootView;
        this.rvComplaint = rvComplaint;
        this.toolbar = toolbar;
        this.txtNotFound = txtNotFound;
    }

    public static ComplaintBinding bind(View rootView) {
        // Each lookup records its id first, so a null result leaves missingId pointing at the
        // absent view. If rvComplaint is found but the toolbar is not, the message names the
        // toolbar id.
        int missingId = ResourceIds.rvComplaint;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
        if (recyclerView != null) {
            missingId = ResourceIds.toolbar;
            View findViewById = ViewBindings.findChildViewById(rootView, missingId);
            if (findViewById != null) {
                ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(findViewById);
                missingId = ResourceIds.txtNotFound;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                if (linearLayout != null) {
                    return new ComplaintBinding((ConstraintLayout) rootView, recyclerView, bind, linearLayout);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
