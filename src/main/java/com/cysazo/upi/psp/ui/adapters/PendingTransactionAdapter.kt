/*
 * Lists pending transactions, each row offering accept, reject, spam and block actions.
 * updateTransactions sorts the incoming list newest first with DateComparator before storing it.
 * bindTransaction fills a row and decides from the direction and the expiry label whether the
 * action buttons appear. Each button sends the transaction and a one-letter action code to
 * onAcceptClick. Because transactions is a public var, assigning to it directly skips both the
 * sort and the redraw.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.PendingTransaction
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.PendingTransactionBinding
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.visible
import kotlin.comparisons.compareValues

class PendingTransactionAdapter(
    private val context: Context,
    var transactions: ArrayList<PendingTransaction>,
    private val onAcceptClick: (PendingTransaction, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    inner class PendingViewHolder(val binding: PendingTransactionBinding) : RecyclerView.ViewHolder(binding.root)
    
    private fun bindTransaction(transaction: PendingTransaction, holder: PendingViewHolder, position: Int) {
        holder.binding.apply {
            txtSenderVpaValue.text = transaction.payeeVa
            
            // Both branches set txtSenderName so a recycled row never keeps the previous
            // transaction's name; a null or empty payeeName hides the whole name row.
            if (!transaction.payeeName.isNullOrEmpty()) {
                lnrSenderName.visible()
                txtSenderName.text = transaction.payeeName
            } else {
                txtSenderName.text = "-"
                lnrSenderName.gone()
            }
            
            txtReceiverVpaValue.text = transaction.payerVa
            txtAmountValue.text = context.getString(StringIds.Rs_amount, transaction.amount)
            txtStatusValue.text = transaction.status
            
            // Creation dates arrive as 14 compact digits, year first, and are shown as two-digit
            // day, month and year followed by the time.
            txtCreationDateValue.text = DateTimeHelper.convertDateFormat(
                transaction.date,
                "yyyyMMddHHmmss",
                "dd/MM/yy HH:mm:ss"
            )
            
            // Expiry times use a different pattern from creation dates, with dashes in the date
            // part and the time written straight after the day; the expiry label below must be
            // given the same pattern.
            txtExpireDateValue.text = DateTimeHelper.convertDateFormat(
                transaction.expireAfter,
                "yyyy-MM-ddHH:mm:ss",
                "dd/MM/yy HH:mm:ss"
            )
            
            // Only COLLECT entries pass isDates = false. Every other type uses the
            // helper's default for that flag.
            val expiryText = if (transaction.type == "COLLECT") {
                DateTimeHelper.getExpiryLabel(context, transaction.expireAfter, "yyyy-MM-ddHH:mm:ss", isDates = false)
            } else {
                DateTimeHelper.getExpiryLabel(context, transaction.expireAfter, "yyyy-MM-ddHH:mm:ss")
            }
            txtExpireAfter.text = expiryText
            
            txtNoteValue.text = transaction.note
            
            // Actions are hidden when the user initiated the request (the match ignores case) or
            // when the label equals the expired string; the check compares rendered text, so it
            // relies on getExpiryLabel returning exactly that resource string.
            if (transaction.direction.equals("INITIATED", true) || expiryText == context.getString(StringIds.expired)) {
                acceptRejectContainer.gone()
            } else {
                acceptRejectContainer.visible()
                
                // The spam button shows unless payeeVerifiedMerchant is "Y" in any case; a null,
                // empty or any other value shows it.
                if (transaction.payeeVerifiedMerchant.isNullOrEmpty() || 
                    !transaction.payeeVerifiedMerchant.equals("Y", true)) {
                    btnSpam.visible()
                    viewSpam.visible()
                } else {
                    btnSpam.gone()
                    viewSpam.gone()
                }
            }
            
            // The divider depends on the list size, so after the list changes the last row updates
            // only if it is rebound, which notifyDataSetChanged in updateTransactions ensures.
            if (position == transactions.size - 1) {
                viewDivider.gone()
            } else {
                viewDivider.visible()
            }
            
            // The listeners are reset on every bind so a recycled row acts on its current
            // transaction; "A", "R", "S" and "B" go to the caller unchanged.
            btnAccept.setOnClickListener { onAcceptClick(transaction, "A") }
            btnReject.setOnClickListener { onAcceptClick(transaction, "R") }
            btnSpam.setOnClickListener { onAcceptClick(transaction, "S") }
            btnBlock.setOnClickListener { onAcceptClick(transaction, "B") }
        }
    }
    
    override fun getItemCount() = transactions.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PendingTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PendingViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTransaction(transactions[position], holder as PendingViewHolder, position)
    }
    
    // Orders transactions newest first by their creation date.
    class DateComparator : Comparator<PendingTransaction> {
        /**
         * Passing b before a reverses the order, giving newest first; compareValues ranks null
         * lowest, so with the arguments swapped, a date that yields no Calendar sorts after every
         * parsed one.
         */
        override fun compare(a: PendingTransaction, b: PendingTransaction): Int {
            return compareValues(
                DateTimeHelper.toCalendar2(b.date, "yyyyMMddHHmmss")?.timeInMillis,
                DateTimeHelper.toCalendar2(a.date, "yyyyMMddHHmmss")?.timeInMillis
            )
        }
    }
    
    fun updateTransactions(newTransactions: ArrayList<PendingTransaction>) {
        // sortedWith returns a new stable-sorted list, so the caller's list is left unchanged and
        // entries with equal timestamps keep their incoming order.
        val sortedTransactions = newTransactions.sortedWith(DateComparator()).toCollection(ArrayList())
        transactions = sortedTransactions
        notifyDataSetChanged()
    }
}
