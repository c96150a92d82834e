/*
 * Gives a screen's code final references to twenty-three children of a ConstraintLayout root.
 * These include three RecyclerViews, a NestedScrollView, date and UPI text views, and a nested
 * ToolbarLayoutBinding. bind walks the IDs in one fixed order, with each lookup nested inside the
 * success of the previous one. The variable id always holds the ID being tried, so when a lookup
 * returns null, control falls out of the nesting to a single throw that names that ID. getRoot
 * exposes the root the binding was built from.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

/**
 * Every field is final and assigned once, so a binding never changes which views it points at. If
 * a view is later replaced in the hierarchy, these references still point at the old object.
 */
public final class TransactionHistoryBinding {

    /**
     * The root exactly as passed to bind, narrowed to ConstraintLayout; getRoot returns this
     * field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLoadMore;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final CardView cvTabOptions;

    @NonNull
    public final CardView dateOption;

    /**
     * Declared as AppCompatTextView, so only TextView methods are available through it without a
     * further cast.
     */
    @NonNull
    public final AppCompatTextView edtUpiId;

    /**
     * Found under ResourceIds.layout_date, which is spelled with an underscore, unlike the field.
     */
    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final LinearLayout lnrBottomOptions;

    @NonNull
    public final RecyclerView rvMyComplaintHistory;

    @NonNull
    public final RecyclerView rvQuery;

    @NonNull
    public final RecyclerView rvTransactionHistory;

    /**
     * A nested binding built from the view under ResourceIds.toolbar, not the toolbar view itself.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final NestedScrollView transactionHistory;

    @NonNull
    public final AppCompatTextView txtComplaintList;

    @NonNull
    public final AppCompatTextView txtDownloadPdf;

    @NonNull
    public final AppCompatTextView txtHistory;

    /**
     * Typed as the plain framework TextView, so its lookup accepts any TextView subclass found
     * under ResourceIds.txtNotFound.
     */
    @NonNull
    public final TextView txtNotFound;

    @NonNull
    public final AppCompatTextView txtQuery;

    @NonNull
    public final AppCompatTextView txtSelectUpiId;

    @NonNull
    public final AppCompatTextView txtSendEmail;

    /**
     * Bound from ResourceIds.txtenddats, and txtStartDate below comes from
     * ResourceIds.txtstartdates, so these field names do not match their IDs.
     */
    @NonNull
    public final AppCompatTextView txtEndDate;

    @NonNull
    public final AppCompatTextView txtStartDate;

    /**
     * Typed as the framework ImageView, so any ImageView subclass under ResourceIds.upiLogo is
     * accepted.
     */
    @NonNull
    public final ImageView upiLogo;

    /**
     * Found under ResourceIds.upilayout, all lower case. It is the last lookup in bind, so a
     * layout missing only this view fails after every other view was found.
     */
    @NonNull
    public final ConstraintLayout upiLayout;

    /**
     * Stores each argument without checking it; bind is the path that guarantees none is null, so
     * direct callers take on that duty.
     */
    public TransactionHistoryBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatButton btnLoadMore,
                                     @NonNull AppCompatButton btnSubmit,
                                     @NonNull CardView cvTabOptions,
                                     @NonNull CardView dateOption,
                                     @NonNull AppCompatTextView edtUpiId,
                                     @NonNull LinearLayout layoutDate,
                                     @NonNull LinearLayout lnrBottomOptions,
                                     @NonNull RecyclerView rvMyComplaintHistory,
                                     @NonNull RecyclerView rvQuery,
                                     @NonNull RecyclerView rvTransactionHistory,
                                     @NonNull ToolbarLayoutBinding toolbar,
                                     @NonNull NestedScrollView transactionHistory,
                                     @NonNull AppCompatTextView txtComplaintList,
                                     @NonNull AppCompatTextView txtDownloadPdf,
                                     @NonNull AppCompatTextView txtHistory,
                                     @NonNull TextView txtNotFound,
                                     @NonNull AppCompatTextView txtQuery,
                                     @NonNull AppCompatTextView txtSelectUpiId,
                                     @NonNull AppCompatTextView txtSendEmail,
                                     @NonNull AppCompatTextView txtEndDate,
                                     @NonNull AppCompatTextView txtStartDate,
                                     @NonNull ImageView upiLogo,
                                     @NonNull ConstraintLayout upiLayout) {
        // Plain assignments in argument order. A caller that swaps two arguments of the same type,
        // such as btnLoadMore and btnSubmit or the three RecyclerViews, gets no error, only fields
        // pointing at the wrong views.
        this.rootView = rootView;
        this.btnLoadMore = btnLoadMore;
        this.btnSubmit = btnSubmit;
        this.cvTabOptions = cvTabOptions;
        this.dateOption = dateOption;
        this.edtUpiId = edtUpiId;
        this.layoutDate = layoutDate;
        this.lnrBottomOptions = lnrBottomOptions;
        this.rvMyComplaintHistory = rvMyComplaintHistory;
        this.rvQuery = rvQuery;
        this.rvTransactionHistory = rvTransactionHistory;
        this.toolbar = toolbar;
        this.transactionHistory = transactionHistory;
        this.txtComplaintList = txtComplaintList;
        this.txtDownloadPdf = txtDownloadPdf;
        this.txtHistory = txtHistory;
        this.txtNotFound = txtNotFound;
        this.txtQuery = txtQuery;
        this.txtSelectUpiId = txtSelectUpiId;
        this.txtSendEmail = txtSendEmail;
        this.txtEndDate = txtEndDate;
        this.txtStartDate = txtStartDate;
        this.upiLogo = upiLogo;
        this.upiLayout = upiLayout;
    }

    /**
     * Returns the same object that was passed to bind, typed as ConstraintLayout rather than View.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order here decides which ID is reported when several are missing. Only the first
     * absent one in this order is named, because the nesting stops at the first null.
     */
    @NonNull
    public static TransactionHistoryBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left untouched on failure; the throw at the end relies
        // on this to know which view was missing.
        int id = ResourceIds.btnLoadMore;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // the ID. Its generic result is cast to the variable's type, so a view of another class
        // under the ID throws ClassCastException instead of returning null.
        AppCompatButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
        if (btnLoadMore != null) {
            id = ResourceIds.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = ResourceIds.cvTabOptions;
                CardView cvTabOptions = ViewBindings.findChildViewById(rootView, id);
                if (cvTabOptions != null) {
                    id = ResourceIds.dateOption;
                    CardView dateOption = ViewBindings.findChildViewById(rootView, id);
                    if (dateOption != null) {
                        id = ResourceIds.edtUpiId;
                        AppCompatTextView edtUpiId = ViewBindings.findChildViewById(rootView, id);
                        if (edtUpiId != null) {
                            id = ResourceIds.layout_date;
                            LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
                            if (layoutDate != null) {
                                id = ResourceIds.lnrBottomOptions;
                                LinearLayout lnrBottomOptions = ViewBindings.findChildViewById(rootView, id);
                                if (lnrBottomOptions != null) {
                                    id = ResourceIds.rvMyComplaintHistory;
                                    RecyclerView rvMyComplaintHistory = ViewBindings.findChildViewById(rootView, id);
                                    if (rvMyComplaintHistory != null) {
                                        id = ResourceIds.rvQuery;
                                        RecyclerView rvQuery = ViewBindings.findChildViewById(rootView, id);
                                        if (rvQuery != null) {
                                            id = ResourceIds.rvTransactionHistory;
                                            RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
                                            if (rvTransactionHistory != null) {
                                                id = ResourceIds.toolbar;
                                                // Fetched as a plain View because only its existence
                                                // is tested here; ToolbarLayoutBinding.bind then
                                                // resolves the toolbar's own children.
                                                View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
                                                if (toolbarRoot != null) {
                                                    // Runs before transactionHistory and the lookups
                                                    // after it. The nested toolbar binding is therefore
                                                    // built even when a later missing view makes bind
                                                    // throw.
                                                    ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarRoot);
                                                    id = ResourceIds.transactionHistory;
                                                    NestedScrollView transactionHistory = ViewBindings.findChildViewById(rootView, id);
                                                    if (transactionHistory != null) {
                                                        id = ResourceIds.txtComplaintList;
                                                        AppCompatTextView txtComplaintList = ViewBindings.findChildViewById(rootView, id);
                                                        if (txtComplaintList != null) {
                                                            id = ResourceIds.txtDownloadPdf;
                                                            AppCompatTextView txtDownloadPdf = ViewBindings.findChildViewById(rootView, id);
                                                            if (txtDownloadPdf != null) {
                                                                id = ResourceIds.txtHistory;
                                                                AppCompatTextView txtHistory = ViewBindings.findChildViewById(rootView, id);
                                                                if (txtHistory != null) {
                                                                    id = ResourceIds.txtNotFound;
                                                                    TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
                                                                    if (txtNotFound != null) {
                                                                        id = ResourceIds.txtQuery;
                                                                        AppCompatTextView txtQuery = ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtQuery != null) {
                                                                            id = ResourceIds.txtSelectUpiId;
                                                                            AppCompatTextView txtSelectUpiId = ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtSelectUpiId != null) {
                                                                                id = ResourceIds.txtSendEmail;
                                                                                AppCompatTextView txtSendEmail = ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtSendEmail != null) {
                                                                                    // The ID names txtenddats and txtstartdates are used
                                                                                    // as they are declared in ResourceIds, so renaming
                                                                                    // the fields does not change which views are found.
                                                                                    id = ResourceIds.txtenddats;
                                                                                    AppCompatTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtEndDate != null) {
                                                                                        id = ResourceIds.txtstartdates;
                                                                                        AppCompatTextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txtStartDate != null) {
                                                                                            id = ResourceIds.upiLogo;
                                                                                            ImageView upiLogo = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (upiLogo != null) {
                                                                                                id = ResourceIds.upilayout;
                                                                                                ConstraintLayout upiLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (upiLayout != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. The root cast throws ClassCastException
                                                                                                    // if rootView is not a ConstraintLayout, even though
                                                                                                    // every child was already found.
                                                                                                    return new TransactionHistoryBinding((ConstraintLayout) rootView, btnLoadMore, btnSubmit, cvTabOptions, dateOption, edtUpiId, layoutDate, lnrBottomOptions, rvMyComplaintHistory, rvQuery, rvTransactionHistory, toolbar, transactionHistory, txtComplaintList, txtDownloadPdf, txtHistory, txtNotFound, txtQuery, txtSelectUpiId, txtSendEmail, txtEndDate, txtStartDate, upiLogo, upiLayout);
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
        // Example: if btnLoadMore through txtHistory are found but txtNotFound is absent, id
        // equals ResourceIds.txtNotFound and the message ends with its resource name. If no child
        // is present, only ResourceIds.btnLoadMore is reported.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
