/*
 * Binds the cell_accounts_balance layout's three text views to final fields: inflate builds the
 * view tree and hands it to bind, which looks up each required child by id and fails fast if any
 * is absent. Callers reach the root LinearLayout through getRoot.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

public final class CellAccountsBalanceBinding {

    public final LinearLayout rootView;
    public final AppCompatTextView txtAccount;
    public final AppCompatTextView txtAccountType;
    public final AppCompatTextView txtName;

    public CellAccountsBalanceBinding(LinearLayout rootView, AppCompatTextView txtAccount, AppCompatTextView txtAccountType, AppCompatTextView txtName) {
        this.rootView = rootView;
        this.txtAccount = txtAccount;
        this.txtAccountType = txtAccountType;
        this.txtName = txtName;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CellAccountsBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root itself, not the
        // parent; attaching is done separately below, and a null parent with attachToParent true
        // fails at addView.
        View view = inflater.inflate(LayoutIds.cell_accounts_balance, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static CellAccountsBalanceBinding bind(View rootView) {
        // id always holds the last id tried, so the exception below names the first missing view;
        // for example, if txtAccountType is absent, the message reports that id's resource name.
        int id = ResourceIds.txtAccount;
        AppCompatTextView txtAccount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (txtAccount != null) {
            id = ResourceIds.txtAccountType;
            AppCompatTextView txtAccountType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAccountType != null) {
                id = ResourceIds.txtName;
                AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtName != null) {
                    // The cast assumes the layout root is a LinearLayout and throws
                    // ClassCastException otherwise.
                    return new CellAccountsBalanceBinding((LinearLayout) rootView, txtAccount, txtAccountType, txtName);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
