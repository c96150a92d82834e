/*
 * Shows a searchable list of account providers. allProviders holds the full set and
 * filteredProviders holds what is shown; the item count and binding read only filteredProviders.
 * getFilter matches provider names case-insensitively by substring on Android's filter worker
 * thread. publishResults then replaces filteredProviders and redraws.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.Providers
import com.valdenix.psp.databinding.BusinessCategoryCellBinding

class ProviderAdapter(
    private val context: Context,
    var allProviders: ArrayList<Providers>,
    var filteredProviders: ArrayList<Providers>,
    private val onProviderSelected: (Providers) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    
    inner class ProviderViewHolder(val binding: BusinessCategoryCellBinding) : RecyclerView.ViewHolder(binding.root)
    
    private fun bindProvider(provider: Providers, holder: ProviderViewHolder, position: Int) {
        /**
         * The icon is hidden on every row, so this cell layout only ever shows the category text.
         */
        holder.binding.accountTypeImage.visibility = View.GONE
        
        holder.binding.txtCategory.text = provider.accountProvider
        holder.binding.root.setOnClickListener { onProviderSelected(provider) }
    }
    
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * This runs off the main thread and iterates allProviders directly, so that list must
             * not be changed while a filter is running.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val string = charSequence.toString()
                // An empty query returns the allProviders object itself rather than a copy, which
                // restores the full list.
                val matchedProviders = if (string.isEmpty()) {
                    allProviders
                } else {
                    val filtered = ArrayList<Providers>()
                    for (provider in allProviders) {
                        // Both sides are lowercased, so the query "ban" matches a provider named
                        // "City BANK"; Kotlin turns a null name into "null" before the comparison.
                        if (provider.accountProvider.toString().lowercase()
                                .contains(string.lowercase())
                        ) {
                            filtered.add(provider)
                        }
                    }
                    filtered
                }
                val filterResults = FilterResults()
                filterResults.values = matchedProviders
                return filterResults
            }
            
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // After an empty query filteredProviders becomes the same list object as
                // allProviders, so later changes to either one show in both.
                filteredProviders = filterResults?.values as ArrayList<Providers>
                notifyDataSetChanged()
            }
        }
    }
    
    override fun getItemCount() = filteredProviders.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BusinessCategoryCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProviderViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions index filteredProviders, not allProviders, so a position from this adapter
        // refers to the filtered list.
        bindProvider(filteredProviders[position], holder as ProviderViewHolder, position)
    }
}
