/*
 * Lists accounts in a RecyclerView with one row type, showing each account's type, provider name
 * and masked number, and reports a tapped row's account through onCategorySelected.
 * onCreateViewHolder inflates a row binding for each holder, and onBindViewHolder fills it from
 * listCategory at the given position.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.cysazo.models.Accounts
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.BusinessCategoryCellBinding
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.visible

import java.util.ArrayList

class AccountSelectAdapter(val context: Context, var listCategory: ArrayList<Accounts>, val onCategorySelected: (Accounts)-> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return this@AccountSelectAdapter.listCategory.size
    }

    inner class AccountSelectHolder(val binding: BusinessCategoryCellBinding): RecyclerView.ViewHolder(binding.root)

    fun bindItem(itemData: Accounts, holder: AccountSelectHolder, position: Int){

        holder.binding.txtAccountType.visible()
        /**
         * Types SOD and UOD both show the localized over-draft label; any other value is shown as
         * it stands.
         */
        holder.binding.txtAccountType.text = if(itemData.accountType.equals("SOD") || itemData.accountType.equals("UOD")) context.getString(StringIds.over_draft) else itemData.accountType

        if(!itemData.account_provider_name.isNullOrEmpty()){
            holder.binding.txtAccountName.visible()
            holder.binding.txtAccountName.setText(itemData.account_provider_name)
        }
        else{
            holder.binding.txtAccountName.gone()
        }

        /**
         * The name text is set again after the branch, so a row whose view is hidden still holds
         * the same value.
         */
        holder.binding.txtAccountName.text = itemData.account_provider_name

        /**
         * The string template turns a null account into the text "null" before it is masked.
         */
        holder.binding.txtCategory.setText(maskAccount("${itemData.account}"))

        /**
         * The listener is replaced on each bind, so a recycled row reports the account it now
         * shows.
         */
        holder.binding.root.setOnClickListener {
            onCategorySelected(itemData)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AccountSelectHolder.
        val selectHolder = holder as AccountSelectHolder
        val account = listCategory[position]
        bindItem(account, selectHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BusinessCategoryCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountSelectHolder(binding)
    }
}
