/*
 * Shows accounts in a RecyclerView using one of three row layouts, chosen for the whole list by
 * the constructor's viewType. PaymentConfig.statusIdle gives the UPI-address row, statusActive
 * gives the detail row with PIN, balance, primary and remove actions, and statusDone gives the
 * balance-list row; any other value falls back to the UPI-address row. Because getItemViewType
 * returns that one value for every position, onCreateViewHolder and onBindViewHolder both branch
 * on it and pair each holder with its bind method. Taps go back through the callbacks with the
 * row's account, and updateAccounts swaps in a new list.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.cysazo.models.Accounts
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CellAccountsBalanceBinding
import com.valdenix.psp.databinding.CellAccountsBinding
import com.valdenix.psp.databinding.CellUpiAccountBinding
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.visible

import java.util.ArrayList

class AccountsAdapter(
    val context: Context,
    var listCategory: ArrayList<Accounts>,
    val viewType: Int,
    val onAccountClick: (Accounts) -> Unit,
    val onRemoveAccount: (Accounts) -> Unit,
    val onSetPrimary: (Accounts) -> Unit,
    val onForgotUpiClick: (Accounts) -> Unit,
    val onChangeUpiClick: (Accounts) -> Unit,
    val onCheckBalanceClick: (Accounts) -> Unit,

): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same value is returned for every position, so a holder created for one type is only ever
     * cast and bound as that type.
     */
    override fun getItemViewType(position: Int): Int {
        return this@AccountsAdapter.viewType
    }

    override fun getItemCount(): Int {
        return this@AccountsAdapter.listCategory.size
    }

    inner class DefaultAccountHolder(val binding: CellUpiAccountBinding): RecyclerView.ViewHolder(binding.root)

    inner class DetailAccountHolder(val binding: CellAccountsBinding): RecyclerView.ViewHolder(binding.root)

    inner class SimpleAccountHolder(val binding: CellAccountsBalanceBinding): RecyclerView.ViewHolder(binding.root)

    fun bindDefaultHolder(itemData: Accounts, holder: DefaultAccountHolder, position: Int){

        holder.binding.txtUpi.setText(itemData.va)

        /**
         * The masked account number is written only when a reference number exists; otherwise the
         * field is cleared.
         */
        if(!itemData.accRefNumber.isNullOrEmpty()){
            holder.binding.txtAccount.setText(maskAccount("${itemData.account}"))
        }
        else{
            holder.binding.txtAccount.setText("")
        }

        /**
         * The bank name falls back to the account name when the provider name is null or empty.
         */
        holder.binding.txtBankName.text = if(!itemData.account_provider_name.isNullOrEmpty()) itemData.account_provider_name else itemData.name
        holder.binding.txtAccountType.text = if(itemData.accountType.equals("SOD") || itemData.accountType.equals("UOD")) context.getString(StringIds.over_draft) else itemData.accountType

        /**
         * This condition compares two literals and is always true, so the primary-flag block below
         * runs on every bind.
         */
        if("EQT_PRODLibrary".contains("EQT")){
            // A defaultVa of "Y" marks the primary address, which shows the primary badge and
            // hides the set-primary action; any other value, null included, does the opposite.
            if(itemData.defaultVa.equals("Y")){
                holder.binding.lnrPrimary.visible()
                holder.binding.txtSetPrimary.gone()
            }
            else{
                holder.binding.lnrPrimary.gone()
                holder.binding.txtSetPrimary.visible()
            }
        }

        /**
         * Listeners are reassigned on each bind, so a recycled row reports the account it now
         * shows.
         */
        holder.binding.txtSetPrimary.setOnClickListener {
            onSetPrimary(itemData)
        }

        holder.binding.root.setOnClickListener {
            onAccountClick(itemData)
        }
    }

    fun bindSimpleHolder(itemData: Accounts, holder: SimpleAccountHolder, position: Int){

        holder.binding.txtName.setText(if(!itemData.account_provider_name.isNullOrEmpty()) itemData.account_provider_name else itemData.name )
        // Unlike the other two rows, this row masks and shows the account number without checking
        // accRefNumber.
        holder.binding.txtAccount.setText(maskAccount("${itemData.account}"))
        holder.binding.txtAccountType.text = if(itemData.accountType.equals("SOD") || itemData.accountType.equals("UOD")) context.getString(StringIds.over_draft) else itemData.accountType

        holder.binding.root.setOnClickListener {
            onAccountClick(itemData)
        }
    }

    fun bindDetailHolder(itemData: Accounts, holder: DetailAccountHolder, position: Int){

        holder.binding.txtName.text = if(!itemData.account_provider_name.isNullOrEmpty()) itemData.account_provider_name else itemData.name

        if(!itemData.accRefNumber.isNullOrEmpty()){
            holder.binding.txtAccount.setText(maskAccount("${itemData.account}"))
        }
        else{
            holder.binding.txtAccount.setText("")
        }
        holder.binding.txtAccountType.text = if(itemData.accountType.equals("SOD") || itemData.accountType.equals("UOD")) context.getString(StringIds.over_draft) else itemData.accountType

        // default_debit and default_credit "D" mark the primary account. The remove icon is made
        // invisible rather than gone, so it keeps its space in the row.
        if(itemData.default_debit.equals("D") && itemData.default_credit.equals("D")) {
            holder.binding.lnrPrimary.visible()
            holder.binding.txtSetPrimary.gone()
            holder.binding.imgRemove.invisible()
        }
        else{
            // Both branches set all three views, so a recycled row cannot keep the visibility left
            // from its previous account.
            holder.binding.lnrPrimary.gone()
            holder.binding.txtSetPrimary.visible()
            holder.binding.imgRemove.visible()
        }

        // The comparison ignores case, so "y" also shows the global-activation label.
        if(itemData.allowGlobalTxn.equals("Y", true)){
            holder.binding.txtGlobalActivated.visible()

            var labelText = context.getString(StringIds.upi_global_activated)

            val startDate = DateTimeHelper.convertDateFormat("${itemData.globalStartDate}", "yyyy-MM-dd'T'HH:mm:ssXXX", "dd MMM yyyy")
            val endDate = DateTimeHelper.convertDateFormat("${itemData.globalEndDate}", "yyyy-MM-dd'T'HH:mm:ssXXX", "dd MMM yyyy")

            // The from-to part is appended only when both dates convert to non-empty text;
            // otherwise the label keeps the plain activated text.
            if(!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()){
                labelText += context.getString(StringIds.upi_global_activated_from)
                // String.format runs on the joined text, so the two dates fill its placeholders in
                // order, start date first and end date second.
                labelText = String.format(labelText, startDate, endDate)
            }

            holder.binding.txtGlobalActivated.text = labelText
        }
        else{
            holder.binding.txtGlobalActivated.gone()
        }

        holder.binding.imgRemove.setOnClickListener{
            onRemoveAccount(itemData)
        }

        holder.binding.txtSetPrimary.setOnClickListener {
            onSetPrimary(itemData)
        }

        holder.binding.txtForgotUpiPin.setOnClickListener {
            onForgotUpiClick(itemData)
        }

        holder.binding.txtChangeUpiPin.setOnClickListener {
            onChangeUpiClick(itemData)
        }

        holder.binding.txtCheckBalance.setOnClickListener {
            onCheckBalanceClick(itemData)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch uses the holder's own view type, which matches the type onCreateViewHolder
        // used, so each cast below holds.
        when(holder.itemViewType){
            PaymentConfig.statusIdle -> {
                val defaultHolder = holder as DefaultAccountHolder
                val account = listCategory[position]
                bindDefaultHolder(account, defaultHolder, position)
            }
            PaymentConfig.statusActive -> {
                val detailHolder = holder as DetailAccountHolder
                val account = listCategory[position]
                bindDetailHolder(account, detailHolder, position)
            }
            PaymentConfig.statusDone -> {
                val simpleHolder = holder as SimpleAccountHolder
                val account = listCategory[position]
                bindSimpleHolder(account, simpleHolder, position)
            }
            else -> {
                // Unknown types bind the default row, matching the fallback in onCreateViewHolder.
                val defaultHolder = holder as DefaultAccountHolder
                val account = listCategory[position]
                bindDefaultHolder(account, defaultHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == PaymentConfig.statusIdle){
            val binding = CellUpiAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DefaultAccountHolder(binding)
        }
        else if(viewType == PaymentConfig.statusActive){
            val binding = CellAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DetailAccountHolder(binding)
        }
        else if(viewType == PaymentConfig.statusDone){
            val binding = CellAccountsBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SimpleAccountHolder(binding)
        }
        else{
            val binding = CellUpiAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DefaultAccountHolder(binding)
        }
    }

    fun updateAccounts(list: ArrayList<Accounts>){
        // The given list is kept by reference rather than copied, and notifyDataSetChanged rebinds
        // every visible row.
        listCategory = list
        notifyDataSetChanged()
    }

}
