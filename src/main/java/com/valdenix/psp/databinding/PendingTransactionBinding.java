/*
 * Gives callers typed, direct access to the views of one pending transaction cell layout. inflate
 * builds the cell from LayoutIds.cell_pending_transaction and hands the new view to bind. bind can
 * also be called on its own for a view that was inflated elsewhere. bind resolves twenty-three
 * children by ID in a fixed order, uses the root itself as contentRoot, and throws a
 * NullPointerException naming the first ID it cannot find. A returned binding therefore has all
 * twenty-five fields filled, and getRoot returns the outer LinearLayout.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

/**
 * Every field is final and public. root and contentRoot end up as the same LinearLayout object, so
 * anything done through one is seen through the other.
 */
public final class PendingTransactionBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout acceptRejectContainer;

    @NonNull
    public final AppCompatTextView btnAccept;

    @NonNull
    public final AppCompatTextView btnBlock;

    @NonNull
    public final AppCompatTextView btnReject;

    @NonNull
    public final AppCompatTextView btnSpam;

    /**
     * Taken from the root view itself rather than found by ID, so it is always the same object as
     * root.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final LinearLayout lnrSenderName;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtAmountValue;

    @NonNull
    public final AppCompatTextView txtCreationDate;

    @NonNull
    public final AppCompatTextView txtCreationDateValue;

    @NonNull
    public final AppCompatTextView txtExpireAfter;

    @NonNull
    public final AppCompatTextView txtExpireDateValue;

    @NonNull
    public final AppCompatTextView txtNote;

    @NonNull
    public final AppCompatTextView txtNoteValue;

    @NonNull
    public final AppCompatTextView txtReceiverVpa;

    @NonNull
    public final AppCompatTextView txtReceiverVpaValue;

    @NonNull
    public final AppCompatTextView txtSenderName;

    @NonNull
    public final AppCompatTextView txtSenderVpa;

    @NonNull
    public final AppCompatTextView txtSenderVpaValue;

    @NonNull
    public final AppCompatTextView txtStatus;

    @NonNull
    public final AppCompatTextView txtStatusValue;

    /**
     * viewDivider and viewSpam are typed as plain View, so bind accepts any view class under those
     * IDs.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewSpam;

    /**
     * The parameter order differs from the field order: lnrSenderName comes before contentRoot
     * here. Direct callers must follow this signature, not the field list, and bind passes the
     * arguments in this order.
     */
    public PendingTransactionBinding(@NonNull LinearLayout root, @NonNull LinearLayout acceptRejectContainer,
            @NonNull AppCompatTextView btnAccept, @NonNull AppCompatTextView btnBlock,
            @NonNull AppCompatTextView btnReject, @NonNull AppCompatTextView btnSpam,
            @NonNull LinearLayout lnrSenderName, @NonNull LinearLayout contentRoot,
            @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtAmountValue,
            @NonNull AppCompatTextView txtCreationDate, @NonNull AppCompatTextView txtCreationDateValue,
            @NonNull AppCompatTextView txtExpireAfter, @NonNull AppCompatTextView txtExpireDateValue,
            @NonNull AppCompatTextView txtNote, @NonNull AppCompatTextView txtNoteValue,
            @NonNull AppCompatTextView txtReceiverVpa, @NonNull AppCompatTextView txtReceiverVpaValue,
            @NonNull AppCompatTextView txtSenderName, @NonNull AppCompatTextView txtSenderVpa,
            @NonNull AppCompatTextView txtSenderVpaValue, @NonNull AppCompatTextView txtStatus,
            @NonNull AppCompatTextView txtStatusValue, @NonNull View viewDivider, @NonNull View viewSpam) {
        this.root = root;
        this.acceptRejectContainer = acceptRejectContainer;
        this.btnAccept = btnAccept;
        this.btnBlock = btnBlock;
        this.btnReject = btnReject;
        this.btnSpam = btnSpam;
        this.lnrSenderName = lnrSenderName;
        this.contentRoot = contentRoot;
        this.txtAmount = txtAmount;
        this.txtAmountValue = txtAmountValue;
        this.txtCreationDate = txtCreationDate;
        this.txtCreationDateValue = txtCreationDateValue;
        this.txtExpireAfter = txtExpireAfter;
        this.txtExpireDateValue = txtExpireDateValue;
        this.txtNote = txtNote;
        this.txtNoteValue = txtNoteValue;
        this.txtReceiverVpa = txtReceiverVpa;
        this.txtReceiverVpaValue = txtReceiverVpaValue;
        this.txtSenderName = txtSenderName;
        this.txtSenderVpa = txtSenderVpa;
        this.txtSenderVpaValue = txtSenderVpaValue;
        this.txtStatus = txtStatus;
        this.txtStatusValue = txtStatusValue;
        this.viewDivider = viewDivider;
        this.viewSpam = viewSpam;
    }

    /**
     * Returns the outer LinearLayout that inflate produced or that bind received, for callers that
     * need the cell's top view.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the cell layout and binds it in one step. When attachToParent is true, parent must
     * be non-null, because addView is called on it.
     */
    @NonNull
    public static PendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because inflating with true would return parent instead of the new
        // cell, and bind needs the cell root. parent may be null, in which case the layout takes
        // no layout parameters from it.
        View root = inflater.inflate(LayoutIds.cell_pending_transaction, parent, false);
        if (attachToParent) {
            // The cell is attached only after inflation, so a parent given with attachToParent
            // false still lends its layout parameters without receiving the view.
            parent.addView(root);
        }
        // When attachToParent is true, a layout that lacks a required ID makes this throw after
        // the cell has already been added to parent.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView in field order and returns a fully populated
     * binding, or throws at the first child that cannot be found.
     */
    @NonNull
    public static PendingTransactionBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        // For example, if btnBlock and txtNote are both absent, the btnBlock lookup breaks out
        // first, so only btnBlock appears in the message.
        missingId: {
            id = ResourceIds.acceptRejectContainer;
            LinearLayout acceptRejectContainer = ViewBindings.findChildViewById(rootView, id);
            if (acceptRejectContainer == null) {
                break missingId;
            }

            id = ResourceIds.btnAccept;
            AppCompatTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = ResourceIds.btnBlock;
            AppCompatTextView btnBlock = ViewBindings.findChildViewById(rootView, id);
            if (btnBlock == null) {
                break missingId;
            }

            id = ResourceIds.btnReject;
            AppCompatTextView btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = ResourceIds.btnSpam;
            AppCompatTextView btnSpam = ViewBindings.findChildViewById(rootView, id);
            if (btnSpam == null) {
                break missingId;
            }

            id = ResourceIds.lnrSenderName;
            LinearLayout lnrSenderName = ViewBindings.findChildViewById(rootView, id);
            if (lnrSenderName == null) {
                break missingId;
            }

            // The cast sits in the middle of the sequence. A root that is not a LinearLayout
            // throws ClassCastException here, after the first six lookups succeed but before
            // txtAmount is checked. This can hide a later missing view.
            LinearLayout contentRoot = (LinearLayout) rootView;

            id = ResourceIds.txtAmount;
            AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = ResourceIds.txtAmountValue;
            AppCompatTextView txtAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (txtAmountValue == null) {
                break missingId;
            }

            id = ResourceIds.txtCreationDate;
            AppCompatTextView txtCreationDate = ViewBindings.findChildViewById(rootView, id);
            if (txtCreationDate == null) {
                break missingId;
            }

            id = ResourceIds.txtCreationDateValue;
            AppCompatTextView txtCreationDateValue = ViewBindings.findChildViewById(rootView, id);
            if (txtCreationDateValue == null) {
                break missingId;
            }

            id = ResourceIds.txtExpireAfter;
            AppCompatTextView txtExpireAfter = ViewBindings.findChildViewById(rootView, id);
            if (txtExpireAfter == null) {
                break missingId;
            }

            id = ResourceIds.txtExpireDateValue;
            AppCompatTextView txtExpireDateValue = ViewBindings.findChildViewById(rootView, id);
            if (txtExpireDateValue == null) {
                break missingId;
            }

            id = ResourceIds.txtNote;
            AppCompatTextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = ResourceIds.txtNoteValue;
            AppCompatTextView txtNoteValue = ViewBindings.findChildViewById(rootView, id);
            if (txtNoteValue == null) {
                break missingId;
            }

            id = ResourceIds.txtReceiverVpa;
            AppCompatTextView txtReceiverVpa = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiverVpa == null) {
                break missingId;
            }

            id = ResourceIds.txtReceiverVpaValue;
            AppCompatTextView txtReceiverVpaValue = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiverVpaValue == null) {
                break missingId;
            }

            id = ResourceIds.txtSenderName;
            AppCompatTextView txtSenderName = ViewBindings.findChildViewById(rootView, id);
            if (txtSenderName == null) {
                break missingId;
            }

            id = ResourceIds.txtSenderVpa;
            AppCompatTextView txtSenderVpa = ViewBindings.findChildViewById(rootView, id);
            if (txtSenderVpa == null) {
                break missingId;
            }

            id = ResourceIds.txtSenderVpaValue;
            AppCompatTextView txtSenderVpaValue = ViewBindings.findChildViewById(rootView, id);
            if (txtSenderVpaValue == null) {
                break missingId;
            }

            id = ResourceIds.txtStatus;
            AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = ResourceIds.txtStatusValue;
            AppCompatTextView txtStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (txtStatusValue == null) {
                break missingId;
            }

            // Typed as plain View, so any view class is accepted under this ID, and the same holds
            // for viewSpam below.
            id = ResourceIds.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = ResourceIds.viewSpam;
            View viewSpam = ViewBindings.findChildViewById(rootView, id);
            if (viewSpam == null) {
                break missingId;
            }

            // This second cast of rootView cannot fail, because the contentRoot cast earlier
            // already checked the same object.
            return new PendingTransactionBinding((LinearLayout) rootView, acceptRejectContainer, btnAccept,
                    btnBlock, btnReject, btnSpam, lnrSenderName, contentRoot, txtAmount, txtAmountValue,
                    txtCreationDate, txtCreationDateValue, txtExpireAfter, txtExpireDateValue, txtNote,
                    txtNoteValue, txtReceiverVpa, txtReceiverVpaValue, txtSenderName, txtSenderVpa,
                    txtSenderVpaValue, txtStatus, txtStatusValue, viewDivider, viewSpam);
        }
        // Turns the numeric ID into its full resource name, so the message names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller can receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
