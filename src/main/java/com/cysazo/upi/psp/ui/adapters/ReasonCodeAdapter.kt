/*
 * Shows reason codes as a single-choice list. selectedPosition records the chosen row and starts
 * at -1, meaning none chosen. Tapping a new row stores its position, redraws every row so only
 * that row's selector is marked, and then notifies the caller. getSelectedReason reads the choice
 * back later.
 */
package com.cysazo.upi.psp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.ReasonCodes
import com.valdenix.psp.databinding.RowDisputeListBinding

class ReasonCodeAdapter(
    private val context: FragmentActivity,
    private var reasonCodes: ArrayList<ReasonCodes>,
    private val onReasonSelected: (Int, ReasonCodes) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private var selectedPosition = -1
    
    inner class ReasonCodeViewHolder(val binding: RowDisputeListBinding) : RecyclerView.ViewHolder(binding.root)
    
    private fun bindReason(reason: ReasonCodes, holder: ReasonCodeViewHolder, position: Int, callback: (Int, ReasonCodes) -> Unit) {
        holder.binding.apply {
            disputeText.text = reason.description
            // The selector state is set on every bind so a recycled row does not keep another
            // row's mark.
            imgSelector.isSelected = position == selectedPosition
            
            root.setOnClickListener {
                // Tapping the row that is already selected does nothing, so the callback never
                // fires twice for the same choice.
                if (selectedPosition != position) {
                    selectedPosition = position
                    // A full redraw is needed so the previously selected row clears its selector
                    // as well.
                    notifyDataSetChanged()
                    callback(position, reason)
                }
            }
        }
    }
    
    /**
     * Returns null until a row has been tapped; otherwise it indexes reasonCodes by the position
     * stored at the tap.
     */
    fun getSelectedReason() = if (selectedPosition == -1) null else reasonCodes[selectedPosition]
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowDisputeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReasonCodeViewHolder(binding)
    }
    
    override fun getItemCount() = reasonCodes.size
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindReason(reasonCodes[position], holder as ReasonCodeViewHolder, position, onReasonSelected)
    }
}
