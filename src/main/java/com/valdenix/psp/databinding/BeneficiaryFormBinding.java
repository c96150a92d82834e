/*
 * Binds the beneficiary form layout by looking up each of its required child views by resource id
 * and keeping typed references to them in public final fields. A caller passes an already inflated
 * root view to bind, which runs the lookups one after another and either returns a fully populated
 * binding or throws. The toolbar is bound as its own nested binding on the view found under the
 * toolbar id. The instance holds only references and no state of its own, so every later read goes
 * straight to the live views.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class BeneficiaryFormBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton btnAdd;

    @NonNull
    public final AppCompatEditText edtAccount;

    @NonNull
    public final AppCompatEditText edtIFSC;

    @NonNull
    public final AppCompatEditText edtNameBene;

    @NonNull
    public final AppCompatEditText edtNickName;

    @NonNull
    public final AppCompatEditText edtSelectType;

    @NonNull
    public final AppCompatEditText edtVPABene;

    @NonNull
    public final Group groupAccountIFSC;

    @NonNull
    public final Group groupUPI;

    @NonNull
    public final ConstraintLayout layoutFields;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView tvTitleAccount;

    @NonNull
    public final AppCompatTextView tvTitleIFSC;

    @NonNull
    public final AppCompatTextView tvTitleNickName;

    @NonNull
    public final AppCompatTextView tvTitleUPIID;

    @NonNull
    public final AppCompatTextView txtExpiryDate;

    @NonNull
    public final AppCompatTextView txtValidateAccount;

    @NonNull
    public final AppCompatTextView txtValidateUpi;

    public BeneficiaryFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton btnAdd,
            @NonNull AppCompatEditText edtAccount,
            @NonNull AppCompatEditText edtIFSC,
            @NonNull AppCompatEditText edtNameBene,
            @NonNull AppCompatEditText edtNickName,
            @NonNull AppCompatEditText edtSelectType,
            @NonNull AppCompatEditText edtVPABene,
            @NonNull Group groupAccountIFSC,
            @NonNull Group groupUPI,
            @NonNull ConstraintLayout layoutFields,
            @NonNull ToolbarLayoutBinding toolbar,
            @NonNull AppCompatTextView tvTitleAccount,
            @NonNull AppCompatTextView tvTitleIFSC,
            @NonNull AppCompatTextView tvTitleNickName,
            @NonNull AppCompatTextView tvTitleUPIID,
            @NonNull AppCompatTextView txtExpiryDate,
            @NonNull AppCompatTextView txtValidateAccount,
            @NonNull AppCompatTextView txtValidateUpi) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.edtAccount = edtAccount;
        this.edtIFSC = edtIFSC;
        this.edtNameBene = edtNameBene;
        this.edtNickName = edtNickName;
        this.edtSelectType = edtSelectType;
        this.edtVPABene = edtVPABene;
        this.groupAccountIFSC = groupAccountIFSC;
        this.groupUPI = groupUPI;
        this.layoutFields = layoutFields;
        this.toolbar = toolbar;
        this.tvTitleAccount = tvTitleAccount;
        this.tvTitleIFSC = tvTitleIFSC;
        this.tvTitleNickName = tvTitleNickName;
        this.tvTitleUPIID = tvTitleUPIID;
        this.txtExpiryDate = txtExpiryDate;
        this.txtValidateAccount = txtValidateAccount;
        this.txtValidateUpi = txtValidateUpi;
    }

    @NonNull
    public static BeneficiaryFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the first view
        // that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared error path after it,
        // which avoids a separate throw for each of the eighteen lookups.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null, so only the earliest
            // missing id is reported even when several views are missing.
            id = ResourceIds.btnAdd;
            AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = ResourceIds.edtAccount;
            AppCompatEditText edtAccount = ViewBindings.findChildViewById(rootView, id);
            if (edtAccount == null) {
                break missingId;
            }

            id = ResourceIds.edtIFSC;
            AppCompatEditText edtIFSC = ViewBindings.findChildViewById(rootView, id);
            if (edtIFSC == null) {
                break missingId;
            }

            id = ResourceIds.edtNameBene;
            AppCompatEditText edtNameBene = ViewBindings.findChildViewById(rootView, id);
            if (edtNameBene == null) {
                break missingId;
            }

            id = ResourceIds.edtNickName;
            AppCompatEditText edtNickName = ViewBindings.findChildViewById(rootView, id);
            if (edtNickName == null) {
                break missingId;
            }

            id = ResourceIds.edtSelectType;
            AppCompatEditText edtSelectType = ViewBindings.findChildViewById(rootView, id);
            if (edtSelectType == null) {
                break missingId;
            }

            id = ResourceIds.edtVPABene;
            AppCompatEditText edtVPABene = ViewBindings.findChildViewById(rootView, id);
            if (edtVPABene == null) {
                break missingId;
            }

            id = ResourceIds.groupAccountIFSC;
            Group groupAccountIFSC = ViewBindings.findChildViewById(rootView, id);
            if (groupAccountIFSC == null) {
                break missingId;
            }

            id = ResourceIds.groupUPI;
            Group groupUPI = ViewBindings.findChildViewById(rootView, id);
            if (groupUPI == null) {
                break missingId;
            }

            id = ResourceIds.layoutFields;
            ConstraintLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
            if (layoutFields == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            // The toolbar is found as a plain View because the id points at an included layout,
            // not at a single widget class.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind does its own lookups inside the toolbar view and can throw for a
            // missing toolbar child before any of the later views here are checked.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIds.tvTitleAccount;
            AppCompatTextView tvTitleAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAccount == null) {
                break missingId;
            }

            id = ResourceIds.tvTitleIFSC;
            AppCompatTextView tvTitleIFSC = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleIFSC == null) {
                break missingId;
            }

            id = ResourceIds.tvTitleNickName;
            AppCompatTextView tvTitleNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNickName == null) {
                break missingId;
            }

            id = ResourceIds.tvTitleUPIID;
            AppCompatTextView tvTitleUPIID = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleUPIID == null) {
                break missingId;
            }

            id = ResourceIds.txtExpiryDate;
            AppCompatTextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (txtExpiryDate == null) {
                break missingId;
            }

            id = ResourceIds.txtValidateAccount;
            AppCompatTextView txtValidateAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtValidateAccount == null) {
                break missingId;
            }

            id = ResourceIds.txtValidateUpi;
            AppCompatTextView txtValidateUpi = ViewBindings.findChildViewById(rootView, id);
            if (txtValidateUpi == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type raises
            // ClassCastException here, after every lookup has already passed.
            return new BeneficiaryFormBinding((ConstraintLayout) rootView, btnAdd, edtAccount, edtIFSC,
                    edtNameBene, edtNickName, edtSelectType, edtVPABene, groupAccountIFSC, groupUPI,
                    layoutFields, binding_toolbar, tvTitleAccount, tvTitleIFSC, tvTitleNickName,
                    tvTitleUPIID, txtExpiryDate, txtValidateAccount, txtValidateUpi);
        }
        // Turns the numeric id into its full resource name, so a missing txtValidateUpi is
        // reported by name and not as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly filled binding; any
        // null field would otherwise surface later as a harder to trace failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
