/*
 * Binds a dialog layout holding a card and three balance texts under a LinearLayout root. inflate
 * builds the view tree from LayoutIds.dialog_display_balance and passes it to bind. bind looks up
 * the four children in order, throws naming the first missing one, and otherwise returns the
 * filled binding. getRoot hands back that same root.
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
 * Holds the views of the balance dialog (dialog_display_balance). Every field is final and non-
 * null once bind returns.
 */
public final class DisplayBalanceDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the cvOk id, not from an id called cardView; only the ResourceIds constant in
     * bind decides which view lands here.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView txtBalance;

    @NonNull
    public final AppCompatTextView txtOutBalance;

    @NonNull
    public final AppCompatTextView txtOutstandingBalance;

    public DisplayBalanceDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardView,
            @NonNull AppCompatTextView txtBalance,
            @NonNull AppCompatTextView txtOutBalance,
            @NonNull AppCompatTextView txtOutstandingBalance) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.txtBalance = txtBalance;
        this.txtOutBalance = txtOutBalance;
        this.txtOutstandingBalance = txtOutstandingBalance;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisplayBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so parent only supplies layout parameters. Attaching
        // is then done by hand below, and the binding is always built from the inflated root,
        // never from parent.
        View root = inflater.inflate(LayoutIds.dialog_display_balance, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisplayBalanceDialogBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        missingId: {
            id = ResourceIds.cvOk;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.txtBalance;
            AppCompatTextView txtBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtBalance == null) {
                break missingId;
            }

            id = ResourceIds.txtOutBalance;
            AppCompatTextView txtOutBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtOutBalance == null) {
                break missingId;
            }

            id = ResourceIds.txtOutstandingBalance;
            AppCompatTextView txtOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtOutstandingBalance == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all four lookups passed.
            return new DisplayBalanceDialogBinding((LinearLayout) rootView, cardView,
                    txtBalance,
                    txtOutBalance,
                    txtOutstandingBalance);
        }
        // Shared exit for every break; id still holds the constant set just before the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
