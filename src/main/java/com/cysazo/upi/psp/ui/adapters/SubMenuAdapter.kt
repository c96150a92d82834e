/*
 * Shows a list of top-level menu entries, each holding a nested list of sub-items, with at most
 * one entry expanded at a time. A single expandedPosition is the only state. Tapping a header
 * updates it and rebinds every row. Binding then styles each row as open or closed by comparing
 * its position with that value.
 */
package com.cysazo.upi.psp.ui.adapters

import android.animation.LayoutTransition
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.DrawableIds
import com.valdenix.psp.databinding.CellRowMenuItemsBinding
import com.cysazo.upi.psp.models.request.MenuItems
import com.cysazo.upi.psp.models.request.SubMenuItems
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.visible

class SubMenuAdapter(
    private val context: Context,
    private var listItems: ArrayList<MenuItems>,
    val onSubMenuClick: (MenuItems, SubMenuItems) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Position of the expanded menu entry, NO_POSITION while all are collapsed
    private var expandedPosition = RecyclerView.NO_POSITION

    inner class MenuViewHolder(val itemBinding: CellRowMenuItemsBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellRowMenuItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int = listItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = listItems[position]
        (holder as MenuViewHolder).bindMenuItem(itemData, position)
    }

    private fun MenuViewHolder.bindMenuItem(itemData: MenuItems, position: Int) {
        itemBinding.txtMenu.text = itemData.menuName

        // A fresh SubMenuItemAdapter is built on every bind, so the nested list always matches the
        // current row's itemData.list. Its one-argument callback is widened into onSubMenuClick by
        // adding the parent itemData, so the caller learns which menu the tapped sub-item belongs
        // to.
        val subMenuAdapter = SubMenuItemAdapter(context, itemData.list) { subMenuData ->
            onSubMenuClick(itemData, subMenuData)
        }

        itemBinding.rvSubMenu.adapter = subMenuAdapter

        // The CHANGING transition type lets lnrOuter animate its own height change when the nested
        // list appears or disappears, instead of jumping to the new size.
        itemBinding.lnrOuter.layoutTransition.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        // Both branches set the same five properties, because holders are recycled and a partly
        // restyled row would keep the look of the entry it showed before.
        if (position == expandedPosition) {
            itemBinding.rvSubMenu.visible()
            itemBinding.imgMenu.setImageResource(itemData.selectedIcon)
            itemBinding.lnrMenu.setBackgroundColor(ContextCompat.getColor(context, ColorRes.light_orange))
            itemBinding.imgNext.setImageResource(DrawableIds.ic_down_next)
            itemBinding.txtMenu.setTextColor(ContextCompat.getColor(context, ColorRes.app_orange3))
        } else {
            itemBinding.rvSubMenu.gone()
            itemBinding.imgMenu.setImageResource(itemData.icon)
            itemBinding.lnrMenu.setBackgroundColor(ContextCompat.getColor(context, ColorRes.app_orange))
            itemBinding.imgNext.setImageResource(DrawableIds.ic_next_white)
            itemBinding.txtMenu.setTextColor(ContextCompat.getColor(context, ColorRes.white))
        }

        itemBinding.lnrMenu.setOnClickListener {
            // Tapping the open entry closes it, and tapping any other entry opens that one. With
            // expandedPosition 2, a tap on row 2 gives NO_POSITION and a tap on row 4 gives 4. The
            // full refresh also rebinds the previously open row so it collapses.
            expandedPosition = if (expandedPosition == position) RecyclerView.NO_POSITION else position
            notifyDataSetChanged()
        }
    }
}
