/*
 * Turns an inflated status-screen layout into typed view references. bind walks the required
 * children of rootView one ID at a time and goes one level deeper for each one it finds. On the
 * way it turns the included toolbar into its own ToolbarLayoutBinding, and at the innermost level
 * it hands every reference to the constructor, which only stores them. Any absent child leaves the
 * chain and ends in one shared throw that reports the last ID tried. The root is kept in a field
 * named root, where the package's other bindings use rootView.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Binding for a transaction status layout with 22 required child views: 5 image views, 3 linear
 * layouts, one included toolbar and 13 text views. All fields are non-null once built by bind.
 */
public final class ComplaintStatusBinding {
    /**
     * Fields are declared in alphabetical order, root included. Each one except root and toolbar
     * holds the view found under the ResourceIds entry of the same name.
     */
    public final AppCompatImageView imgInitiated;
    public final AppCompatImageView imgProcessing;
    public final AppCompatImageView imgStep1;
    public final AppCompatImageView imgStep2;
    public final AppCompatImageView imgSuccessFail;
    /**
     * The three LinearLayout fields are checked in this order, after the five image views and
     * before the toolbar.
     */
    public final LinearLayout lnrBHIMLogo;
    public final LinearLayout lnrDetails;
    public final LinearLayout lnrDisputeStatus;
    /**
     * This is the rootView given to bind, cast to ConstraintLayout. All other fields were found
     * among its descendants, never as rootView itself.
     */
    public final ConstraintLayout root;
    /**
     * This is not a view but the binding of the included toolbar layout. ToolbarLayoutBinding.bind
     * builds it from the view found under ResourceIds.toolbar, and the toolbar's widgets are
     * reached through it.
     */
    public final ToolbarLayoutBinding toolbar;
    /**
     * The thirteen text fields run alphabetically from here. That is also the order in which bind
     * looks them up and the order of the constructor's text parameters.
     */
    public final AppCompatTextView txtDateValue;
    public final AppCompatTextView txtDisputeStatusValue;
    public final AppCompatTextView txtInitiated;
    public final AppCompatTextView txtPayeeValue;
    public final AppCompatTextView txtPayerVPAValue;
    public final AppCompatTextView txtProcessing;
    public final AppCompatTextView txtRefnoValue;
    public final AppCompatTextView txtRefresh;
    public final AppCompatTextView txtRemarksValue;
    public final AppCompatTextView txtRrnValue;
    public final AppCompatTextView txtStatusValue;
    public final AppCompatTextView txtSuccessFail;
    public final AppCompatTextView txtTxnType;

    /**
     * Thirteen parameters share the type AppCompatTextView and five share AppCompatImageView. A
     * swapped argument still compiles and silently binds the wrong view, so the argument order in
     * bind must stay identical to this parameter list.
     */
    public ComplaintStatusBinding(ConstraintLayout rootView, AppCompatImageView imgInitiated, AppCompatImageView imgProcessing, AppCompatImageView imgStep1, AppCompatImageView imgStep2, AppCompatImageView imgSuccessFail, LinearLayout lnrBHIMLogo, LinearLayout lnrDetails, LinearLayout lnrDisputeStatus, ToolbarLayoutBinding toolbar, AppCompatTextView txtDateValue, AppCompatTextView txtDisputeStatusValue, AppCompatTextView txtInitiated, AppCompatTextView txtPayeeValue, AppCompatTextView txtPayerVPAValue, AppCompatTextView txtProcessing, AppCompatTextView txtRefnoValue, AppCompatTextView txtRefresh, AppCompatTextView txtRemarksValue, AppCompatTextView txtRrnValue, AppCompatTextView txtStatusValue, AppCompatTextView txtSuccessFail, AppCompatTextView txtTxnType) {
        // Stored as root although the parameter is rootView. No argument is checked for null here,
        // so only a binding built through bind is sure to have every field set.
        this.root = rootView;
        // Each assignment stores the reference it is given; no view is copied, wrapped or moved.
        this.imgInitiated = imgInitiated;
        this.imgProcessing = imgProcessing;
        this.imgStep1 = imgStep1;
        this.imgStep2 = imgStep2;
        this.imgSuccessFail = imgSuccessFail;
        this.lnrBHIMLogo = lnrBHIMLogo;
        this.lnrDetails = lnrDetails;
        this.lnrDisputeStatus = lnrDisputeStatus;
        this.toolbar = toolbar;
        this.txtDateValue = txtDateValue;
        this.txtDisputeStatusValue = txtDisputeStatusValue;
        this.txtInitiated = txtInitiated;
        this.txtPayeeValue = txtPayeeValue;
        this.txtPayerVPAValue = txtPayerVPAValue;
        this.txtProcessing = txtProcessing;
        this.txtRefnoValue = txtRefnoValue;
        this.txtRefresh = txtRefresh;
        this.txtRemarksValue = txtRemarksValue;
        this.txtRrnValue = txtRrnValue;
        this.txtStatusValue = txtStatusValue;
        this.txtSuccessFail = txtSuccessFail;
        // Every field is final and set once here, so a binding never changes which views it refers
        // to after construction.
        this.txtTxnType = txtTxnType;
    }

    /**
     * Looks up all 22 children in a fixed order and returns only when every one is present.
     * missingId is reassigned before each lookup. When one is absent the nesting stops there and
     * the exception names that view, so views after it are never checked. For example, with both
     * txtRefresh and txtRemarksValue absent, the message carries only the resource name of
     * txtRefresh.
     */
    public static ComplaintStatusBinding bind(View rootView) {
        // findChildViewById searches the children of rootView and their descendants, takes the
        // first match when an ID repeats, and never matches rootView itself. If rootView is not a
        // ViewGroup, every lookup returns null, so bind throws naming imgInitiated.
        int missingId = ResourceIds.imgInitiated;
        // A view found under this ID but of another type throws ClassCastException here instead of
        // the missing-view error.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
        // There are no else branches. A null at any depth skips all the remaining blocks, and
        // control reaches the single throw with missingId still holding that lookup's ID.
        if (appCompatImageView != null) {
            // Example: with imgInitiated present and imgProcessing absent, the chain unwinds right
            // after this lookup and missingId names imgProcessing.
            missingId = ResourceIds.imgProcessing;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (appCompatImageView2 != null) {
                missingId = ResourceIds.imgStep1;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (appCompatImageView3 != null) {
                    missingId = ResourceIds.imgStep2;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                    if (appCompatImageView4 != null) {
                        missingId = ResourceIds.imgSuccessFail;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                        if (appCompatImageView5 != null) {
                            // All five image views are in hand by this point, so an absence from
                            // here to the toolbar reports a LinearLayout or toolbar ID.
                            missingId = ResourceIds.lnrBHIMLogo;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                            if (linearLayout != null) {
                                missingId = ResourceIds.lnrDetails;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                                if (linearLayout2 != null) {
                                    missingId = ResourceIds.lnrDisputeStatus;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                                    if (linearLayout3 != null) {
                                        missingId = ResourceIds.toolbar;
                                        // The toolbar is fetched as a plain View and bound
                                        // separately. Its nested binding is made before any text
                                        // view is checked.
                                        View findViewById = ViewBindings.findChildViewById(rootView, missingId);
                                        if (findViewById != null) {
                                            // bind here is a local name for the nested toolbar
                                            // binding, not a call to this method. It becomes the
                                            // constructor's toolbar argument.
                                            ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(findViewById);
                                            // From here on, every absence reports a text-view ID,
                                            // since the images, the layouts and the toolbar were
                                            // all found.
                                            missingId = ResourceIds.txtDateValue;
                                            // The text views are looked up in the same order as
                                            // the constructor's text parameters, appCompatTextView
                                            // through appCompatTextView13.
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                            // The nesting goes one level deeper for each view
                                            // found, reaching twenty-two levels at the return.
                                            if (appCompatTextView != null) {
                                                missingId = ResourceIds.txtDisputeStatusValue;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                if (appCompatTextView2 != null) {
                                                    missingId = ResourceIds.txtInitiated;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                    if (appCompatTextView3 != null) {
                                                        missingId = ResourceIds.txtPayeeValue;
                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                        if (appCompatTextView4 != null) {
                                                            missingId = ResourceIds.txtPayerVPAValue;
                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                            if (appCompatTextView5 != null) {
                                                                missingId = ResourceIds.txtProcessing;
                                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                if (appCompatTextView6 != null) {
                                                                    missingId = ResourceIds.txtRefnoValue;
                                                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                    if (appCompatTextView7 != null) {
                                                                        // Moving a lookup changes which ID is reported when
                                                                        // several views are absent, but it does not change
                                                                        // the object that is built.
                                                                        missingId = ResourceIds.txtRefresh;
                                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                        if (appCompatTextView8 != null) {
                                                                            missingId = ResourceIds.txtRemarksValue;
                                                                            AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                            if (appCompatTextView9 != null) {
                                                                                missingId = ResourceIds.txtRrnValue;
                                                                                AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                                if (appCompatTextView10 != null) {
                                                                                    missingId = ResourceIds.txtStatusValue;
                                                                                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                                    if (appCompatTextView11 != null) {
                                                                                        missingId = ResourceIds.txtSuccessFail;
                                                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                                        if (appCompatTextView12 != null) {
                                                                                            // This is the last lookup. Only its success reaches
                                                                                            // the constructor, so bind either returns a binding
                                                                                            // with every child set or throws.
                                                                                            missingId = ResourceIds.txtTxnType;
                                                                                            AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                                            if (appCompatTextView13 != null) {
                                                                                                // rootView must be a ConstraintLayout. This cast
                                                                                                // runs only after all 22 lookups succeed, so a wrong
                                                                                                // root type shows up as ClassCastException rather
                                                                                                // than as a missing view.
                                                                                                return new ComplaintStatusBinding((ConstraintLayout) rootView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, linearLayout, linearLayout2, linearLayout3, bind, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13);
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
        // missingId must resolve in rootView's resources. Otherwise Resources.NotFoundException
        // replaces the intended message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Callers get this exception for any absent view and never a partly filled binding. The
        // message carries the full resource name in package:type/entry form, ending for example in
        // id/txtTxnType.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
