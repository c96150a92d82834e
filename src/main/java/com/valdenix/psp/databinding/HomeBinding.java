/*
 * Wraps an already inflated home screen tree in one object that holds typed references to its
 * thirty-four required child views, among them the action cards, the profile and balance rows, the
 * scroll container, the menu list and the included toolbar. The static bind method looks each
 * child up by resource id in a fixed order, wraps the toolbar view in its own ToolbarLayoutBinding
 * and calls the constructor with the results. The first lookup that finds nothing ends the search,
 * and bind throws a NullPointerException naming that resource, so an object returned by bind never
 * has an unset field. getRoot returns the outer ConstraintLayout that was passed to bind.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and public, assigned once in the constructor; callers read the views
 * directly from an instance and never trigger further lookups through it.
 */
public final class HomeBinding {
    /**
     * The same view object that was passed to bind, cast to ConstraintLayout; it is never searched
     * for and needs no id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under the id cvBene; every card field from here through cardUpiLite follows that
     * pattern, using cv followed by the part of the field name after card.
     */
    @NonNull
    public final CardView cardBene;

    @NonNull
    public final CardView cardCheckBalance;

    @NonNull
    public final CardView cardCollectMoney;

    @NonNull
    public final CardView cardMyMandates;

    @NonNull
    public final CardView cardMyQrCode;

    @NonNull
    public final CardView cardPayToContact;

    @NonNull
    public final CardView cardPayToUpiNumber;

    @NonNull
    public final CardView cardPendingMandates;

    @NonNull
    public final CardView cardPendingRequest;

    @NonNull
    public final CardView cardScanQrCode;

    @NonNull
    public final CardView cardSendMoney;

    @NonNull
    public final CardView cardTransactionHistory;

    @NonNull
    public final CardView cardUpiLite;

    /**
     * Found under the id imgProfile, the same spelling as the field, and cast to
     * AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView imgProfile;

    /**
     * Despite the img prefix this holds an AppCompatTextView, cast from the view found under the
     * id imgUpiSafety; a layout placing an image view there makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView imgUpiSafety;

    /**
     * Breaks the cv pattern of the other cards: it is found under the id ivUpiSafety and cast to
     * CardView.
     */
    @NonNull
    public final CardView cardUpiSafety;

    /**
     * A ConstraintLayout found below the root under the id layoutMain; it is a separate view from
     * rootView, since the lookup searches only beneath the root.
     */
    @NonNull
    public final ConstraintLayout layoutMain;

    /**
     * Found under the id llName.
     */
    @NonNull
    public final LinearLayout layoutName;

    /**
     * Found under the id llUpiID, with ID in capitals, unlike the field name.
     */
    @NonNull
    public final LinearLayout layoutUpiId;

    /**
     * Found under the id lnrFooter; the linear layout fields from here through layoutRow3 use lnr
     * followed by the part of the field name after layout.
     */
    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final LinearLayout layoutLiteBalance;

    @NonNull
    public final LinearLayout layoutRow1;

    @NonNull
    public final LinearLayout layoutRow2;

    @NonNull
    public final LinearLayout layoutRow3;

    /**
     * Found under the id nestedScrollView and cast to the androidx NestedScrollView type.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Found under the id rvMenus; bind only locates it and attaches no adapter or layout manager,
     * so a caller must set those before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerMenus;

    /**
     * Holds a binding for the included toolbar layout rather than the raw view, created in bind
     * from the child found under the toolbar id.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * Found under the id txUpiId; the text view fields below use ids equal to their names, except
     * txtName.
     */
    @NonNull
    public final AppCompatTextView txUpiId;

    @NonNull
    public final AppCompatTextView txtDashboard;

    @NonNull
    public final AppCompatTextView txtLiteBalance;

    @NonNull
    public final AppCompatTextView txtMyProfile;

    @NonNull
    public final AppCompatTextView txtNameTitle;

    @NonNull
    public final AppCompatTextView txtUpi;

    /**
     * Found under the id txtname, written with a lower-case n, unlike the field name.
     */
    @NonNull
    public final AppCompatTextView txtName;

    /**
     * Stores the thirty-five references exactly as given and performs no lookups or null checks,
     * so a caller using this directly must supply views that really belong to root and match the
     * declared types.
     */
    public HomeBinding(@NonNull final ConstraintLayout root, @NonNull final CardView cardBene,
                        @NonNull final CardView cardCheckBalance, @NonNull final CardView cardCollectMoney,
                        @NonNull final CardView cardMyMandates, @NonNull final CardView cardMyQrCode,
                        @NonNull final CardView cardPayToContact, @NonNull final CardView cardPayToUpiNumber,
                        @NonNull final CardView cardPendingMandates, @NonNull final CardView cardPendingRequest,
                        @NonNull final CardView cardScanQrCode, @NonNull final CardView cardSendMoney,
                        @NonNull final CardView cardTransactionHistory, @NonNull final CardView cardUpiLite,
                        @NonNull final AppCompatImageView imgProfile, @NonNull final AppCompatTextView imgUpiSafety,
                        @NonNull final CardView cardUpiSafety, @NonNull final ConstraintLayout layoutMain,
                        @NonNull final LinearLayout layoutName, @NonNull final LinearLayout layoutUpiId,
                        @NonNull final LinearLayout layoutFooter, @NonNull final LinearLayout layoutLiteBalance,
                        @NonNull final LinearLayout layoutRow1, @NonNull final LinearLayout layoutRow2,
                        @NonNull final LinearLayout layoutRow3, @NonNull final NestedScrollView scrollView,
                        @NonNull final RecyclerView recyclerMenus, @NonNull final ToolbarLayoutBinding toolbar,
                        @NonNull final AppCompatTextView txUpiId, @NonNull final AppCompatTextView txtDashboard,
                        @NonNull final AppCompatTextView txtLiteBalance, @NonNull final AppCompatTextView txtMyProfile,
                        @NonNull final AppCompatTextView txtNameTitle, @NonNull final AppCompatTextView txtUpi,
                        @NonNull final AppCompatTextView txtName) {
        this.rootView = root;
        this.cardBene = cardBene;
        this.cardCheckBalance = cardCheckBalance;
        this.cardCollectMoney = cardCollectMoney;
        this.cardMyMandates = cardMyMandates;
        this.cardMyQrCode = cardMyQrCode;
        this.cardPayToContact = cardPayToContact;
        this.cardPayToUpiNumber = cardPayToUpiNumber;
        this.cardPendingMandates = cardPendingMandates;
        this.cardPendingRequest = cardPendingRequest;
        this.cardScanQrCode = cardScanQrCode;
        this.cardSendMoney = cardSendMoney;
        this.cardTransactionHistory = cardTransactionHistory;
        this.cardUpiLite = cardUpiLite;
        this.imgProfile = imgProfile;
        this.imgUpiSafety = imgUpiSafety;
        this.cardUpiSafety = cardUpiSafety;
        this.layoutMain = layoutMain;
        this.layoutName = layoutName;
        this.layoutUpiId = layoutUpiId;
        this.layoutFooter = layoutFooter;
        this.layoutLiteBalance = layoutLiteBalance;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.scrollView = scrollView;
        this.recyclerMenus = recyclerMenus;
        this.toolbar = toolbar;
        this.txUpiId = txUpiId;
        this.txtDashboard = txtDashboard;
        this.txtLiteBalance = txtLiteBalance;
        this.txtMyProfile = txtMyProfile;
        this.txtNameTitle = txtNameTitle;
        this.txtUpi = txtUpi;
        this.txtName = txtName;
    }

    /**
     * Returns the view originally handed to bind, typed as ConstraintLayout, so callers can attach
     * it to a parent or return it as a content view.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be a ConstraintLayout whose descendants carry all thirty-four required
     * ids. Each child is found with ViewBindings.findChildViewById, which searches beneath
     * rootView and returns null when nothing matches. A view found under an id but of another
     * class fails at its cast with ClassCastException, before the missing-view check can run.
     */
    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so on a miss the value left here is the id that just
        // failed; the code after the nest turns it into a resource name.
        int id;
        // Lookup order is fixed: the thirteen cv cards first, then the profile and safety views,
        // the layouts, the scroll view, the menu list, the toolbar and finally the text views. For
        // example, if cvMyQrCode is absent, the four earlier cards resolve, id becomes cvMyQrCode,
        // the lookup returns null, every remaining block is skipped and the thrown message names
        // cvMyQrCode, even when later views are also absent.
        id = com.cysazo.upi.psp.ResourceIds.cvBene;
        final CardView cardBene = (CardView) ViewBindings.findChildViewById(rootView, id);
        // Each null check guards only the next lookup; a miss falls out of all enclosing blocks
        // straight to the throw at the end of the method, and no partial object is built.
        if (cardBene != null) {
            id = com.cysazo.upi.psp.ResourceIds.cvCheckBalance;
            final CardView cardCheckBalance = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardCheckBalance != null) {
                id = com.cysazo.upi.psp.ResourceIds.cvCollectMoney;
                final CardView cardCollectMoney = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardCollectMoney != null) {
                    id = com.cysazo.upi.psp.ResourceIds.cvMyMandates;
                    final CardView cardMyMandates = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardMyMandates != null) {
                        id = com.cysazo.upi.psp.ResourceIds.cvMyQrCode;
                        final CardView cardMyQrCode = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardMyQrCode != null) {
                            id = com.cysazo.upi.psp.ResourceIds.cvPayToContact;
                            final CardView cardPayToContact = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardPayToContact != null) {
                                id = com.cysazo.upi.psp.ResourceIds.cvPayToUpiNumber;
                                final CardView cardPayToUpiNumber = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (cardPayToUpiNumber != null) {
                                    id = com.cysazo.upi.psp.ResourceIds.cvPendingMandates;
                                    final CardView cardPendingMandates = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (cardPendingMandates != null) {
                                        id = com.cysazo.upi.psp.ResourceIds.cvPendingRequest;
                                        final CardView cardPendingRequest = (CardView) ViewBindings.findChildViewById(rootView, id);
                                        if (cardPendingRequest != null) {
                                            id = com.cysazo.upi.psp.ResourceIds.cvScanQrCode;
                                            final CardView cardScanQrCode = (CardView) ViewBindings.findChildViewById(rootView, id);
                                            if (cardScanQrCode != null) {
                                                id = com.cysazo.upi.psp.ResourceIds.cvSendMoney;
                                                final CardView cardSendMoney = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                if (cardSendMoney != null) {
                                                    id = com.cysazo.upi.psp.ResourceIds.cvTransactionHistory;
                                                    final CardView cardTransactionHistory = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                    if (cardTransactionHistory != null) {
                                                        id = com.cysazo.upi.psp.ResourceIds.cvUpiLite;
                                                        final CardView cardUpiLite = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                        if (cardUpiLite != null) {
                                                            id = com.cysazo.upi.psp.ResourceIds.imgProfile;
                                                            final AppCompatImageView imgProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imgProfile != null) {
                                                                id = com.cysazo.upi.psp.ResourceIds.imgUpiSafety;
                                                                // Cast to AppCompatTextView, matching the type of
                                                                // the imgUpiSafety field.
                                                                final AppCompatTextView imgUpiSafety = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imgUpiSafety != null) {
                                                                    // Looked up under ivUpiSafety, not a cv id, and cast
                                                                    // to CardView for the cardUpiSafety field.
                                                                    id = com.cysazo.upi.psp.ResourceIds.ivUpiSafety;
                                                                    final CardView cardUpiSafety = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (cardUpiSafety != null) {
                                                                        id = com.cysazo.upi.psp.ResourceIds.layoutMain;
                                                                        // This nested layout must sit below the root; a root
                                                                        // view that itself carries the layoutMain id does
                                                                        // not count as a match.
                                                                        final ConstraintLayout layoutMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (layoutMain != null) {
                                                                            id = com.cysazo.upi.psp.ResourceIds.llName;
                                                                            final LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (layoutName != null) {
                                                                                // The id spelling llUpiID must match the resource
                                                                                // exactly; a layout using llUpiId would be reported
                                                                                // here as missing.
                                                                                id = com.cysazo.upi.psp.ResourceIds.llUpiID;
                                                                                final LinearLayout layoutUpiId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (layoutUpiId != null) {
                                                                                    id = com.cysazo.upi.psp.ResourceIds.lnrFooter;
                                                                                    final LinearLayout layoutFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layoutFooter != null) {
                                                                                        id = com.cysazo.upi.psp.ResourceIds.lnrLiteBalance;
                                                                                        final LinearLayout layoutLiteBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (layoutLiteBalance != null) {
                                                                                            id = com.cysazo.upi.psp.ResourceIds.lnrRow1;
                                                                                            final LinearLayout layoutRow1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (layoutRow1 != null) {
                                                                                                id = com.cysazo.upi.psp.ResourceIds.lnrRow2;
                                                                                                final LinearLayout layoutRow2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutRow2 != null) {
                                                                                                    id = com.cysazo.upi.psp.ResourceIds.lnrRow3;
                                                                                                    final LinearLayout layoutRow3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (layoutRow3 != null) {
                                                                                                        id = com.cysazo.upi.psp.ResourceIds.nestedScrollView;
                                                                                                        final NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (scrollView != null) {
                                                                                                            // Only located here; the returned binding leaves
                                                                                                            // adapter setup to the caller.
                                                                                                            id = com.cysazo.upi.psp.ResourceIds.rvMenus;
                                                                                                            final RecyclerView recyclerMenus = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (recyclerMenus != null) {
                                                                                                                id = com.cysazo.upi.psp.ResourceIds.toolbar;
                                                                                                                // Fetched as a plain View because only the nested
                                                                                                                // binding's bind needs it; the toolbar field stores
                                                                                                                // that binding, not this view.
                                                                                                                final View toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (toolbar != null) {
                                                                                                                    // Built before the remaining text view lookups, so
                                                                                                                    // the toolbar binding is created even when bind
                                                                                                                    // later throws for a missing text view.
                                                                                                                    final ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);
                                                                                                                    id = com.cysazo.upi.psp.ResourceIds.txUpiId;
                                                                                                                    final AppCompatTextView txUpiId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (txUpiId != null) {
                                                                                                                        id = com.cysazo.upi.psp.ResourceIds.txtDashboard;
                                                                                                                        final AppCompatTextView txtDashboard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (txtDashboard != null) {
                                                                                                                            id = com.cysazo.upi.psp.ResourceIds.txtLiteBalance;
                                                                                                                            final AppCompatTextView txtLiteBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (txtLiteBalance != null) {
                                                                                                                                id = com.cysazo.upi.psp.ResourceIds.txtMyProfile;
                                                                                                                                final AppCompatTextView txtMyProfile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (txtMyProfile != null) {
                                                                                                                                    id = com.cysazo.upi.psp.ResourceIds.txtNameTitle;
                                                                                                                                    final AppCompatTextView txtNameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (txtNameTitle != null) {
                                                                                                                                        id = com.cysazo.upi.psp.ResourceIds.txtUpi;
                                                                                                                                        final AppCompatTextView txtUpi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (txtUpi != null) {
                                                                                                                                            // The id is txtname with a lower-case n, unlike the
                                                                                                                                            // txtName field it fills.
                                                                                                                                            id = com.cysazo.upi.psp.ResourceIds.txtname;
                                                                                                                                            final AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (txtName != null) {
                                                                                                                                                // Reached only when all thirty-four child lookups
                                                                                                                                                // returned a view; the root cast throws
                                                                                                                                                // ClassCastException if rootView is some other view
                                                                                                                                                // type.
                                                                                                                                                return new HomeBinding((ConstraintLayout) rootView, cardBene,
                                                                                                                                                        cardCheckBalance, cardCollectMoney, cardMyMandates,
                                                                                                                                                        cardMyQrCode, cardPayToContact, cardPayToUpiNumber,
                                                                                                                                                        cardPendingMandates, cardPendingRequest, cardScanQrCode,
                                                                                                                                                        cardSendMoney, cardTransactionHistory, cardUpiLite,
                                                                                                                                                        imgProfile, imgUpiSafety, cardUpiSafety, layoutMain,
                                                                                                                                                        layoutName, layoutUpiId, layoutFooter, layoutLiteBalance,
                                                                                                                                                        layoutRow1, layoutRow2, layoutRow3, scrollView,
                                                                                                                                                        recyclerMenus, binding_toolbar, txUpiId, txtDashboard,
                                                                                                                                                        txtLiteBalance, txtMyProfile, txtNameTitle, txtUpi, txtName);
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
        // getResourceName returns the package:type/entry form, so the message ends with the entry
        // name of the first missing id, such as cvMyQrCode in the case traced above; an id with no
        // resource name makes this call throw Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
