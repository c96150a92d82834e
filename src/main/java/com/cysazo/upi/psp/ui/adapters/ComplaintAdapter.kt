/*
 * Shows registered complaints as rows, one per ComplaintList, with every field passed through the
 * same placeholder string resource. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the item at that position to bindComplaint. bindComplaint fills the row's
 * text and wires a tap that reports the row back to the caller. updateComplaints swaps in a whole
 * new list and redraws every row.
 */
package com.cysazo.upi.psp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.models.ComplaintList
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.CellComplainListBinding
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.getStatusFromCode

class ComplaintAdapter(
    private val context: FragmentActivity,
    private var complaints: ArrayList<ComplaintList>,
    private val onComplaintSelected: (Int, ComplaintList) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    inner class ComplaintViewHolder(val binding: CellComplainListBinding) : RecyclerView.ViewHolder(binding.root)
    
    private fun bindComplaint(complaint: ComplaintList, holder: ComplaintViewHolder, position: Int) {
        holder.binding.apply {
            // registeredDate is turned into text and then parsed as a Long, so it must hold digits
            // only; any other value throws NumberFormatException during bind.
            txtDateValue.text = context.getString(
                StringIds.format_value_placeholder,
                DateTimeHelper.formatTimestamp(
                    complaint.registeredDate.toString().toLong(),
                    "dd-MM-yyyy"
                )
            )
            txtPayerVa.text = context.getString(StringIds.format_value_placeholder, complaint.payerVa)
            txtPayerVpaValue.text = context.getString(StringIds.format_value_placeholder, complaint.payeeVa)
            txtAmountValue.text = context.getString(StringIds.format_value_placeholder, complaint.remarks)
            txtStatus.text = context.getString(
                StringIds.format_value_placeholder,
                getStatusFromCode(complaint.orgTxnStatus.toString())
            )
            txtRefnoValue.text = context.getString(StringIds.format_value_placeholder, complaint.complaintRefNo)
            
            // adapterPosition is read when the tap happens, not at bind time, so it gives the
            // row's current place; it is RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            root.setOnClickListener { onComplaintSelected(holder.adapterPosition, complaint) }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellComplainListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ComplaintViewHolder(binding)
    }
    
    override fun getItemCount() = complaints.size
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ComplaintViewHolder; adding a
        // second view type would need its own branch here.
        bindComplaint(complaints[position], holder as ComplaintViewHolder, position)
    }
    
    /**
     * The caller's list is kept by reference, and notifyDataSetChanged rebinds every visible row
     * without item animations.
     */
    fun updateComplaints(newComplaints: ArrayList<ComplaintList>) {
        complaints = newComplaints
        notifyDataSetChanged()
    }
}
