/*
 * Shows a list of account-type names as tappable rows, each with a label and an icon, and reports
 * the tapped name through onOptionSelected. RecyclerView gets each row from onCreateViewHolder,
 * inflated from BusinessCategoryCellBinding. onBindViewHolder then looks up the name at that
 * position and passes it to bindOption, which fills the row and attaches its click handler.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.upi.psp.DrawableIds
import com.valdenix.psp.databinding.BusinessCategoryCellBinding

class AccountTypeAdapter(private val context :Context,private var listOptions: ArrayList<String>,
                         private val onOptionSelected:(String)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    inner class AccountTypeViewHolder(val itemBinding: BusinessCategoryCellBinding): RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return listOptions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = BusinessCategoryCellBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return AccountTypeViewHolder(li)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionName = listOptions[position]
        bindOption(optionName,holder as AccountTypeViewHolder,position)
    }

    fun bindOption(optionName: String,holder: AccountTypeViewHolder,position: Int){
        holder.itemBinding.txtCategory.text = optionName
        holder.itemBinding.accountTypeImage.visibility = View.VISIBLE
        // The icon is chosen by exact, case-sensitive match on the label, so "bank account" in
        // lower case falls to the else branch. Only "Bank Account" gets the bank icon; every other
        // label, "Credit Card" included, gets the credit-card icon.
        when(optionName){
            "Bank Account"->{
                holder.itemBinding.accountTypeImage.setImageResource(DrawableIds.ic_bank_account)
            }
            "Credit Card"->{
                holder.itemBinding.accountTypeImage.setImageResource(DrawableIds.ic_credit_card)
            }else->{
                holder.itemBinding.accountTypeImage.setImageResource(DrawableIds.ic_credit_card)
            }
        }

        holder.itemBinding.root.setOnClickListener{
            onOptionSelected(optionName)
        }
    }
}
