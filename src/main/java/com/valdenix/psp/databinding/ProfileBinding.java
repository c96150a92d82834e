/*
 * Wraps a profile screen's view tree so that its 18 children can be reached through typed final
 * fields instead of repeated id lookups. The static bind is the entry point. It takes an inflated
 * root and finds each child by the ResourceIds constant of the same name. It turns the toolbar
 * child into a nested ToolbarLayoutBinding, then passes everything, with the root cast to
 * ConstraintLayout, to the constructor. Nothing is copied or cached: each field refers to the live
 * view, so a change made through a field shows on screen.
 */
package com.valdenix.psp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Holds the views of the profile screen (fragment_my_profile). Every field is final and non-null
 * once bind returns.
 */
public final class ProfileBinding {
    /**
     * This is the same object that was given to bind, kept under its concrete type. bind's cast
     * fails with ClassCastException for any other root class.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvUpiAccounts;

    /**
     * Declared as SwitchCompat, so the layout must use that class or a subclass for this id. Any
     * other class fails in bind with ClassCastException rather than being reported as missing.
     */
    @NonNull
    public final SwitchCompat swtLocation;

    /**
     * Reach the toolbar's inner views through this object. The toolbar View found by bind is not
     * stored in a field of this class.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView txtAddMoney;

    @NonNull
    public final AppCompatTextView txtBlockedUpi;

    @NonNull
    public final AppCompatTextView txtChangeUpiPin;

    @NonNull
    public final AppCompatTextView txtDeregisterProfile;

    @NonNull
    public final AppCompatTextView txtForgotUpiPin;

    @NonNull
    public final AppCompatTextView txtGenerateQr;

    @NonNull
    public final AppCompatTextView txtLiteBalance;

    @NonNull
    public final AppCompatTextView txtLiteDesc;

    @NonNull
    public final AppCompatTextView txtMyQRCodes;

    @NonNull
    public final AppCompatTextView txtRemoveAccount;

    @NonNull
    public final AppCompatTextView txtUpiId;

    @NonNull
    public final AppCompatTextView txtVersion;

    @NonNull
    public final AppCompatTextView txtname;

    /**
     * This field and viewLoc are typed as plain View. bind therefore accepts a view of any class
     * under their ids, and no cast can fail for them.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewLoc;

    public ProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvUpiAccounts,
            @NonNull SwitchCompat swtLocation,
            @NonNull ToolbarLayoutBinding toolbar,
            @NonNull AppCompatTextView txtAddMoney,
            @NonNull AppCompatTextView txtBlockedUpi,
            @NonNull AppCompatTextView txtChangeUpiPin,
            @NonNull AppCompatTextView txtDeregisterProfile,
            @NonNull AppCompatTextView txtForgotUpiPin,
            @NonNull AppCompatTextView txtGenerateQr,
            @NonNull AppCompatTextView txtLiteBalance,
            @NonNull AppCompatTextView txtLiteDesc,
            @NonNull AppCompatTextView txtMyQRCodes,
            @NonNull AppCompatTextView txtRemoveAccount,
            @NonNull AppCompatTextView txtUpiId,
            @NonNull AppCompatTextView txtVersion,
            @NonNull AppCompatTextView txtname,
            @NonNull View viewDivider,
            @NonNull View viewLoc) {
        this.rootView = rootView;
        this.rvUpiAccounts = rvUpiAccounts;
        this.swtLocation = swtLocation;
        this.toolbar = toolbar;
        this.txtAddMoney = txtAddMoney;
        this.txtBlockedUpi = txtBlockedUpi;
        this.txtChangeUpiPin = txtChangeUpiPin;
        this.txtDeregisterProfile = txtDeregisterProfile;
        this.txtForgotUpiPin = txtForgotUpiPin;
        this.txtGenerateQr = txtGenerateQr;
        this.txtLiteBalance = txtLiteBalance;
        this.txtLiteDesc = txtLiteDesc;
        this.txtMyQRCodes = txtMyQRCodes;
        this.txtRemoveAccount = txtRemoveAccount;
        this.txtUpiId = txtUpiId;
        this.txtVersion = txtVersion;
        this.txtname = txtname;
        this.viewDivider = viewDivider;
        this.viewLoc = viewLoc;
    }

    /**
     * Needs a ViewGroup root. ViewBindings.findChildViewById searches only the root's descendants,
     * never the root itself, and returns null for a root that is not a ViewGroup. Such a root
     * therefore fails at the first lookup, rvUpiAccounts. Among several views sharing an id, the
     * first found in child order is used.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        // Worked case: suppose txtAddMoney and txtname are both absent. The txtAddMoney lookup
        // comes first, so id still holds ResourceIds.txtAddMoney when the block is left, and only
        // that name is reported.
        missingId: {
            id = ResourceIds.rvUpiAccounts;
            RecyclerView rvUpiAccounts = ViewBindings.findChildViewById(rootView, id);
            if (rvUpiAccounts == null) {
                break missingId;
            }

            id = ResourceIds.swtLocation;
            SwitchCompat swtLocation = ViewBindings.findChildViewById(rootView, id);
            if (swtLocation == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only once the toolbar view exists. Any exception from ToolbarLayoutBinding.bind
            // propagates from this method before txtAddMoney is even looked up.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIds.txtAddMoney;
            AppCompatTextView txtAddMoney = ViewBindings.findChildViewById(rootView, id);
            if (txtAddMoney == null) {
                break missingId;
            }

            id = ResourceIds.txtBlockedUpi;
            AppCompatTextView txtBlockedUpi = ViewBindings.findChildViewById(rootView, id);
            if (txtBlockedUpi == null) {
                break missingId;
            }

            id = ResourceIds.txtChangeUpiPin;
            AppCompatTextView txtChangeUpiPin = ViewBindings.findChildViewById(rootView, id);
            if (txtChangeUpiPin == null) {
                break missingId;
            }

            id = ResourceIds.txtDeregisterProfile;
            AppCompatTextView txtDeregisterProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtDeregisterProfile == null) {
                break missingId;
            }

            id = ResourceIds.txtForgotUpiPin;
            AppCompatTextView txtForgotUpiPin = ViewBindings.findChildViewById(rootView, id);
            if (txtForgotUpiPin == null) {
                break missingId;
            }

            id = ResourceIds.txtGenerateQr;
            AppCompatTextView txtGenerateQr = ViewBindings.findChildViewById(rootView, id);
            if (txtGenerateQr == null) {
                break missingId;
            }

            id = ResourceIds.txtLiteBalance;
            AppCompatTextView txtLiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtLiteBalance == null) {
                break missingId;
            }

            id = ResourceIds.txtLiteDesc;
            AppCompatTextView txtLiteDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtLiteDesc == null) {
                break missingId;
            }

            id = ResourceIds.txtMyQRCodes;
            AppCompatTextView txtMyQRCodes = ViewBindings.findChildViewById(rootView, id);
            if (txtMyQRCodes == null) {
                break missingId;
            }

            id = ResourceIds.txtRemoveAccount;
            AppCompatTextView txtRemoveAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtRemoveAccount == null) {
                break missingId;
            }

            id = ResourceIds.txtUpiId;
            AppCompatTextView txtUpiId = ViewBindings.findChildViewById(rootView, id);
            if (txtUpiId == null) {
                break missingId;
            }

            id = ResourceIds.txtVersion;
            AppCompatTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            id = ResourceIds.txtname;
            AppCompatTextView txtname = ViewBindings.findChildViewById(rootView, id);
            if (txtname == null) {
                break missingId;
            }

            id = ResourceIds.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = ResourceIds.viewLoc;
            View viewLoc = ViewBindings.findChildViewById(rootView, id);
            if (viewLoc == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly, because the
            // compiler checks only the types, and most of them are identical.
            return new ProfileBinding((ConstraintLayout) rootView, rvUpiAccounts,
                    swtLocation,
                    binding_toolbar,
                    txtAddMoney,
                    txtBlockedUpi,
                    txtChangeUpiPin,
                    txtDeregisterProfile,
                    txtForgotUpiPin,
                    txtGenerateQr,
                    txtLiteBalance,
                    txtLiteDesc,
                    txtMyQRCodes,
                    txtRemoveAccount,
                    txtUpiId,
                    txtVersion,
                    txtname,
                    viewDivider,
                    viewLoc);
        }
        // If these resources hold no entry for id, getResourceName throws
        // Resources.NotFoundException, which then takes the place of the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get a NullPointerException, not an IllegalStateException, so a handler for a
        // missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
