/*
 * Holds typed references to the views of the cell_my_mandates layout, so callers read them from
 * fields instead of looking each one up by id. inflate builds the view tree from
 * LayoutIds.cell_my_mandates, adds it to a parent when asked, and passes the root to bind; bind
 * can also be called directly on a tree that was already inflated. bind finds each required child
 * by its ResourceIds constant in a fixed order and calls the constructor only when every lookup
 * succeeded. The first lookup that returns null ends binding with a NullPointerException naming
 * that id, so an instance built by bind has every field non-null.
 */
package com.valdenix.psp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.LayoutIds;
import com.cysazo.upi.psp.ResourceIds;

/**
 * Field references never change after construction and stay tied to the one view tree they were
 * found in; binding another tree means calling bind again and getting a new instance.
 */
public final class CellMyMandatesBinding {
   /**
    * Root of the bound tree, returned by getRoot; when built by bind it is the very view that was
    * passed to bind, cast to LinearLayout.
    */
   public final LinearLayout rootView;
   /**
    * First id bind looks up; if it is absent, the exception reports it before any other id has
    * been tried.
    */
   public final LinearLayout acceptRejectContainer;
   /**
    * The ten fields from btnAccept to btnUpdate are required by bind in declaration order and each
    * is cast to AppCompatTextView, so a layout that gives one of these ids to a different widget
    * class fails with ClassCastException rather than with the missing-view exception.
    */
   public final AppCompatTextView btnAccept;
   public final AppCompatTextView btnBlock;
   public final AppCompatTextView btnExecute;
   public final AppCompatTextView btnReactivate;
   public final AppCompatTextView btnReject;
   public final AppCompatTextView btnRevoke;
   public final AppCompatTextView btnRevokeMandate;
   public final AppCompatTextView btnSpam;
   public final AppCompatTextView btnSuspend;
   public final AppCompatTextView btnUpdate;
   /**
    * The only ImageView field; bind casts its lookup to ImageView, so the layout may use ImageView
    * or any subclass for this id.
    */
   public final ImageView ivNext;
   /**
    * Looked up through ResourceIds.lay_paused_from, and layPausedTo through lay_paused_to; these
    * two id constants are spelled differently from their fields, so searching bind by field name
    * does not find their lookups.
    */
   public final LinearLayout layPausedFrom;
   public final LinearLayout layPausedTo;
   /**
    * The LinearLayout fields here are cast to LinearLayout in bind, so each id must belong to a
    * LinearLayout or a subclass of it.
    */
   public final LinearLayout lnrAmountRule;
   public final LinearLayout lnrDebitRule;
   public final LinearLayout lnrMandateOptions;
   public final LinearLayout lnrPayeeOptions;
   public final LinearLayout lnrStatus;
   /**
    * Never looked up by id: bind passes the cast root both as rootView and as rootContainer, so
    * the two fields refer to the same LinearLayout and any change made through one shows through
    * the other.
    */
   public final LinearLayout rootContainer;
   /**
    * txUMN and the thirty fields after it, down to txtpausefrom, are all AppCompatTextView and are
    * looked up in bind in this same order, after the root has been cast.
    */
   public final AppCompatTextView txUMN;
   public final AppCompatTextView txtAmount;
   public final AppCompatTextView txtAmountRule;
   public final AppCompatTextView txtAmountValue;
   public final AppCompatTextView txtCreationDate;
   public final AppCompatTextView txtCreationDateValue;
   /**
    * Bound from its own id, ResourceIds.txtDAmountRuleValue, separate from txtAmountValue and
    * txtAmountRule, so the three can hold different text.
    */
   public final AppCompatTextView txtDAmountRuleValue;
   public final AppCompatTextView txtDebitRule;
   public final AppCompatTextView txtDebitRuleValue;
   public final AppCompatTextView txtExpiredAfter;
   public final AppCompatTextView txtFrequency;
   public final AppCompatTextView txtFrequencyValue;
   public final AppCompatTextView txtMandateName;
   public final AppCompatTextView txtMandateNameValue;
   public final AppCompatTextView txtNote;
   public final AppCompatTextView txtNoteValue;
   public final AppCompatTextView txtPausedTo;
   /**
    * txtPausedfrom and txtpausefrom are bound from two distinct ids, ResourceIds.txtPausedfrom and
    * ResourceIds.txtpausefrom, so they are different views even though their names differ only
    * slightly.
    */
   public final AppCompatTextView txtPausedfrom;
   public final AppCompatTextView txtPayeeName;
   public final AppCompatTextView txtPayeeVpa;
   public final AppCompatTextView txtPayeeVpaValue;
   public final AppCompatTextView txtPayerName;
   public final AppCompatTextView txtPayerVpa;
   public final AppCompatTextView txtPayerVpaValue;
   public final AppCompatTextView txtStatus;
   public final AppCompatTextView txtStatusValue;
   public final AppCompatTextView txtTranID;
   public final AppCompatTextView txtValidity;
   public final AppCompatTextView txtValidityValue;
   public final AppCompatTextView txtfrom;
   public final AppCompatTextView txtpausefrom;
   /**
    * The four View fields from viewDivider to viewUpdate are bound without a cast, so any widget
    * class with these ids is accepted and only their presence is checked.
    */
   public final View viewDivider;
   public final View viewSpam;
   public final View viewSuspend;
   /**
    * Last id bind checks; a binding exists only if this lookup and all earlier ones succeeded.
    */
   public final View viewUpdate;

   /**
    * Stores each argument in the field of the same name with no null or type check, so a caller
    * other than bind must supply a complete set itself. Parameter order follows field order except
    * that rootContainer comes right after lnrStatus; many neighbouring parameters share the
    * AppCompatTextView type, so a swapped argument still compiles.
    */
   public CellMyMandatesBinding(LinearLayout rootView, LinearLayout acceptRejectContainer, AppCompatTextView btnAccept, AppCompatTextView btnBlock, AppCompatTextView btnExecute, AppCompatTextView btnReactivate, AppCompatTextView btnReject, AppCompatTextView btnRevoke, AppCompatTextView btnRevokeMandate, AppCompatTextView btnSpam, AppCompatTextView btnSuspend, AppCompatTextView btnUpdate, ImageView ivNext, LinearLayout layPausedFrom, LinearLayout layPausedTo, LinearLayout lnrAmountRule, LinearLayout lnrDebitRule, LinearLayout lnrMandateOptions, LinearLayout lnrPayeeOptions, LinearLayout lnrStatus, LinearLayout rootContainer, AppCompatTextView txUMN, AppCompatTextView txtAmount, AppCompatTextView txtAmountRule, AppCompatTextView txtAmountValue, AppCompatTextView txtCreationDate, AppCompatTextView txtCreationDateValue, AppCompatTextView txtDAmountRuleValue, AppCompatTextView txtDebitRule, AppCompatTextView txtDebitRuleValue, AppCompatTextView txtExpiredAfter, AppCompatTextView txtFrequency, AppCompatTextView txtFrequencyValue, AppCompatTextView txtMandateName, AppCompatTextView txtMandateNameValue, AppCompatTextView txtNote, AppCompatTextView txtNoteValue, AppCompatTextView txtPausedTo, AppCompatTextView txtPausedfrom, AppCompatTextView txtPayeeName, AppCompatTextView txtPayeeVpa, AppCompatTextView txtPayeeVpaValue, AppCompatTextView txtPayerName, AppCompatTextView txtPayerVpa, AppCompatTextView txtPayerVpaValue, AppCompatTextView txtStatus, AppCompatTextView txtStatusValue, AppCompatTextView txtTranID, AppCompatTextView txtValidity, AppCompatTextView txtValidityValue, AppCompatTextView txtfrom, AppCompatTextView txtpausefrom, View viewDivider, View viewSpam, View viewSuspend, View viewUpdate) {
      this.rootView = rootView;
      this.acceptRejectContainer = acceptRejectContainer;
      this.btnAccept = btnAccept;
      this.btnBlock = btnBlock;
      this.btnExecute = btnExecute;
      this.btnReactivate = btnReactivate;
      this.btnReject = btnReject;
      this.btnRevoke = btnRevoke;
      this.btnRevokeMandate = btnRevokeMandate;
      this.btnSpam = btnSpam;
      this.btnSuspend = btnSuspend;
      this.btnUpdate = btnUpdate;
      this.ivNext = ivNext;
      this.layPausedFrom = layPausedFrom;
      this.layPausedTo = layPausedTo;
      this.lnrAmountRule = lnrAmountRule;
      this.lnrDebitRule = lnrDebitRule;
      this.lnrMandateOptions = lnrMandateOptions;
      this.lnrPayeeOptions = lnrPayeeOptions;
      this.lnrStatus = lnrStatus;
      this.rootContainer = rootContainer;
      this.txUMN = txUMN;
      this.txtAmount = txtAmount;
      this.txtAmountRule = txtAmountRule;
      this.txtAmountValue = txtAmountValue;
      this.txtCreationDate = txtCreationDate;
      this.txtCreationDateValue = txtCreationDateValue;
      this.txtDAmountRuleValue = txtDAmountRuleValue;
      this.txtDebitRule = txtDebitRule;
      this.txtDebitRuleValue = txtDebitRuleValue;
      this.txtExpiredAfter = txtExpiredAfter;
      this.txtFrequency = txtFrequency;
      this.txtFrequencyValue = txtFrequencyValue;
      this.txtMandateName = txtMandateName;
      this.txtMandateNameValue = txtMandateNameValue;
      this.txtNote = txtNote;
      this.txtNoteValue = txtNoteValue;
      this.txtPausedTo = txtPausedTo;
      this.txtPausedfrom = txtPausedfrom;
      this.txtPayeeName = txtPayeeName;
      this.txtPayeeVpa = txtPayeeVpa;
      this.txtPayeeVpaValue = txtPayeeVpaValue;
      this.txtPayerName = txtPayerName;
      this.txtPayerVpa = txtPayerVpa;
      this.txtPayerVpaValue = txtPayerVpaValue;
      this.txtStatus = txtStatus;
      this.txtStatusValue = txtStatusValue;
      this.txtTranID = txtTranID;
      this.txtValidity = txtValidity;
      this.txtValidityValue = txtValidityValue;
      this.txtfrom = txtfrom;
      this.txtpausefrom = txtpausefrom;
      this.viewDivider = viewDivider;
      this.viewSpam = viewSpam;
      this.viewSuspend = viewSuspend;
      this.viewUpdate = viewUpdate;
   }

   /**
    * Typed as LinearLayout so callers can use layout methods on the root without a cast; when the
    * binding came from bind this is the same object as rootContainer.
    */
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Creates a new tree on each call and returns whatever bind returns for it, so the same
    * missing-view and cast failures can be thrown from here.
    */
   public static CellMyMandatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates with attachToRoot false: parent is still passed so the inflater can create
      // the root's layout params from it, and attaching is left to the explicit addView below,
      // which keeps the returned view the inflated root rather than parent.
      View root = inflater.inflate(LayoutIds.cell_my_mandates, parent, false);
      // parent may be null only when attachToParent is false; with true and a null parent, addView
      // throws NullPointerException before any binding happens.
      if (attachToParent) {
         // The root is added before bind runs, so if bind then throws, the inflated tree stays
         // attached to parent.
         parent.addView(root);
      }

      // bind always receives the inflated root, never parent, whatever attachToParent was.
      return bind(root);
   }

   /**
    * Example: if the layout lacks btnSpam, the lookups for acceptRejectContainer through
    * btnRevokeMandate succeed, btnSpam comes back null, control skips every inner block, id still
    * holds ResourceIds.btnSpam, and the thrown message names that resource.
    */
   public static CellMyMandatesBinding bind(View rootView) {
      // id is reassigned before each lookup and never after one fails, so when control leaves the
      // nesting it holds exactly the id that came back null.
      int id = ResourceIds.acceptRejectContainer;
      // Casting null succeeds, so the cast never hides a missing view; the null check after it is
      // what detects absence, while a wrong widget class throws at the cast itself.
      LinearLayout acceptRejectContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      // Each step is nested inside the previous check, so the first missing id in this order stops
      // every later lookup; adding one missing view to the layout can expose the next one on the
      // following run.
      if (acceptRejectContainer != null) {
         id = ResourceIds.btnAccept;
         // From here through btnUpdate every lookup is cast to AppCompatTextView, so the layout
         // must use that class or a subclass for all ten ids.
         AppCompatTextView btnAccept = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (btnAccept != null) {
            id = ResourceIds.btnBlock;
            AppCompatTextView btnBlock = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (btnBlock != null) {
               id = ResourceIds.btnExecute;
               AppCompatTextView btnExecute = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (btnExecute != null) {
                  id = ResourceIds.btnReactivate;
                  AppCompatTextView btnReactivate = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                  if (btnReactivate != null) {
                     id = ResourceIds.btnReject;
                     AppCompatTextView btnReject = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                     if (btnReject != null) {
                        id = ResourceIds.btnRevoke;
                        AppCompatTextView btnRevoke = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                        if (btnRevoke != null) {
                           id = ResourceIds.btnRevokeMandate;
                           AppCompatTextView btnRevokeMandate = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                           if (btnRevokeMandate != null) {
                              id = ResourceIds.btnSpam;
                              AppCompatTextView btnSpam = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                              if (btnSpam != null) {
                                 id = ResourceIds.btnSuspend;
                                 AppCompatTextView btnSuspend = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                 if (btnSuspend != null) {
                                    id = ResourceIds.btnUpdate;
                                    AppCompatTextView btnUpdate = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                    // btnUpdate is the last AppCompatTextView before the ImageView
                                    // and container lookups; reaching its block means all ten
                                    // button-style views were found.
                                    if (btnUpdate != null) {
                                       id = ResourceIds.ivNext;
                                       // Cast to ImageView, so an AppCompatImageView in the layout
                                       // also passes, since it extends ImageView.
                                       ImageView ivNext = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                       if (ivNext != null) {
                                          // Resource names here are snake case, so a missing-view
                                          // message for either paused layout shows lay_paused_from
                                          // or lay_paused_to, not the field name.
                                          id = ResourceIds.lay_paused_from;
                                          LinearLayout layPausedFrom = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (layPausedFrom != null) {
                                             id = ResourceIds.lay_paused_to;
                                             LinearLayout layPausedTo = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                             if (layPausedTo != null) {
                                                id = ResourceIds.lnrAmountRule;
                                                LinearLayout lnrAmountRule = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (lnrAmountRule != null) {
                                                   id = ResourceIds.lnrDebitRule;
                                                   LinearLayout lnrDebitRule = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (lnrDebitRule != null) {
                                                      id = ResourceIds.lnrMandateOptions;
                                                      LinearLayout lnrMandateOptions = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                      if (lnrMandateOptions != null) {
                                                         id = ResourceIds.lnrPayeeOptions;
                                                         LinearLayout lnrPayeeOptions = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                         if (lnrPayeeOptions != null) {
                                                            id = ResourceIds.lnrStatus;
                                                            LinearLayout lnrStatus = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                            // lnrStatus is the last LinearLayout found by id;
                                                            // after it the only other LinearLayout the binding
                                                            // needs is the root itself.
                                                            if (lnrStatus != null) {
                                                               // The root cast comes after the container lookups:
                                                               // with a root that is not a LinearLayout, a missing
                                                               // earlier id is still reported as missing, and only
                                                               // when all of those are present does this line throw
                                                               // ClassCastException. rootLayout later fills both
                                                               // rootView and rootContainer.
                                                               LinearLayout rootLayout = (LinearLayout)rootView;
                                                               id = ResourceIds.txUMN;
                                                               // Lookups continue on rootView, the uncast
                                                               // reference, which is the same object as rootLayout,
                                                               // so the cast has no effect on what they find.
                                                               AppCompatTextView txUMN = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (txUMN != null) {
                                                                  id = ResourceIds.txtAmount;
                                                                  AppCompatTextView txtAmount = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (txtAmount != null) {
                                                                     id = ResourceIds.txtAmountRule;
                                                                     AppCompatTextView txtAmountRule = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                     if (txtAmountRule != null) {
                                                                        id = ResourceIds.txtAmountValue;
                                                                        AppCompatTextView txtAmountValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtAmountValue != null) {
                                                                           id = ResourceIds.txtCreationDate;
                                                                           AppCompatTextView txtCreationDate = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                           if (txtCreationDate != null) {
                                                                              id = ResourceIds.txtCreationDateValue;
                                                                              AppCompatTextView txtCreationDateValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (txtCreationDateValue != null) {
                                                                                 id = ResourceIds.txtDAmountRuleValue;
                                                                                 // Looked up between txtCreationDateValue and
                                                                                 // txtDebitRule, matching field order, so a missing
                                                                                 // view is reported in the order the fields are
                                                                                 // declared.
                                                                                 AppCompatTextView txtDAmountRuleValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (txtDAmountRuleValue != null) {
                                                                                    id = ResourceIds.txtDebitRule;
                                                                                    AppCompatTextView txtDebitRule = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtDebitRule != null) {
                                                                                       id = ResourceIds.txtDebitRuleValue;
                                                                                       AppCompatTextView txtDebitRuleValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                       if (txtDebitRuleValue != null) {
                                                                                          id = ResourceIds.txtExpiredAfter;
                                                                                          AppCompatTextView txtExpiredAfter = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                          if (txtExpiredAfter != null) {
                                                                                             id = ResourceIds.txtFrequency;
                                                                                             AppCompatTextView txtFrequency = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                             if (txtFrequency != null) {
                                                                                                id = ResourceIds.txtFrequencyValue;
                                                                                                AppCompatTextView txtFrequencyValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (txtFrequencyValue != null) {
                                                                                                   id = ResourceIds.txtMandateName;
                                                                                                   AppCompatTextView txtMandateName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (txtMandateName != null) {
                                                                                                      id = ResourceIds.txtMandateNameValue;
                                                                                                      AppCompatTextView txtMandateNameValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (txtMandateNameValue != null) {
                                                                                                         id = ResourceIds.txtNote;
                                                                                                         AppCompatTextView txtNote = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (txtNote != null) {
                                                                                                            id = ResourceIds.txtNoteValue;
                                                                                                            AppCompatTextView txtNoteValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (txtNoteValue != null) {
                                                                                                               id = ResourceIds.txtPausedTo;
                                                                                                               AppCompatTextView txtPausedTo = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (txtPausedTo != null) {
                                                                                                                  id = ResourceIds.txtPausedfrom;
                                                                                                                  // Bound from ResourceIds.txtPausedfrom, separate
                                                                                                                  // from the txtpausefrom lookup further down; a
                                                                                                                  // layout containing only one of the two ids fails at
                                                                                                                  // the other.
                                                                                                                  AppCompatTextView txtPausedfrom = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (txtPausedfrom != null) {
                                                                                                                     id = ResourceIds.txtPayeeName;
                                                                                                                     AppCompatTextView txtPayeeName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                     if (txtPayeeName != null) {
                                                                                                                        id = ResourceIds.txtPayeeVpa;
                                                                                                                        AppCompatTextView txtPayeeVpa = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (txtPayeeVpa != null) {
                                                                                                                           id = ResourceIds.txtPayeeVpaValue;
                                                                                                                           AppCompatTextView txtPayeeVpaValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                           if (txtPayeeVpaValue != null) {
                                                                                                                              id = ResourceIds.txtPayerName;
                                                                                                                              AppCompatTextView txtPayerName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (txtPayerName != null) {
                                                                                                                                 id = ResourceIds.txtPayerVpa;
                                                                                                                                 AppCompatTextView txtPayerVpa = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                 if (txtPayerVpa != null) {
                                                                                                                                    id = ResourceIds.txtPayerVpaValue;
                                                                                                                                    AppCompatTextView txtPayerVpaValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (txtPayerVpaValue != null) {
                                                                                                                                       id = ResourceIds.txtStatus;
                                                                                                                                       AppCompatTextView txtStatus = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                       if (txtStatus != null) {
                                                                                                                                          id = ResourceIds.txtStatusValue;
                                                                                                                                          AppCompatTextView txtStatusValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                          if (txtStatusValue != null) {
                                                                                                                                             id = ResourceIds.txtTranID;
                                                                                                                                             AppCompatTextView txtTranID = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                             if (txtTranID != null) {
                                                                                                                                                id = ResourceIds.txtValidity;
                                                                                                                                                AppCompatTextView txtValidity = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (txtValidity != null) {
                                                                                                                                                   id = ResourceIds.txtValidityValue;
                                                                                                                                                   AppCompatTextView txtValidityValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                   if (txtValidityValue != null) {
                                                                                                                                                      id = ResourceIds.txtfrom;
                                                                                                                                                      AppCompatTextView txtfrom = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                      if (txtfrom != null) {
                                                                                                                                                         id = ResourceIds.txtpausefrom;
                                                                                                                                                         // Last AppCompatTextView lookup; after it only the
                                                                                                                                                         // uncast View ids remain.
                                                                                                                                                         AppCompatTextView txtpausefrom = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                         if (txtpausefrom != null) {
                                                                                                                                                            id = ResourceIds.viewDivider;
                                                                                                                                                            // No cast on the View-typed lookups, so these four
                                                                                                                                                            // steps can fail only through a missing id, never
                                                                                                                                                            // through ClassCastException.
                                                                                                                                                            View viewDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (viewDivider != null) {
                                                                                                                                                               id = ResourceIds.viewSpam;
                                                                                                                                                               View viewSpam = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                               if (viewSpam != null) {
                                                                                                                                                                  id = ResourceIds.viewSuspend;
                                                                                                                                                                  View viewSuspend = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                  if (viewSuspend != null) {
                                                                                                                                                                     id = ResourceIds.viewUpdate;
                                                                                                                                                                     View viewUpdate = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                     // If viewUpdate is null, control falls out through
                                                                                                                                                                     // every closing brace to the exception with id set
                                                                                                                                                                     // to ResourceIds.viewUpdate.
                                                                                                                                                                     if (viewUpdate != null) {
                                                                                                                                                                        // rootLayout is passed twice, first as rootView and
                                                                                                                                                                        // again in the rootContainer position after
                                                                                                                                                                        // lnrStatus; the argument order must match the
                                                                                                                                                                        // constructor exactly.
                                                                                                                                                                        return new CellMyMandatesBinding(rootLayout, acceptRejectContainer, btnAccept, btnBlock, btnExecute, btnReactivate, btnReject, btnRevoke, btnRevokeMandate, btnSpam, btnSuspend, btnUpdate, ivNext, layPausedFrom, layPausedTo, lnrAmountRule, lnrDebitRule, lnrMandateOptions, lnrPayeeOptions, lnrStatus, rootLayout, txUMN, txtAmount, txtAmountRule, txtAmountValue, txtCreationDate, txtCreationDateValue, txtDAmountRuleValue, txtDebitRule, txtDebitRuleValue, txtExpiredAfter, txtFrequency, txtFrequencyValue, txtMandateName, txtMandateNameValue, txtNote, txtNoteValue, txtPausedTo, txtPausedfrom, txtPayeeName, txtPayeeVpa, txtPayeeVpaValue, txtPayerName, txtPayerVpa, txtPayerVpaValue, txtStatus, txtStatusValue, txtTranID, txtValidity, txtValidityValue, txtfrom, txtpausefrom, viewDivider, viewSpam, viewSuspend, viewUpdate);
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

      // Reached only after a lookup returned null; getResourceName turns the id into its full
      // resource name, and throws Resources.NotFoundException instead if no resource has that id.
      String missingId = rootView.getResources().getResourceName(id);
      // NullPointerException is the failure signal for a missing view; with txtNote absent, the
      // message is the fixed prefix followed by the name returned for ResourceIds.txtNote.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
