/*
 * Holds final references to the views of the layout
 * LayoutIds.dialog_bottomsheet_confirm_collect_request, so callers can read and set them without
 * repeated ID lookups. inflate builds the view tree from that layout and hands its root to bind.
 * bind finds each of twelve required children by a ResourceIds value, then passes them to the
 * constructor with the root cast to LinearLayout. A binding either holds all twelve views or is
 * never created, because bind throws on the first one it cannot find.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

/**
 * Instances normally come from inflate or bind; the constructor itself performs no checks.
 */
public final class ConfirmCollectRequestBinding {
    /**
     * The same object bind received, narrowed to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cvCancel;

    @NonNull
    public final CardView cvConfirm;

    @NonNull
    public final LinearLayout lnrName;

    @NonNull
    public final AppCompatTextView txtAccountValue;

    @NonNull
    public final AppCompatTextView txtAmountValue;

    @NonNull
    public final AppCompatTextView txtFromUPI;

    @NonNull
    public final AppCompatTextView txtFromUPIValue;

    @NonNull
    public final AppCompatTextView txtRemarks;

    @NonNull
    public final AppCompatTextView txtRemarksValue;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtToName;

    @NonNull
    public final AppCompatTextView txtToUpi;

    /**
     * Stores each argument in order without validation. A caller that swaps two arguments of the
     * same type, such as cvCancel and cvConfirm, gets no error, only fields pointing at the wrong
     * views.
     */
    public ConfirmCollectRequestBinding(@NonNull LinearLayout rootView,
                                        @NonNull CardView cvCancel,
                                        @NonNull CardView cvConfirm,
                                        @NonNull LinearLayout lnrName,
                                        @NonNull AppCompatTextView txtAccountValue,
                                        @NonNull AppCompatTextView txtAmountValue,
                                        @NonNull AppCompatTextView txtFromUPI,
                                        @NonNull AppCompatTextView txtFromUPIValue,
                                        @NonNull AppCompatTextView txtRemarks,
                                        @NonNull AppCompatTextView txtRemarksValue,
                                        @NonNull AppCompatTextView txtTitle,
                                        @NonNull AppCompatTextView txtToName,
                                        @NonNull AppCompatTextView txtToUpi) {
        this.rootView = rootView;
        this.cvCancel = cvCancel;
        this.cvConfirm = cvConfirm;
        this.lnrName = lnrName;
        this.txtAccountValue = txtAccountValue;
        this.txtAmountValue = txtAmountValue;
        this.txtFromUPI = txtFromUPI;
        this.txtFromUPIValue = txtFromUPIValue;
        this.txtRemarks = txtRemarks;
        this.txtRemarksValue = txtRemarksValue;
        this.txtTitle = txtTitle;
        this.txtToName = txtToName;
        this.txtToUpi = txtToUpi;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with the attach flag forced to false, so parent only supplies layout parameters,
     * and then adds the view itself when asked. Passing attachToParent as true therefore needs a
     * non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static ConfirmCollectRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_bottomsheet_confirm_collect_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so the returned object refers to the same views
        // whether or not they were added to parent.
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order, with each step nested inside the success of the one
     * before, so the search ends at the first absent ID. id is reassigned before every lookup and
     * left unchanged after a failure, which lets the throw at the end name exactly the missing
     * view.
     */
    @NonNull
    public static ConfirmCollectRequestBinding bind(@NonNull View rootView) {
        int id = ResourceIds.cvCancel;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // the ID. Its generic result is cast to the variable's type, so a view of another class
        // under that ID throws ClassCastException here instead of returning null.
        CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
        if (cvCancel != null) {
            id = ResourceIds.cvConfirm;
            CardView cvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cvConfirm != null) {
                id = ResourceIds.lnrName;
                LinearLayout lnrName = ViewBindings.findChildViewById(rootView, id);
                if (lnrName != null) {
                    id = ResourceIds.txtAccountValue;
                    AppCompatTextView txtAccountValue = ViewBindings.findChildViewById(rootView, id);
                    if (txtAccountValue != null) {
                        id = ResourceIds.txtAmountValue;
                        AppCompatTextView txtAmountValue = ViewBindings.findChildViewById(rootView, id);
                        if (txtAmountValue != null) {
                            id = ResourceIds.txtFromUPI;
                            AppCompatTextView txtFromUPI = ViewBindings.findChildViewById(rootView, id);
                            if (txtFromUPI != null) {
                                id = ResourceIds.txtFromUPIValue;
                                AppCompatTextView txtFromUPIValue = ViewBindings.findChildViewById(rootView, id);
                                if (txtFromUPIValue != null) {
                                    id = ResourceIds.txtRemarks;
                                    AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
                                    if (txtRemarks != null) {
                                        id = ResourceIds.txtRemarksValue;
                                        AppCompatTextView txtRemarksValue = ViewBindings.findChildViewById(rootView, id);
                                        if (txtRemarksValue != null) {
                                            id = ResourceIds.txtTitle;
                                            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (txtTitle != null) {
                                                id = ResourceIds.txtToName;
                                                AppCompatTextView txtToName = ViewBindings.findChildViewById(rootView, id);
                                                if (txtToName != null) {
                                                    id = ResourceIds.txtToUpi;
                                                    AppCompatTextView txtToUpi = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtToUpi != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The root cast throws ClassCastException if
                                                        // rootView is not a LinearLayout.
                                                        return new ConfirmCollectRequestBinding((LinearLayout) rootView, cvCancel, cvConfirm, lnrName, txtAccountValue, txtAmountValue, txtFromUPI, txtFromUPIValue, txtRemarks, txtRemarksValue, txtTitle, txtToName, txtToUpi);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cvCancel is found but cvConfirm is not, id still holds
        // ResourceIds.cvConfirm, so the message ends with that ID's resource name. getResourceName
        // throws Resources.NotFoundException if the ID has no resource entry.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
