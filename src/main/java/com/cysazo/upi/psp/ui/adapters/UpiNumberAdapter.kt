/*
 * Lists UPI numbers with their linked VPA and status, and lets the user act on or remove each one
 * through UpiNumberActionListener. Two lists are kept: alllistHistory is the full set the filter
 * searches, and listHistory is what getItemCount and onBindViewHolder show. updateNumbers points
 * both at the same new list. The Filter builds a subset from alllistHistory, and publishResults
 * swaps that subset into listHistory, redraws, and calls onFilterChanged so the screen can react.
 */
package com.cysazo.upi.psp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.ListUpiNumber
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CellUpiNumberBinding
import com.cysazo.upi.psp.ui.UpiNumberInterface.UpiNumberActionListener
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.visible

class UpiNumberAdapter(private val context:FragmentActivity,var listHistory: ArrayList<ListUpiNumber>,
                       private var onClickUpiNumber : UpiNumberActionListener, var alllistHistory : ArrayList<ListUpiNumber>,
                        var onFilterChanged : ()->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable{

    inner class UpiNumberViewHolder(val itemBinding:CellUpiNumberBinding) :RecyclerView.ViewHolder(itemBinding.root)

    fun bindNumber(number: ListUpiNumber,holder: UpiNumberViewHolder){
        holder.itemBinding.txtUpiNum.text = number.upiNumber
        holder.itemBinding.txtLinkVpa.text = " ${number.vpa}"
        /**
         * The remove icon and the action's enabled state are reset before the status checks
         * because rows are recycled. A row that last showed a DEREGISTERED or unknown-status item
         * may have left them hidden or disabled.
         */
        holder.itemBinding.imgRemove.visible()
        holder.itemBinding.txtAction.isEnabled = true
        /**
         * Status is compared case-insensitively, so "active" and "Active" both match. Any other
         * status is shown as raw text on a disabled action.
         */
        if (number.status.equals("ACTIVE",true)){
            holder.itemBinding.txtAction.text = context.getString(StringIds.disable)
            holder.itemBinding.txtActiveStatus.setTextColor(context.getColor(ColorRes.app_orange))
            holder.itemBinding.txtActiveStatus.text = context.getString(StringIds.enabled)
        }else if (number.status.equals("DEREGISTERED",true)){
            holder.itemBinding.txtAction.text = context.getString(StringIds.reclaim)
            holder.itemBinding.txtActiveStatus.setTextColor(context.getColor(ColorRes.divider))
            holder.itemBinding.txtActiveStatus.text = context.getString(StringIds.deregistered)
            holder.itemBinding.imgRemove.gone()
        }else if (number.status.equals("INACTIVE",true)){
            holder.itemBinding.txtAction.text = context.getString(StringIds.enable)
            holder.itemBinding.txtActiveStatus.setTextColor(context.getColor(ColorRes.divider))
            holder.itemBinding.txtActiveStatus.text = context.getString(StringIds.disabled)
        }else{
            holder.itemBinding.txtAction.text = number.status
            holder.itemBinding.txtAction.isEnabled = false
            holder.itemBinding.txtActiveStatus.setTextColor(context.getColor(ColorRes.divider))
            holder.itemBinding.txtActiveStatus.text = number.status
        }

        holder.itemBinding.txtAction.setOnClickListener{
            onClickUpiNumber.onUpiNumberSelected(number)
        }

        holder.itemBinding.imgRemove.setOnClickListener{
            onClickUpiNumber.onUpiNumberDeleted(number)
        }

    }

    override fun getFilter(): Filter {
        return object:Filter(){
            /**
             * Android runs this off the main thread. An empty pattern returns alllistHistory
             * itself. Otherwise a number is kept when its lowercased text contains the lowercased
             * pattern, so "98" matches "9876".
             */
            override fun performFiltering(sequence : CharSequence?): FilterResults {
                val filterPattern = sequence.toString()
                val filtered = if (filterPattern.isEmpty()){
                    alllistHistory
                }else{
                    val list = arrayListOf<ListUpiNumber>()
                    alllistHistory.forEach{
                        if (it.upiNumber?.lowercase()?.contains(filterPattern.lowercase())!!){
                            list.add(it)
                        }
                    }

                    list
                }

                val filterResult = FilterResults()
                filterResult.values = filtered
                return filterResult
            }

            /**
             * This runs on the main thread after performFiltering, and the values are cast back to
             * the list type that performFiltering stored.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val list = (results?.values as ArrayList<ListUpiNumber>)
                listHistory = list
                notifyDataSetChanged()
                onFilterChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return listHistory.size
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int): RecyclerView.ViewHolder {
        val upiNumberBinding = CellUpiNumberBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return UpiNumberViewHolder(upiNumberBinding)
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        bindNumber(listHistory[position],holder as UpiNumberViewHolder)
    }

    fun updateNumbers(list: ArrayList<ListUpiNumber>){
        // Afterwards both fields refer to one list, so a later empty filter shows exactly this
        // list again.
        listHistory = list
        alllistHistory = list
        notifyDataSetChanged()
    }
}
