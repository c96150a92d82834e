/*
 * Shows UPI mandates in a RecyclerView with one inflated cell binding per row. Each bind first
 * picks which action groups to show from the viewer's role (merchant view, payer or payee), the
 * mandate's mode and frequency, and whether its end date is labelled expired. It then fills the
 * text fields and wires each button to one of three callbacks with an action code. submitMandates
 * replaces the backing list with a copy sorted newest first and redraws every row, while a list
 * passed to the constructor is shown in the order given.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.MandateDetails
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CellMyMandatesBinding
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.getColorForMandateStatus
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.visible

/**
 * The callbacks split request responses (codes A, R, S and B), actions on an existing mandate
 * (REVOKE, SUSPEND, REACTIVATE, UPDATE and EXECUTE) and row taps, which pass an empty action.
 */
class MandateAdapter(
    val context: Context,
    private val isMerchantView: Boolean,
    private var listMandates: ArrayList<MandateDetails>,
    val onAcceptClick: (mandate: MandateDetails, action: String) -> Unit,
    val onMandateAction: (mandate: MandateDetails, action: String) -> Unit,
    val onMandateClick: (mandate: MandateDetails, action: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only holder type onCreateViewHolder creates, which the unchecked cast in
     * onBindViewHolder relies on.
     */
    inner class MandateViewHolder(val itemBinding: CellMyMandatesBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int = listMandates.size

    /**
     * Every branch sets acceptRejectContainer, lnrMandateOptions and lnrPayeeOptions explicitly,
     * so a recycled holder never keeps the previous row's visibility for these groups.
     */
    fun bindMandate(mandate: MandateDetails, holder: MandateViewHolder, position: Int) {
        with(holder.itemBinding) {
            // This label also serves as the expiry test: later branches compare it with the
            // localized expired string, so they depend on getExpiryLabel returning exactly that
            // string for a past end date.
            val formatDate = DateTimeHelper.getExpiryLabel(
                context,
                mandate.validityEnd.toString(),
                "yyyy-MM-dd"
            )
            txtExpiredAfter.text =
                context.getString(
                    StringIds.format_value_placeholder,
                    formatDate
                )
            // In merchant view the row offers only accept, reject, spam and block, and the whole
            // container is hidden once the mandate is expired.
            if (isMerchantView!!) {
                ivNext.gone()
                if (formatDate == context.getString(StringIds.expired)) {
                    acceptRejectContainer.gone()
                } else {
                    acceptRejectContainer.visible()
                    // Spam shows unless payeeVerifiedMerchant equals Y, ignoring case. For
                    // example, a null, empty or N value all show it.
                    if (mandate.payeeVerifiedMerchant.isNullOrEmpty() || !mandate.payeeVerifiedMerchant.equals("Y", true)) {
                        btnSpam.visible()
                        viewSpam.visible()
                    } else {
                        btnSpam.gone()
                        viewSpam.gone()
                    }
                }
                lnrMandateOptions.gone()
                lnrPayeeOptions.gone()
            } else {
                if (mandate.userAs == PaymentConfig.userAsPayer) {
                    // && binds tighter than ||, so a payee-initiated mandate always hides Update,
                    // whatever its frequency.
                    if (mandate.initiatedBy.equals(PaymentConfig.payeeRole) || "DEMO_PRODLibrary".contains(
                            "SAMPLEBANK"
                        ) && !mandate.frequency.equals("ONETIME")
                    ) {
                        btnUpdate.gone()
                        viewUpdate.gone()
                    } else {
                        btnUpdate.visible()
                        viewUpdate.visible()
                    }
                    // A one-time mandate hides both Suspend and Reactivate. Otherwise exactly one
                    // of them shows, chosen by whether mandateMode is exactly Suspend, which is
                    // case-sensitive unlike the Active check below.
                    if (mandate.frequency.equals("ONETIME")) {
                        btnSuspend.gone()
                        btnReactivate.gone()
                        viewSuspend.gone()
                    } else {
                        viewSuspend.visible()
                        if (!mandate.mandateMode.equals("Suspend")) {
                            btnReactivate.gone()
                            btnSuspend.visible()
                        } else {
                            btnReactivate.visible()
                            btnSuspend.gone()
                        }
                    }
                    acceptRejectContainer.gone()
                    // For an active, unexpired mandate the options row is hidden when MCC is 7322
                    // or purpose code is 01. A suspended mandate hides it only for MCC 7322, so a
                    // suspended mandate with purpose 01 still shows it. An expired active mandate
                    // or any other mode hides it.
                    if (mandate.mandateMode.equals("Active", true) && formatDate != context.getString(
                            StringIds.expired
                        )
                    ) {
                        if (!mandate.mcc.isNullOrEmpty() && mandate.mcc.equals("7322")) {
                            lnrMandateOptions.gone()
                        } else if (!mandate.purposeCode.isNullOrEmpty() && mandate.purposeCode.equals(
                                "01"
                            )
                        ) {
                            lnrMandateOptions.gone()
                        } else {
                            lnrMandateOptions.visible()
                        }
                    } else if (mandate.mandateMode.equals("Suspend")) {
                        if (!mandate.mcc.isNullOrEmpty() && mandate.mcc.equals("7322")) {
                            lnrMandateOptions.gone()
                        } else {
                            lnrMandateOptions.visible()
                        }
                    } else {
                        lnrMandateOptions.gone()
                    }
                    lnrPayeeOptions.gone()
                } else {
                    // The payee sees its options for Active or update mode, both compared ignoring
                    // case, but only while the end date is not labelled expired.
                    if (mandate.mandateMode.equals(
                            "Active",
                            true
                        ) || mandate.mandateMode.equals("update", true)
                    ) {
                        if (formatDate != context.getString(StringIds.expired)) {
                            lnrPayeeOptions.visible()
                        } else {
                            lnrPayeeOptions.gone()
                        }
                    } else {
                        lnrPayeeOptions.gone()
                    }
                    acceptRejectContainer.gone()
                    lnrMandateOptions.gone()
                }
            }
            txtMandateNameValue.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.mandateName
            )
            // The server's ISO UTC timestamp is rewritten as day/month/two-digit year with
            // seconds.
            txtCreationDateValue.text = context.getString(
                StringIds.format_value_placeholder,
                DateTimeHelper.convertDateFormat(
                    mandate.createdDate.toString(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yy HH:mm:ss"
                )
            )
            val validityStart = mandate.validityStart
            val validityEnd = mandate.validityEnd
            val dateFormatServer = "yyyy-MM-dd"
            val apiDateFormat = "dd/MM/yyyy"

            // Both validity ends go from yyyy-MM-dd to dd/MM/yyyy and are joined as "start To
            // end". The Updated branch below may replace this text.
            val formattedStart = DateTimeHelper.convertDateFormat(
                validityStart.toString(),
                dateFormatServer,
                apiDateFormat
            )
            val formattedEnd = DateTimeHelper.convertDateFormat(
                validityEnd.toString(),
                dateFormatServer,
                apiDateFormat
            )
            txtValidityValue.text = context.getString(
                StringIds.format_value_placeholder,
                "$formattedStart To $formattedEnd"
            )
            txtPayeeVpaValue.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.payeeVA
            )
            txtPayerVpaValue.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.payerVA
            )
            txtPayerName.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.payerName
            )
            txtPayeeName.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.payeeName
            )
            txtDAmountRuleValue.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.amountRule
            )
            // When there is no debit rule the row is hidden but a dash is still written, so the
            // recycled text view holds no value from an earlier mandate.
            if (!mandate.debitRule.isNullOrEmpty()) {
                lnrDebitRule.visible()
                txtDebitRuleValue.text = context.getString(
                    StringIds.format_value_placeholder,
                    mandate.debitRule
                )
            } else {
                lnrDebitRule.gone()
                txtDebitRuleValue.text = context.getString(
                    StringIds.format_value_placeholder,
                    "-"
                )
            }
            // The amount passes through two format strings: Rs_amount adds the currency wording,
            // then the placeholder wraps it like every other field.
            txtAmountValue.text =
                context.getString(
                    StringIds.format_value_placeholder,
                    context.getString(StringIds.Rs_amount, mandate.amount)
                )
            // Only the last row drops its divider. Because this depends on position,
            // submitMandates rebinding all rows keeps it correct after the list changes.
            if (position == listMandates.size - 1) {
                viewDivider.gone()
            } else {
                viewDivider.visible()
            }

            val status = mandate.mandateStatus
            if (!status.isNullOrEmpty()) {
                lnrStatus.visible()
                txtStatusValue.text = context.getString(
                    StringIds.format_value_placeholder,
                    mandate.mandateStatus
                )
                txtStatusValue.setTextColor(
                    context.getColorForMandateStatus(mandate.mandateStatus.toString())
                )
                // For Updated status (any case) with modifyDetails present, a non-empty modified
                // amount or end date overrides the values written above.
                if (mandate.mandateStatus.toString().equals("Updated", true) && mandate.modifyDetails != null) {
                    if (!mandate.modifyDetails?.amount.isNullOrEmpty()) {
                        txtAmountValue.text = context?.getString(
                            StringIds.format_value_placeholder,
                            context?.getString(StringIds.Rs_amount, mandate.modifyDetails?.amount)
                        )
                        // Writing the modified amount into the mandate object means the callbacks
                        // below, and any later bind of this item, see the updated amount.
                        mandate.amount = mandate.modifyDetails?.amount
                    }

                    if (!mandate.modifyDetails?.validityEnd.isNullOrEmpty()) {
                        // The start still comes from the original validityStart; if it is null,
                        // the string template renders it as the text null.
                        txtValidityValue.text = context?.getString(
                            StringIds.format_value_placeholder,
                            "${
                                mandate.validityStart?.let {
                                    DateTimeHelper.convertDateFormat(
                                        it,
                                        "yyyy-MM-dd",
                                        "dd/MM/yyyy"
                                    )
                                }
                            } To ${
                                mandate.modifyDetails?.validityEnd?.let {
                                    DateTimeHelper.convertDateFormat(
                                        it,
                                        "yyyy-MM-dd",
                                        "dd/MM/yyyy"
                                    )
                                }
                            }"

                        )
                    }
                }
            } else {
                // With no status the Updated override is also skipped, so the original amount and
                // validity remain shown.
                lnrStatus.gone()
            }
            txtTranID.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.txnId
            )
            txUMN.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.umn
            )
            txtNoteValue.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.note
            )
            txtFrequencyValue.text = context.getString(
                StringIds.format_value_placeholder,
                mandate.frequency
            )
            // Listeners are reassigned on every bind and capture this row's mandate, so a recycled
            // holder reports the item it currently shows.
            btnAccept.setOnClickListener { onAcceptClick(mandate, "A") }
            btnReject.setOnClickListener { onAcceptClick(mandate, "R") }
            btnSpam.setOnClickListener { onAcceptClick(mandate, "S") }
            btnBlock.setOnClickListener { onAcceptClick(mandate, "B") }
            btnRevoke.setOnClickListener { onMandateAction(mandate, "REVOKE") }
            btnSuspend.setOnClickListener { onMandateAction(mandate, "SUSPEND") }
            btnReactivate.setOnClickListener { onMandateAction(mandate, "REACTIVATE") }
            btnUpdate.setOnClickListener { onMandateAction(mandate, "UPDATE") }
            // Both btnRevoke and btnRevokeMandate send the same REVOKE action to onMandateAction.
            btnRevokeMandate.setOnClickListener {
                onMandateAction(
                    mandate,
                    "REVOKE"
                )
            }
            btnExecute.setOnClickListener { onMandateAction(mandate, "EXECUTE") }
            root.setOnClickListener { onMandateClick(mandate, "") }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder returns nothing but
        // MandateViewHolder.
        val viewHolder = holder as MandateViewHolder
        val item = listMandates.get(position)
        bindMandate(item, viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself. Passing parent
        // still lets the cell's layout params resolve.
        val binding = CellMyMandatesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MandateViewHolder(binding)
    }

    fun submitMandates(list: ArrayList<MandateDetails>) {
        // sortedWith and toCollection build a new ArrayList, so the caller's list keeps its order.
        // notifyDataSetChanged then rebinds every row, refreshing positions and dividers.
        listMandates = list.sortedWith(CreatedDateComparator()).toCollection(ArrayList())
        notifyDataSetChanged()
    }
}
