/*
 * Renders saved payment beneficiaries as RecyclerView rows and lets a text search narrow them. Two
 * list references carry the state: beneList is what rows are drawn from, and allBeneficiaries is
 * what each search scans. submitList resets both lists. The filter reads allBeneficiaries and
 * writes beneList, and onBindViewHolder reads beneList. Taps on a row or its delete area go to the
 * BeneficiaryActionListener with the bound beneficiary.
 */
package com.cysazo.upi.psp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.Beneficiary
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CellBeneficiaryHistoryBinding
import com.cysazo.upi.psp.ui.BeneListInterface.BeneficiaryActionListener
import com.cysazo.upi.psp.utils.getInitials
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.visible

/**
 * The two list arguments seed the shown list and the searchable list separately. showDeleteOption
 * is read at bind time, so a change only reaches rows bound afterwards. onFilterChanged runs after
 * each filter result has been applied.
 */
class BeneficiaryAdapter(
    val context: FragmentActivity,
    listHistory: ArrayList<Beneficiary>,
    private val onclickMandate: BeneficiaryActionListener,
    alllistHistory: ArrayList<Beneficiary>,
    var showDeleteOption: Boolean = true,

    var onFilterChanged: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var beneList = listHistory
    /**
     * Only submitList replaces this list and filtering never alters it, so a later empty query can
     * restore the full set.
     */
    private var allBeneficiaries = alllistHistory

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = CellBeneficiaryHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BeneficiaryViewHolder(itemBinding)

    }

    override fun getItemCount(): Int {
        return beneList.size
    }

    /**
     * Both fields end up pointing at the same list, which drops any active filter, and then every
     * row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: ArrayList<Beneficiary>) {
        beneList = list
        allBeneficiaries = list
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only BeneficiaryViewHolder.
        val viewHolder = holder as BeneficiaryViewHolder
        val bene = beneList[position]
        bindItem(bene, viewHolder)
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(beneficiary: Beneficiary, viewHolder: BeneficiaryViewHolder) {
        viewHolder.binding.run {
            // Visibility is set both ways because a recycled holder keeps the state of the row it
            // showed before.
            if (showDeleteOption) {
                deleteBeneLayout.visible()
            } else {
                deleteBeneLayout.gone()
            }
            val initials = beneficiary.beneName.getInitials()
            initials.also { selectorText.text = it }
            vpaText.text=context.getString(StringIds.upi_id) + " " + beneficiary.beneVpa
            if (!beneficiary.beneNickName.isNullOrEmpty()) {
                nickNameText.visible()
                nickNameText.text =
                    context.getString(StringIds.nick_name) + ": " + beneficiary.beneNickName
            } else {
                nickNameText.gone()
            }
            // When both IFSC and account are non-empty, the row shows a bank account, masked
            // through maskAccount(4), and hides the UPI ID. Otherwise only the UPI ID line shows.
            if (beneficiary.ifsc.isNullOrEmpty().not() && beneficiary.account.isNullOrEmpty()
                    .not()
            ) {
                vpaText.gone()
                accountText.visible()
                ifscText.visible()
                accountText.text =
                    context.getString(StringIds.account) + " " + beneficiary.account.maskAccount(4)
                ifscText.text = context.getString(StringIds.ifsc) + " " + beneficiary.ifsc
            } else {
                vpaText.visible()
                accountText.gone()
                ifscText.gone()
            }


            // Listeners are reattached on every bind so a recycled row reports the beneficiary it
            // now displays.
            beneNameLayout.setOnClickListener {
                onclickMandate.onBeneficiarySelected(beneficiary)
            }
            deleteBeneLayout.setOnClickListener {
                onclickMandate.onBeneficiaryDeleted(beneficiary)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Under the Android Filter contract this runs off the main thread. An empty query
             * returns allBeneficiaries itself. Otherwise a row is kept when its name or nickname
             * contains the query ignoring case, so "sh" keeps a name "Shop" or a nickname "Fresh".
             */
            override fun performFiltering(query: CharSequence?): FilterResults {
                val charSearch = query.toString()
                val filteredList = if (charSearch.isEmpty()) {
                    allBeneficiaries
                } else {
                    val resultList = ArrayList<Beneficiary>()
                    for (row in allBeneficiaries) {
                        if (row.beneName.contains(charSearch, ignoreCase = true) || row.beneNickName.contains(
                                charSearch,
                                ignoreCase = true
                            )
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
            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                beneList = results?.values as ArrayList<Beneficiary>
                notifyDataSetChanged()
                onFilterChanged()
            }
        }
    }

    inner class BeneficiaryViewHolder(val binding: CellBeneficiaryHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
