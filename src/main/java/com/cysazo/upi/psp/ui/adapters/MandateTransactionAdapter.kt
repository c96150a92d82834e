/*
 * Shows mandate transaction records, one cell per record, and passes a tapped record to
 * onItemClick. The list comes from the constructor or from sortAndSetItems, which stores a
 * date-sorted copy and redraws every row. onBindViewHolder reads the record at each position and
 * hands it to bindDetails.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.MandateTransactionDetails
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CellMandatesHistoryBinding
import com.cysazo.upi.psp.utils.DateTimeHelper

class MandateTransactionAdapter(private val context: Context,private var listMandatesHistory: ArrayList<MandateTransactionDetails>,private val onItemClick:(MandateTransactionDetails)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MandateTransactionViewHolder(val itemBinding: CellMandatesHistoryBinding):RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Each of the nine fields goes through the same format_value_placeholder resource, so every
     * value in the cell is laid out by that one format string.
     */
    fun bindDetails(details: MandateTransactionDetails,holder: MandateTransactionViewHolder){

        holder.itemBinding.txtPayerVpaValue.text = context.getString(StringIds.format_value_placeholder,details.payer)
        holder.itemBinding.txtPayeeVpaValue.text = context.getString(StringIds.format_value_placeholder,details.payee)
        holder.itemBinding.txtAmountValue.text = context.getString(StringIds.format_value_placeholder,details.amount)
        holder.itemBinding.txtStatusValue.text = context.getString(StringIds.format_value_placeholder,details.status)
        holder.itemBinding.txtCreationDateValue.text = context.getString(StringIds.format_value_placeholder,details.date)
        holder.itemBinding.txtTranId.text = context.getString(StringIds.format_value_placeholder,details.txnId)
        holder.itemBinding.txtRrn.text = context.getString(StringIds.format_value_placeholder,details.rrn)
        holder.itemBinding.txtTxnType.text = context.getString(StringIds.format_value_placeholder,details.txnType)
        holder.itemBinding.txtNoteValue.text = context.getString(StringIds.format_value_placeholder,details.note)
        holder.itemBinding.root.setOnClickListener{
            onItemClick(details)
        }

    }

    override fun getItemCount(): Int = listMandatesHistory.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = CellMandatesHistoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MandateTransactionViewHolder(li)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listMandatesHistory[position]
        bindDetails(item,holder as MandateTransactionViewHolder)
    }

    fun sortAndSetItems(list: ArrayList<MandateTransactionDetails>){
        // sortedWith builds a new list, so the list the caller passed keeps its own order.
        // notifyDataSetChanged is used because any row may have moved.
        listMandatesHistory = list.sortedWith(MandateDateComparator()).toCollection(ArrayList())
        notifyDataSetChanged()
    }


    // Orders by date, newest first
    class MandateDateComparator:Comparator<MandateTransactionDetails>{
        /**
         * Both dates are parsed with the same ISO-style pattern, but o2 is compared against o1,
         * which reverses the order. For example, if o1 is 2000 ms and o2 is 1000 ms,
         * compareValues(1000, 2000) is negative, so the newer o1 sorts first. A null record turns
         * into the text "null" through toString. Where toCalendar2 gives null, compareValues ranks
         * null below any number, so that record sorts to the end.
         */
        override fun compare(
            o1: MandateTransactionDetails?,
            o2: MandateTransactionDetails?
        ): Int {
            val cal1 = DateTimeHelper.toCalendar2(o2?.date.toString(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val cal2 = DateTimeHelper.toCalendar2(o1?.date.toString(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            return compareValues(cal1?.timeInMillis,cal2?.timeInMillis)


        }
    }
}
