/*
 * Lists transaction records for a query screen and lets the user pick exactly one. The adapter
 * keeps the pick in selectedPosition: a tap on a new row stores it, rebinds all rows so only that
 * row's imgSelector is selected, and then calls the action callback. setItems clears the pick
 * whenever the list is replaced.
 */
package com.cysazo.upi.psp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.TrnHistory
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.TransactionQueryItemBinding
import com.cysazo.upi.psp.utils.DateTimeHelper

class TrnQueryAdapter(
    context: FragmentActivity,
    listQuery: ArrayList<TrnHistory>,
    private val action: (position: Int, trnHistory: TrnHistory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context = context
    private var trnQueries: ArrayList<TrnHistory> = listQuery
    /**
     * Callers can read the current pick but only the tap handler and setItems change it.
     * NO_POSITION means nothing is selected.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    inner class TrnQueryViewHolder(val itemBinding: TransactionQueryItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TransactionQueryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TrnQueryViewHolder(binding)
    }

    override fun getItemCount(): Int = trnQueries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trnQuery = trnQueries[position]
        trnQuery.let {
            (holder as TrnQueryViewHolder).bindItem(it, position, action)
        }
    }

    fun setItems(list: ArrayList<TrnHistory>) {
        // The selection is cleared before swapping lists so an index from the old list does not
        // mark an unrelated row in the new one.
        selectedPosition = RecyclerView.NO_POSITION
        this.trnQueries = list
        notifyDataSetChanged()
    }

    private fun TrnQueryViewHolder.bindItem(
        trnQuery: TrnHistory,
        position: Int,
        onItemAction: (position: Int, trnHistory: TrnHistory) -> Unit
    ) {
        itemBinding.txtDateValue.text =
            context.getString(
                StringIds.format_value_placeholder,
                DateTimeHelper.convertDateFormat(
                    trnQuery.date.toString(),
                    "yyyyMMddHHmmss",
                    "yyyy-MM-dd  HH:mm:ss"
                )
            )

        itemBinding.txtAmountValue.text = context.getString(
            StringIds.format_value_placeholder,
            context.getString(StringIds.Rs_amount, trnQuery.amount)
        )

        itemBinding.txtTransactionValue.text =
            context.getString(StringIds.format_value_placeholder, trnQuery.note)

        itemBinding.txtPayerVPAValue.text =
            context.getString(StringIds.format_value_placeholder, trnQuery.payerVa)

        itemBinding.txtStatus.text =
            context.getString(StringIds.format_value_placeholder, trnQuery.status)

        itemBinding.txtPayeeValue.text = context.getString(StringIds.format_value_placeholder, trnQuery.payeeVa)

        itemBinding.txtRrnValue.text = context.getString(StringIds.format_value_placeholder, trnQuery.rrn)

        itemBinding.txtPayerNameValue.text =
            context.getString(StringIds.format_value_placeholder, trnQuery.payerName)

        itemBinding.txtPayeeNameValue.text =
            context.getString(StringIds.format_value_placeholder, trnQuery.payeeName)

        // The flag is assigned on every bind, true or false, so a recycled holder never keeps the
        // selected state of another row.
        itemBinding.imgSelector.isSelected = position == selectedPosition

        // Selecting an already selected row does nothing
        itemBinding.root.setOnClickListener {
            if (selectedPosition != position) {
                // Comparison uses the position captured at bind time, while the callback gets
                // adapterPosition read at tap time. The full refresh runs before the callback, so
                // the previous row is already queued to lose its selected look.
                selectedPosition = position
                notifyDataSetChanged()
                onItemAction(adapterPosition, trnQuery)
            }
        }

    }
}
