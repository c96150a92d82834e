/*
 * Gives callers typed, direct access to the views of a payment request screen, so nobody has to
 * look IDs up again. The static bind method takes a view tree that is already built and finds
 * sixteen children by resource ID in a fixed order. It wraps the toolbar child in its own
 * ToolbarLayoutBinding and passes everything to the constructor. If a lookup returns null, bind
 * stops there and throws a NullPointerException naming that resource, so a returned instance has
 * every field set. Nothing here inflates a layout: the caller must pass a ConstraintLayout root
 * that already contains all these IDs.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Every field is final and public and is assigned once by the constructor. A binding therefore
 * keeps the view references that bind found and does not track later changes to the tree.
 */
public final class PaymentRequestBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final AppCompatCheckBox checkboxConsent;

    @NonNull
    public final AppCompatEditText edtAmount;

    @NonNull
    public final AppCompatEditText edtBaseAmount;

    @NonNull
    public final AppCompatEditText edtFromAccount;

    @NonNull
    public final AppCompatEditText edtFromVpa;

    @NonNull
    public final AppCompatEditText edtMerchantName;

    @NonNull
    public final AppCompatEditText edtMerchantVpa;

    @NonNull
    public final AppCompatEditText edtRemarks;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout layoutMerchant;

    /**
     * A nested binding rather than a view, so toolbar children are reached through this object's
     * own fields.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtConversionRate;

    @NonNull
    public final AppCompatTextView txtCurrency;

    @NonNull
    public final AppCompatTextView txtMarkupRate;

    @NonNull
    public final AppCompatTextView txtRemarks;

    /**
     * Stores each argument as given and does no lookups or null checks itself; only bind ensures
     * that every argument was actually found.
     */
    public PaymentRequestBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnProceed,
            @NonNull AppCompatCheckBox checkboxConsent, @NonNull AppCompatEditText edtAmount,
            @NonNull AppCompatEditText edtBaseAmount, @NonNull AppCompatEditText edtFromAccount,
            @NonNull AppCompatEditText edtFromVpa, @NonNull AppCompatEditText edtMerchantName,
            @NonNull AppCompatEditText edtMerchantVpa, @NonNull AppCompatEditText edtRemarks,
            @NonNull ImageView image, @NonNull LinearLayout layoutMerchant,
            @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView txtAmount,
            @NonNull AppCompatTextView txtConversionRate, @NonNull AppCompatTextView txtCurrency,
            @NonNull AppCompatTextView txtMarkupRate, @NonNull AppCompatTextView txtRemarks) {
        this.root = root;
        this.btnProceed = btnProceed;
        this.checkboxConsent = checkboxConsent;
        this.edtAmount = edtAmount;
        this.edtBaseAmount = edtBaseAmount;
        this.edtFromAccount = edtFromAccount;
        this.edtFromVpa = edtFromVpa;
        this.edtMerchantName = edtMerchantName;
        this.edtMerchantVpa = edtMerchantVpa;
        this.edtRemarks = edtRemarks;
        this.image = image;
        this.layoutMerchant = layoutMerchant;
        this.toolbar = toolbar;
        this.txtAmount = txtAmount;
        this.txtConversionRate = txtConversionRate;
        this.txtCurrency = txtCurrency;
        this.txtMarkupRate = txtMarkupRate;
        this.txtRemarks = txtRemarks;
    }

    /**
     * Resolves every required child of rootView and returns a fully populated binding, or throws
     * if any child is absent. The layout must already be inflated: this method neither inflates
     * nor attaches anything.
     */
    @NonNull
    public static PaymentRequestBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, keeping its ID for the error message.
        int id;
        // A successful pass returns from inside the block, so the code after the block runs only
        // on a failed lookup. For example, if edtAmount and txtRemarks are both absent, the third
        // lookup breaks out first and the message names edtAmount.
        missingId: {
            id = ResourceIds.btnProceed;
            AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = ResourceIds.checkbox_consent;
            AppCompatCheckBox checkboxConsent = ViewBindings.findChildViewById(rootView, id);
            if (checkboxConsent == null) {
                break missingId;
            }

            id = ResourceIds.edtAmount;
            AppCompatEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = ResourceIds.edtBaseAmount;
            AppCompatEditText edtBaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtBaseAmount == null) {
                break missingId;
            }

            id = ResourceIds.edtFromAccount;
            AppCompatEditText edtFromAccount = ViewBindings.findChildViewById(rootView, id);
            if (edtFromAccount == null) {
                break missingId;
            }

            id = ResourceIds.edtFromVpa;
            AppCompatEditText edtFromVpa = ViewBindings.findChildViewById(rootView, id);
            if (edtFromVpa == null) {
                break missingId;
            }

            id = ResourceIds.edtMerchantName;
            AppCompatEditText edtMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (edtMerchantName == null) {
                break missingId;
            }

            id = ResourceIds.edtMerchantVpa;
            AppCompatEditText edtMerchantVpa = ViewBindings.findChildViewById(rootView, id);
            if (edtMerchantVpa == null) {
                break missingId;
            }

            id = ResourceIds.edtRemarks;
            AppCompatEditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
            if (edtRemarks == null) {
                break missingId;
            }

            id = ResourceIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.layout_merchant;
            LinearLayout layoutMerchant = ViewBindings.findChildViewById(rootView, id);
            if (layoutMerchant == null) {
                break missingId;
            }

            // Looked up as a plain View because its contents are resolved by a separate binding
            // class, not by fields of this one.
            id = ResourceIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the toolbar's inner views are resolved even if
            // a later view such as txtAmount is missing. Any exception from
            // ToolbarLayoutBinding.bind is not caught here.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIds.txtAmount;
            AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = ResourceIds.txtConversionRate;
            AppCompatTextView txtConversionRate = ViewBindings.findChildViewById(rootView, id);
            if (txtConversionRate == null) {
                break missingId;
            }

            id = ResourceIds.txtCurrency;
            AppCompatTextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrency == null) {
                break missingId;
            }

            id = ResourceIds.txtMarkupRate;
            AppCompatTextView txtMarkupRate = ViewBindings.findChildViewById(rootView, id);
            if (txtMarkupRate == null) {
                break missingId;
            }

            id = ResourceIds.txtRemarks;
            AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
            if (txtRemarks == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child is reported
            // before a wrong root type. A root that is not a ConstraintLayout fails here with
            // ClassCastException.
            return new PaymentRequestBinding((ConstraintLayout) rootView, btnProceed, checkboxConsent,
                    edtAmount, edtBaseAmount, edtFromAccount, edtFromVpa, edtMerchantName, edtMerchantVpa,
                    edtRemarks, image, layoutMerchant, binding_toolbar, txtAmount, txtConversionRate,
                    txtCurrency, txtMarkupRate, txtRemarks);
        }
        // Turns the numeric ID into its full resource name of the form package:id/entry, so the
        // message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller can get a partly filled binding; code
        // that must tolerate a missing view has to catch this.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
