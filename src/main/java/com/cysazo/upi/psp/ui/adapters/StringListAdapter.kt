/*
 * Shows each string of a list as one text row in a SafetyCheckPointBinding cell, with no click
 * handling. onBindViewHolder fetches the string at the position and bindText copies it into the
 * row's text view.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenix.psp.databinding.SafetyCheckPointBinding

class StringListAdapter(private val context: Context,
                        private var list: ArrayList<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    inner class StringViewHolder(val itemBinding: SafetyCheckPointBinding): RecyclerView.ViewHolder(itemBinding.root)


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = SafetyCheckPointBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return StringViewHolder(li)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The list is read directly, so changes made to it appear only after the owner calls a
        // notify method on this adapter.
        val item = list[position]
        bindText(item,holder as StringViewHolder)

    }

    fun bindText(item: String,holder: StringViewHolder){
        holder.itemBinding.checksPointsText.text = item
    }
}
