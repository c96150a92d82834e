/*
 * Holds typed references to the views of one inflated layout and builds them from that layout's
 * root view. bind looks up each required child by its ResourceIds constant in a fixed order, with
 * one nested null check per view. Only when every lookup succeeds does it pass all the views to
 * the constructor, which copies them into public final fields. The child at ResourceIds.toolbar is
 * wrapped in its own ToolbarLayoutBinding partway through. The running id variable is shared by
 * every step, so on the first failed lookup the code after the chain turns that id into a resource
 * name and throws a NullPointerException that names it.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Instances normally come from bind, which hands the constructor views it has already found and
 * null-checked. The class keeps nothing but those references. Anyone changing the layout must keep
 * each field, constructor parameter and lookup in step with the others.
 */
public final class AddVpaBinding {

    /**
     * This is the same object passed to bind, narrowed to ConstraintLayout. It is the parent that
     * every other lookup searches under, not one of the looked-up children, so there is no
     * ResourceIds lookup for it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Every field here is public and final: callers read them directly and cannot reassign them,
     * though the views they point to can still be changed. This button is the first lookup in
     * bind, so a root that has no children, or is not a ViewGroup at all, fails at this step and
     * the exception names this id.
     */
    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * Declared as AppCompatCheckBox, so the view at ResourceIds.chkSetAsPrimaryAccount must be
     * that class or a subclass. Otherwise the assignment in bind throws ClassCastException instead
     * of the missing-view error.
     */
    @NonNull
    public final AppCompatCheckBox chkSetAsPrimaryAccount;

    /**
     * This field and the six AppCompatEditText fields after it are filled from ResourceIds
     * constants of the same names, looked up in the order they are declared. Nothing in this class
     * reads or writes their text.
     */
    @NonNull
    public final AppCompatEditText edtAadhaarDigits;

    @NonNull
    public final AppCompatEditText edtCardDigits;

    /**
     * Looked up right after edtCardDigits and before edtFromVpa. If both this view and edtFromVpa
     * are absent, only ResourceIds.edtExpiryDate is reported, because the chain stops at the first
     * null.
     */
    @NonNull
    public final AppCompatEditText edtExpiryDate;

    @NonNull
    public final AppCompatEditText edtFromVpa;

    @NonNull
    public final AppCompatEditText edtSelectAccount;

    @NonNull
    public final AppCompatEditText edtSelectBank;

    /**
     * This is the last edit field in lookup order. A layout that has all earlier views but lacks
     * this one fails with the resource name of ResourceIds.edtUpi.
     */
    @NonNull
    public final AppCompatEditText edtUpi;

    /**
     * Typed as ConstraintLayout, while frmExisting below is a FrameLayout. Each lookup casts to
     * its declared type, so changing either container's class in the layout also requires changing
     * its declaration here and in the constructor.
     */
    @NonNull
    public final ConstraintLayout frmCreateNew;

    @NonNull
    public final FrameLayout frmExisting;

    /**
     * The two ImageView fields are filled from ResourceIds.iconAadhaarCard and
     * ResourceIds.iconDebitCard. Any ImageView subclass at those ids satisfies the cast.
     */
    @NonNull
    public final ImageView iconAadhaarCard;

    @NonNull
    public final ImageView iconDebitCard;

    /**
     * The field names of the LinearLayout group use two prefixes, but only the ResourceIds
     * constant read in bind decides which view is found. The field name plays no part in the
     * search.
     */
    @NonNull
    public final LinearLayout llPaymentType;

    @NonNull
    public final LinearLayout lnrAadhaarData;

    /**
     * Filled from ResourceIds.lnrAddVPAOptions, whose capitalisation differs from this field's
     * name. Renaming either side means updating the matching line in bind, since the two are
     * linked only there.
     */
    @NonNull
    public final LinearLayout lnrAddVpaOptions;

    @NonNull
    public final LinearLayout lnrCardData;

    @NonNull
    public final LinearLayout lnrPaymentOption;

    /**
     * This is a plain RadioButton, unlike rbCreateNew and rbExisting, which are
     * AppCompatRadioButton. It is filled from ResourceIds.rbAdhaarOtp, a constant spelled
     * differently from this field.
     */
    @NonNull
    public final RadioButton rbAadhaarOtp;

    @NonNull
    public final AppCompatRadioButton rbCreateNew;

    @NonNull
    public final RadioButton rbDebitCard;

    @NonNull
    public final AppCompatRadioButton rbExisting;

    /**
     * Looked up on its own, after its radio buttons. bind never checks that rbCreateNew or
     * rbExisting sit inside this group, only that each id resolves somewhere under the root.
     */
    @NonNull
    public final RadioGroup rgVpaAddType;

    /**
     * The two RelativeLayout fields come from ResourceIds constants of the same names. They are
     * looked up one after the other, just before the show-more views.
     */
    @NonNull
    public final RelativeLayout rlAadhaarCardParentType;

    @NonNull
    public final RelativeLayout rlDebitCardParentType;

    /**
     * showMoreButton and showMoreText are both AppCompatTextView. Nothing here links them to each
     * other; each is simply required to be present.
     */
    @NonNull
    public final AppCompatTextView showMoreButton;

    @NonNull
    public final AppCompatTextView showMoreText;

    @NonNull
    public final AppCompatTextView subTextAadhaar;

    /**
     * This field holds a nested binding, not a view. ToolbarLayoutBinding.bind builds it from the
     * child found at ResourceIds.toolbar, and the toolbar's own views are reached through it. It
     * is created in the middle of bind, after subTextAadhaar and before txtAadhaarCard.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarBinding;

    /**
     * This field and the ten AppCompatTextView fields after it come from ResourceIds constants of
     * the same names. They are the last group of lookups before the separator view.
     */
    @NonNull
    public final AppCompatTextView txtAadhaarCard;

    @NonNull
    public final AppCompatTextView txtCardDigit;

    @NonNull
    public final AppCompatTextView txtCheckAvailability;

    @NonNull
    public final AppCompatTextView txtDebitCard;

    @NonNull
    public final AppCompatTextView txtExpiryDate;

    /**
     * txtHandle is looked up after txtExpiryDate and before txtSelectAccount. Like every text
     * field, it is only stored, and nothing in this class sets its text.
     */
    @NonNull
    public final AppCompatTextView txtHandle;

    @NonNull
    public final AppCompatTextView txtSelectAccount;

    @NonNull
    public final AppCompatTextView txtSelectBank;

    @NonNull
    public final AppCompatTextView txtSelectPayment;

    @NonNull
    public final AppCompatTextView txtSelectVpa;

    /**
     * The last text view looked up. If it is absent, the exception names ResourceIds.txtTitle even
     * when the separator that follows is also absent.
     */
    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * Declared as plain View and filled from ResourceIds.view. Any widget type at that id passes,
     * so the only way this step can fail is the view's absence.
     */
    @NonNull
    public final View separatorView;

    public AddVpaBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton btnSubmit,
            @NonNull final AppCompatCheckBox chkSetAsPrimaryAccount,
            @NonNull final AppCompatEditText edtAadhaarDigits,
            @NonNull final AppCompatEditText edtCardDigits,
            @NonNull final AppCompatEditText edtExpiryDate,
            @NonNull final AppCompatEditText edtFromVpa,
            @NonNull final AppCompatEditText edtSelectAccount,
            @NonNull final AppCompatEditText edtSelectBank,
            @NonNull final AppCompatEditText edtUpi,
            @NonNull final ConstraintLayout frmCreateNew,
            @NonNull final FrameLayout frmExisting,
            @NonNull final ImageView iconAadhaarCard,
            @NonNull final ImageView iconDebitCard,
            @NonNull final LinearLayout llPaymentType,
            @NonNull final LinearLayout lnrAadhaarData,
            @NonNull final LinearLayout lnrAddVpaOptions,
            @NonNull final LinearLayout lnrCardData,
            @NonNull final LinearLayout lnrPaymentOption,
            @NonNull final RadioButton rbAadhaarOtp,
            @NonNull final AppCompatRadioButton rbCreateNew,
            @NonNull final RadioButton rbDebitCard,
            @NonNull final AppCompatRadioButton rbExisting,
            @NonNull final RadioGroup rgVpaAddType,
            @NonNull final RelativeLayout rlAadhaarCardParentType,
            @NonNull final RelativeLayout rlDebitCardParentType,
            @NonNull final AppCompatTextView showMoreButton,
            @NonNull final AppCompatTextView showMoreText,
            @NonNull final AppCompatTextView subTextAadhaar,
            @NonNull final ToolbarLayoutBinding toolbarBinding,
            @NonNull final AppCompatTextView txtAadhaarCard,
            @NonNull final AppCompatTextView txtCardDigit,
            @NonNull final AppCompatTextView txtCheckAvailability,
            @NonNull final AppCompatTextView txtDebitCard,
            @NonNull final AppCompatTextView txtExpiryDate,
            @NonNull final AppCompatTextView txtHandle,
            @NonNull final AppCompatTextView txtSelectAccount,
            @NonNull final AppCompatTextView txtSelectBank,
            @NonNull final AppCompatTextView txtSelectPayment,
            @NonNull final AppCompatTextView txtSelectVpa,
            @NonNull final AppCompatTextView txtTitle,
            @NonNull final View separatorView) {
        // Plain field copies with no lookups or side effects. Each final field is assigned exactly
        // once, here, and the order of these assignments has no effect.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.chkSetAsPrimaryAccount = chkSetAsPrimaryAccount;
        this.edtAadhaarDigits = edtAadhaarDigits;
        this.edtCardDigits = edtCardDigits;
        this.edtExpiryDate = edtExpiryDate;
        this.edtFromVpa = edtFromVpa;
        this.edtSelectAccount = edtSelectAccount;
        this.edtSelectBank = edtSelectBank;
        this.edtUpi = edtUpi;
        this.frmCreateNew = frmCreateNew;
        this.frmExisting = frmExisting;
        this.iconAadhaarCard = iconAadhaarCard;
        this.iconDebitCard = iconDebitCard;
        this.llPaymentType = llPaymentType;
        this.lnrAadhaarData = lnrAadhaarData;
        this.lnrAddVpaOptions = lnrAddVpaOptions;
        this.lnrCardData = lnrCardData;
        this.lnrPaymentOption = lnrPaymentOption;
        // The radio button fields are copied in declaration order, which mixes the plain
        // RadioButton and AppCompatRadioButton types. Each parameter's type matches its field, so
        // a mismatched argument is rejected at compile time unless both share a type.
        this.rbAadhaarOtp = rbAadhaarOtp;
        this.rbCreateNew = rbCreateNew;
        this.rbDebitCard = rbDebitCard;
        this.rbExisting = rbExisting;
        this.rgVpaAddType = rgVpaAddType;
        this.rlAadhaarCardParentType = rlAadhaarCardParentType;
        this.rlDebitCardParentType = rlDebitCardParentType;
        this.showMoreButton = showMoreButton;
        this.showMoreText = showMoreText;
        this.subTextAadhaar = subTextAadhaar;
        // The nested toolbar binding is stored as given. The constructor does not inspect or
        // rebuild it.
        this.toolbarBinding = toolbarBinding;
        this.txtAadhaarCard = txtAadhaarCard;
        this.txtCardDigit = txtCardDigit;
        this.txtCheckAvailability = txtCheckAvailability;
        this.txtDebitCard = txtDebitCard;
        this.txtExpiryDate = txtExpiryDate;
        this.txtHandle = txtHandle;
        this.txtSelectAccount = txtSelectAccount;
        this.txtSelectBank = txtSelectBank;
        this.txtSelectPayment = txtSelectPayment;
        this.txtSelectVpa = txtSelectVpa;
        this.txtTitle = txtTitle;
        // This is the last assignment. After it, every field refers to the object passed in, and
        // no other member of the class changes them.
        this.separatorView = separatorView;
    }

    /**
     * Expects rootView to be an inflated layout root whose descendants carry every id looked up
     * below. It either returns a binding with all fields set or throws; it never returns null or a
     * partly filled binding.
     */
    @NonNull
    public static AddVpaBinding bind(@NonNull View rootView) {
        // id is set before each lookup and not changed after a success. When the chain stops, it
        // still holds the id that came back null, and the code after the chain reports that id.
        int id = ResourceIds.btnSubmit;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself. It returns null when nothing matches or when rootView is not a
        // ViewGroup. Its result is cast to the declared type at this assignment.
        AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
        // Each null check wraps all later lookups. One absent view therefore skips everything
        // after it and falls through to the throw at the end of the method.
        if (btnSubmit != null) {
            id = ResourceIds.chkSetAsPrimaryAccount;
            AppCompatCheckBox chkSetAsPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
            // Example: if btnSubmit is found but this check box is not, id ends at
            // ResourceIds.chkSetAsPrimaryAccount. The message then names only that resource, even
            // if later views are also absent.
            if (chkSetAsPrimaryAccount != null) {
                id = ResourceIds.edtAadhaarDigits;
                AppCompatEditText edtAadhaarDigits = ViewBindings.findChildViewById(rootView, id);
                if (edtAadhaarDigits != null) {
                    id = ResourceIds.edtCardDigits;
                    AppCompatEditText edtCardDigits = ViewBindings.findChildViewById(rootView, id);
                    if (edtCardDigits != null) {
                        id = ResourceIds.edtExpiryDate;
                        AppCompatEditText edtExpiryDate = ViewBindings.findChildViewById(rootView, id);
                        if (edtExpiryDate != null) {
                            id = ResourceIds.edtFromVpa;
                            AppCompatEditText edtFromVpa = ViewBindings.findChildViewById(rootView, id);
                            if (edtFromVpa != null) {
                                id = ResourceIds.edtSelectAccount;
                                AppCompatEditText edtSelectAccount = ViewBindings.findChildViewById(rootView, id);
                                if (edtSelectAccount != null) {
                                    id = ResourceIds.edtSelectBank;
                                    AppCompatEditText edtSelectBank = ViewBindings.findChildViewById(rootView, id);
                                    if (edtSelectBank != null) {
                                        id = ResourceIds.edtUpi;
                                        AppCompatEditText edtUpi = ViewBindings.findChildViewById(rootView, id);
                                        if (edtUpi != null) {
                                            // The two container lookups here cast to different
                                            // layout classes. A mismatch between the layout and
                                            // these declarations shows up as a ClassCastException,
                                            // not as the missing-view error.
                                            id = ResourceIds.frmCreateNew;
                                            ConstraintLayout frmCreateNew = ViewBindings.findChildViewById(rootView, id);
                                            if (frmCreateNew != null) {
                                                id = ResourceIds.frmExisting;
                                                FrameLayout frmExisting = ViewBindings.findChildViewById(rootView, id);
                                                if (frmExisting != null) {
                                                    // The image lookups come after the containers. A
                                                    // view at ResourceIds.iconAadhaarCard that is not an
                                                    // ImageView fails the cast here.
                                                    id = ResourceIds.iconAadhaarCard;
                                                    ImageView iconAadhaarCard = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconAadhaarCard != null) {
                                                        id = ResourceIds.iconDebitCard;
                                                        ImageView iconDebitCard = ViewBindings.findChildViewById(rootView, id);
                                                        if (iconDebitCard != null) {
                                                            // The five LinearLayout lookups run in this order:
                                                            // llPaymentType, lnrAadhaarData, lnrAddVpaOptions,
                                                            // lnrCardData, lnrPaymentOption. Only the first one
                                                            // absent is reported.
                                                            id = ResourceIds.llPaymentType;
                                                            LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
                                                            if (llPaymentType != null) {
                                                                id = ResourceIds.lnrAadhaarData;
                                                                LinearLayout lnrAadhaarData = ViewBindings.findChildViewById(rootView, id);
                                                                if (lnrAadhaarData != null) {
                                                                    // The constant spelled lnrAddVPAOptions is what the
                                                                    // search uses. Its value fills the field
                                                                    // lnrAddVpaOptions.
                                                                    id = ResourceIds.lnrAddVPAOptions;
                                                                    LinearLayout lnrAddVpaOptions = ViewBindings.findChildViewById(rootView, id);
                                                                    if (lnrAddVpaOptions != null) {
                                                                        id = ResourceIds.lnrCardData;
                                                                        LinearLayout lnrCardData = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lnrCardData != null) {
                                                                            id = ResourceIds.lnrPaymentOption;
                                                                            LinearLayout lnrPaymentOption = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lnrPaymentOption != null) {
                                                                                // The constant read here is ResourceIds.rbAdhaarOtp,
                                                                                // and it fills the field rbAadhaarOtp. If this view
                                                                                // is absent, the error message carries this
                                                                                // constant's resource name.
                                                                                id = ResourceIds.rbAdhaarOtp;
                                                                                RadioButton rbAadhaarOtp = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rbAadhaarOtp != null) {
                                                                                    // The radio lookups alternate between the two button
                                                                                    // types in this order: rbAadhaarOtp, rbCreateNew,
                                                                                    // rbDebitCard, rbExisting, and then the group
                                                                                    // rgVpaAddType.
                                                                                    id = ResourceIds.rbCreateNew;
                                                                                    AppCompatRadioButton rbCreateNew = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rbCreateNew != null) {
                                                                                        id = ResourceIds.rbDebitCard;
                                                                                        RadioButton rbDebitCard = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rbDebitCard != null) {
                                                                                            id = ResourceIds.rbExisting;
                                                                                            AppCompatRadioButton rbExisting = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rbExisting != null) {
                                                                                                id = ResourceIds.rgVpaAddType;
                                                                                                RadioGroup rgVpaAddType = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rgVpaAddType != null) {
                                                                                                    id = ResourceIds.rlAadhaarCardParentType;
                                                                                                    RelativeLayout rlAadhaarCardParentType = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rlAadhaarCardParentType != null) {
                                                                                                        // The second RelativeLayout lookup. Each
                                                                                                        // layout-class lookup needs an exact class or
                                                                                                        // subclass match at its id.
                                                                                                        id = ResourceIds.rlDebitCardParentType;
                                                                                                        RelativeLayout rlDebitCardParentType = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rlDebitCardParentType != null) {
                                                                                                            id = ResourceIds.showMoreButton;
                                                                                                            AppCompatTextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (showMoreButton != null) {
                                                                                                                id = ResourceIds.showMoreText;
                                                                                                                AppCompatTextView showMoreText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (showMoreText != null) {
                                                                                                                    // The last lookup before the toolbar. If it fails,
                                                                                                                    // the toolbar binding is never created.
                                                                                                                    id = ResourceIds.subTextAadhaar;
                                                                                                                    AppCompatTextView subTextAadhaar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (subTextAadhaar != null) {
                                                                                                                        // The toolbar is first found as a plain View, since
                                                                                                                        // at this point only its presence is checked. It is
                                                                                                                        // then passed to ToolbarLayoutBinding.bind, which
                                                                                                                        // handles its children.
                                                                                                                        id = ResourceIds.toolbar;
                                                                                                                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (toolbar != null) {
                                                                                                                            // Runs only after the toolbar child was found, and
                                                                                                                            // its result is not null-checked here. Anything
                                                                                                                            // ToolbarLayoutBinding.bind throws leaves this
                                                                                                                            // method directly, without going through the message
                                                                                                                            // built at the end.
                                                                                                                            ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);
                                                                                                                            // The text lookups search under rootView again, not
                                                                                                                            // under the toolbar. Because the search covers every
                                                                                                                            // descendant, these ids only need to exist somewhere
                                                                                                                            // in the tree.
                                                                                                                            id = ResourceIds.txtAadhaarCard;
                                                                                                                            AppCompatTextView txtAadhaarCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (txtAadhaarCard != null) {
                                                                                                                                id = ResourceIds.txtCardDigit;
                                                                                                                                AppCompatTextView txtCardDigit = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (txtCardDigit != null) {
                                                                                                                                    id = ResourceIds.txtCheckAvailability;
                                                                                                                                    AppCompatTextView txtCheckAvailability = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (txtCheckAvailability != null) {
                                                                                                                                        id = ResourceIds.txtDebitCard;
                                                                                                                                        AppCompatTextView txtDebitCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (txtDebitCard != null) {
                                                                                                                                            id = ResourceIds.txtExpiryDate;
                                                                                                                                            AppCompatTextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (txtExpiryDate != null) {
                                                                                                                                                id = ResourceIds.txtHandle;
                                                                                                                                                AppCompatTextView txtHandle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (txtHandle != null) {
                                                                                                                                                    // Three selection text views follow in order:
                                                                                                                                                    // txtSelectAccount, txtSelectBank, txtSelectPayment.
                                                                                                                                                    // Each one is reached only if all earlier lookups
                                                                                                                                                    // succeeded.
                                                                                                                                                    id = ResourceIds.txtSelectAccount;
                                                                                                                                                    AppCompatTextView txtSelectAccount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (txtSelectAccount != null) {
                                                                                                                                                        id = ResourceIds.txtSelectBank;
                                                                                                                                                        AppCompatTextView txtSelectBank = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (txtSelectBank != null) {
                                                                                                                                                            id = ResourceIds.txtSelectPayment;
                                                                                                                                                            AppCompatTextView txtSelectPayment = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (txtSelectPayment != null) {
                                                                                                                                                                id = ResourceIds.txtSelectVpa;
                                                                                                                                                                AppCompatTextView txtSelectVpa = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (txtSelectVpa != null) {
                                                                                                                                                                    id = ResourceIds.txtTitle;
                                                                                                                                                                    AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (txtTitle != null) {
                                                                                                                                                                        // ResourceIds.view is the final lookup and fills
                                                                                                                                                                        // separatorView. Its id is the one named when every
                                                                                                                                                                        // other view is present and only this one is absent.
                                                                                                                                                                        id = ResourceIds.view;
                                                                                                                                                                        View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (separatorView != null) {
                                                                                                                                                                            // Reached only after all lookups succeed. The cast
                                                                                                                                                                            // requires rootView to be a ConstraintLayout: any
                                                                                                                                                                            // other ViewGroup that holds every id passes all the
                                                                                                                                                                            // checks above and then fails here with
                                                                                                                                                                            // ClassCastException. The arguments follow the
                                                                                                                                                                            // constructor's parameters one for one.
                                                                                                                                                                            return new AddVpaBinding((ConstraintLayout) rootView,
                                                                                                                                                                                    btnSubmit,
                                                                                                                                                                                    chkSetAsPrimaryAccount,
                                                                                                                                                                                    edtAadhaarDigits,
                                                                                                                                                                                    edtCardDigits,
                                                                                                                                                                                    edtExpiryDate,
                                                                                                                                                                                    edtFromVpa,
                                                                                                                                                                                    edtSelectAccount,
                                                                                                                                                                                    edtSelectBank,
                                                                                                                                                                                    edtUpi,
                                                                                                                                                                                    frmCreateNew,
                                                                                                                                                                                    frmExisting,
                                                                                                                                                                                    iconAadhaarCard,
                                                                                                                                                                                    iconDebitCard,
                                                                                                                                                                                    llPaymentType,
                                                                                                                                                                                    lnrAadhaarData,
                                                                                                                                                                                    lnrAddVpaOptions,
                                                                                                                                                                                    lnrCardData,
                                                                                                                                                                                    lnrPaymentOption,
                                                                                                                                                                                    rbAadhaarOtp,
                                                                                                                                                                                    rbCreateNew,
                                                                                                                                                                                    rbDebitCard,
                                                                                                                                                                                    rbExisting,
                                                                                                                                                                                    rgVpaAddType,
                                                                                                                                                                                    rlAadhaarCardParentType,
                                                                                                                                                                                    rlDebitCardParentType,
                                                                                                                                                                                    showMoreButton,
                                                                                                                                                                                    showMoreText,
                                                                                                                                                                                    subTextAadhaar,
                                                                                                                                                                                    toolbarBinding,
                                                                                                                                                                                    txtAadhaarCard,
                                                                                                                                                                                    txtCardDigit,
                                                                                                                                                                                    txtCheckAvailability,
                                                                                                                                                                                    txtDebitCard,
                                                                                                                                                                                    txtExpiryDate,
                                                                                                                                                                                    txtHandle,
                                                                                                                                                                                    txtSelectAccount,
                                                                                                                                                                                    txtSelectBank,
                                                                                                                                                                                    txtSelectPayment,
                                                                                                                                                                                    txtSelectVpa,
                                                                                                                                                                                    txtTitle,
                                                                                                                                                                                    separatorView);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id holding that lookup's constant.
        // getResourceName turns the id into a package:type/entry string. If rootView's resources
        // do not know the id, it throws Resources.NotFoundException, which then replaces the
        // exception below.
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout with every view except the one at ResourceIds.edtUpi produces this
        // prefix followed by edtUpi's full resource name. The check happens when bind runs, so a
        // layout change that drops a view shows up as this exception at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
