/*
 * Lists blocked UPI IDs with name initials and lets a search narrow them by ID or name. vpaList
 * feeds the rows, while allVpas is the set every search scans. submitList resets both lists, and
 * the filter writes only vpaList. Taps on a row or its delete area pass the bound BlockedVPA to
 * the BeneListItemListener.
 */
package com.cysazo.upi.psp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.BlockedVPA
import com.valdenix.psp.databinding.CellBlockUpiBinding
import com.cysazo.upi.psp.ui.BeneListInterface.BeneListItemListener
import com.cysazo.upi.psp.utils.getInitials
import java.util.Locale

class BlockedVpaAdapter(
    val context: FragmentActivity,
    listHistory: ArrayList<BlockedVPA>,
    private val onVpaClick: BeneListItemListener,
    allListHistory: ArrayList<BlockedVPA>,
    var onFilterChanged: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * This is the displayed list: getItemCount and onBindViewHolder read it, and each filter
     * result replaces it.
     */
    var vpaList = listHistory
    /**
     * Only submitList changes this list, so clearing the search brings back every entry.
     */
    private var allVpas = allListHistory

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = CellBlockUpiBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BlockedVpaViewHolder(itemBinding)

    }

    override fun getItemCount(): Int {
        return vpaList.size
    }

    /**
     * Pointing both fields at one list drops any active filter before the full redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: ArrayList<BlockedVPA>) {
        vpaList = list
        allVpas = list
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BlockedVpaViewHolder
        val bene = vpaList[position]
        bindItem(bene, viewHolder)
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(vpa: BlockedVPA, viewHolder: BlockedVpaViewHolder) {
        viewHolder.binding.run {
            // A null or empty name gives blank initials instead of calling getInitials.
            val initials =
                if (vpa.blockedVpaName.isNullOrEmpty()) "" else vpa.blockedVpaName.getInitials()
            initials.also { selectorText.text = it }
            nameText.text = vpa.blockedVpaName
            vpaText.text = vpa.blockedVpa
            // Listeners are reattached on each bind so reused rows report their current item.
            beneNameLayout.setOnClickListener {
                onVpaClick.onItemSelected(vpa)
            }
            deleteBeneLayout.setOnClickListener {
                onVpaClick.onItemDeleted(vpa)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty constraint returns allVpas unchanged. Otherwise both the ID or name and the
             * query are lowercased with Locale.ROOT, so matching does not depend on the device
             * language. For example, "PAY" becomes "pay" and keeps a name "Repayments".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charSearch = constraint.toString()
                val filteredList = if (charSearch.isEmpty()) {
                    allVpas
                } else {
                    val resultList = ArrayList<BlockedVPA>()
                    for (row in allVpas) {
                        if (row.blockedVpa.lowercase(Locale.ROOT)
                                .contains(charSearch.lowercase(Locale.ROOT)) || row.blockedVpaName.lowercase(
                                Locale.ROOT
                            )
                                .contains(charSearch.lowercase(Locale.ROOT))
                        ) {
                            resultList.add(row)
                        }

                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                vpaList = results?.values as ArrayList<BlockedVPA>
                notifyDataSetChanged()
                onFilterChanged()
            }
        }
    }

    inner class BlockedVpaViewHolder(val binding: CellBlockUpiBinding) :
        RecyclerView.ViewHolder(binding.root)

}
