/*
 * Binds transaction records into detailed rows: an icon for the transaction kind, formatted date
 * and amount, payer and payee details, and a colour-coded status. For successful records only, a
 * credit or debit badge is also shown. The list can be swapped wholesale through setItems. A row
 * tap reports the holder's current adapter position and the record to the action callback.
 */
package com.cysazo.upi.psp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.TrnHistory
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.DrawableIds
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CellTransactionHistoryBinding
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.visible

class TrnHistoryAdapter(
    context: FragmentActivity,
    listHistory: ArrayList<TrnHistory>,
    private val action: (position: Int, trnHistory: TrnHistory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context = context
    private var trnHistories: ArrayList<TrnHistory> = listHistory
    /**
     * The three status colours are resolved once, at construction, instead of on every bind.
     */
    private val greenColor = ContextCompat.getColor(context, ColorRes.green)
    private val redColor = ContextCompat.getColor(context, ColorRes.red)
    private val yellowColor = ContextCompat.getColor(context, ColorRes.yellow)

    inner class TrnHistoryViewHolder(val itemBinding: CellTransactionHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellTransactionHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TrnHistoryViewHolder(binding)
    }

    override fun getItemCount(): Int = trnHistories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trnHistory = trnHistories[position]
        trnHistory.let {
            (holder as TrnHistoryViewHolder).bindItem(it, position, action)
        }
    }

    /**
     * Keeps a reference to the passed list rather than copying it, then redraws every row. Later
     * changes the caller makes to that list show up only after another notify call.
     */
    fun setItems(list: ArrayList<TrnHistory>) {
        this.trnHistories = list
        notifyDataSetChanged()
    }

    private fun TrnHistoryViewHolder.bindItem(
        trnHistory: TrnHistory,
        position: Int,
        onItemAction: (position: Int, trnHistory: TrnHistory) -> Unit
    ) {
        // The checks run in order, so liteTxn wins even when type is COLLECTMANDATE. A record that
        // is neither gets powered_by_pl_logo.
        val imgWhisky =
            if (trnHistory.liteTxn) DrawableIds.ic_lite_one else if (trnHistory.type == "COLLECTMANDATE") DrawableIds.autoplay_upi else DrawableIds.powered_by_pl_logo
        itemBinding.imgTxnType.setImageResource(imgWhisky)

        // The date goes through toString() and is handed to DateTimeHelper.convertDateFormat as
        // text in the yyyyMMddHHmmss pattern, to be shown as yyyy-MM-dd  HH:mm:ss.
        itemBinding.txtDateValue.text =
            context.getString(
                StringIds.format_value_placeholder,
                DateTimeHelper.convertDateFormat(
                    trnHistory.date.toString(),
                    "yyyyMMddHHmmss",
                    "yyyy-MM-dd  HH:mm:ss"
                )
            )

        // This match is against the literal "success", ignoring case. Any other status hides the
        // whole credit/debit block through gone().
        if (trnHistory.status.equals("success", ignoreCase = true)) {
            itemBinding.lnrTxnType.visible()
            // Without a transaction type, a payment is a debit when the payer is one of the user's own VPAs
            val isCredit = if (!trnHistory.txnType.isNullOrEmpty()) {
                // Any non-empty txnType other than DEBIT counts as a credit. For example, "debit"
                // gives a debit, while "CREDIT" or an unknown value gives a credit.
                !trnHistory.txnType.equals("DEBIT", ignoreCase = true)
            } else {
                !LaunchUiSDKActivity.vpaList.contains(trnHistory.payerVa)
            }
            if (isCredit) {
                itemBinding.txtTxnType.text =
                    context.getString(StringIds.format_value_placeholder, context.getString(StringIds.cr_credit))
                itemBinding.txtTxnType.setTextColor(greenColor)
            } else {
                itemBinding.txtTxnType.text =
                    context.getString(StringIds.format_value_placeholder, context.getString(StringIds.dr_debit))
                itemBinding.txtTxnType.setTextColor(redColor)
            }
        } else
            itemBinding.lnrTxnType.gone()
        // adapterPosition is read at tap time, so the callback gets the row's current place even
        // if items shifted after this bind.
        itemBinding.root.setOnClickListener {
            onItemAction(adapterPosition, trnHistory)
        }

        itemBinding.txtAmountValue.text = context.getString(
            StringIds.format_value_placeholder,
            context.getString(StringIds.Rs_amount, trnHistory.amount)
        )

        itemBinding.txtTransactionValue.text =
            context.getString(StringIds.format_value_placeholder, trnHistory.note)

        itemBinding.txtRrnValue.text = context.getString(StringIds.format_value_placeholder, trnHistory.rrn)

        itemBinding.txtPayerVPAValue.text =
            context.getString(StringIds.format_value_placeholder, trnHistory.payerVa)

        itemBinding.txtPayerNameValue.text =
            context.getString(StringIds.format_value_placeholder, trnHistory.payerName)

        itemBinding.txtPayeeValue.text = context.getString(StringIds.format_value_placeholder, trnHistory.payeeVa)

        itemBinding.txtPayeeNameValue.text =
            context.getString(StringIds.format_value_placeholder, trnHistory.payeeName)

        itemBinding.txtTypeValue.text = context.getString(StringIds.format_value_placeholder, trnHistory.type)


        itemBinding.txtStatus.text =
            context.getString(StringIds.format_value_placeholder, trnHistory.status)

        // Unlike the badge check above, these comparisons use the localized success, failure and
        // pending strings. Both pending and any unmatched status end up yellow, so only success
        // and failure change the colour.
        val colorStatus: Int =
            if (trnHistory.status.equals(context.getString(StringIds.success), ignoreCase = true))
                greenColor
            else if (trnHistory.status.equals(context.getString(StringIds.failure), ignoreCase = true))
                redColor
            else if (trnHistory.status.equals(context.getString(StringIds.pending), ignoreCase = true))
                yellowColor
            else
                yellowColor

        itemBinding.txtStatus.setTextColor(colorStatus)


    }
}
