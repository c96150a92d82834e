/*
 * Renders the sub-items of one menu entry as rows with a name, an icon and a divider. Each tap
 * passes the tapped SubMenuItems to the callback supplied by the parent adapter.
 */
package com.cysazo.upi.psp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdenix.psp.databinding.SubMenuItemBinding
import com.cysazo.upi.psp.models.request.SubMenuItems
import com.cysazo.upi.psp.utils.invisible
import com.cysazo.upi.psp.utils.visible

class SubMenuItemAdapter(
    private val context: Context,
    private var listItems: ArrayList<SubMenuItems>,
    private val onSubMenuClick: (SubMenuItems) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(val itemBinding: SubMenuItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SubMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = listItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = listItems[position]
        itemData.let {
            (holder as ItemViewHolder).bindItem(it, position)
        }
    }

    private fun ItemViewHolder.bindItem(itemData: SubMenuItems, position: Int) {
        itemBinding.txtMenu.text = itemData.menuName
        itemBinding.imgMenu.setImageResource(itemData.icon)

        // The divider is hidden only under the last row. With three sub-items, positions 0 and 1
        // call visible() and position 2 calls invisible(). Setting it in both branches stops
        // recycled rows from carrying over the wrong state.
        if (position == listItems.size - 1) {
            itemBinding.viewDivider.invisible()
        } else {
            itemBinding.viewDivider.visible()
        }

        // The listener captures this bind's itemData, so a recycled row reports the item it
        // currently shows.
        itemBinding.root.setOnClickListener {
            onSubMenuClick(itemData)
        }
    }
}
