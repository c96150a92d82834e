/*
 * Lists one item per year from minYear to maxYear inclusive, and maps year and position by
 * offsetting from minYear. The selected year is drawn selected at a text size of 25 against 20 for
 * the others. Tapping a different year moves the selection, rebinds every item and reports the
 * year, while tapping the current year does nothing.
 */
package by.dorsaren.month_year_picker_dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class YearAdapter(
    private val onYearSelectedListener: ((year: Int) -> Unit)?
) : RecyclerView.Adapter<YearAdapter.YearViewHolder>() {

    var minYear = 0
    var maxYear = 0
    var selectedYear: Int = 0
        private set

    /**
     * With minYear 2000, year 2005 sits at position 5.
     */
    fun yearToPosition(year: Int) = year - minYear

    fun positionToYear(position: Int) = position + minYear

    /**
     * Changes the selection without calling the listener.
     */
    fun setSelectedYear(year: Int) {
        selectedYear = year
        notifyItemChanged(selectedYear)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        YearViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_year, parent, false)
        )

    /**
     * The range is inclusive: 2000 to 2005 gives 6 items.
     */
    override fun getItemCount() = maxYear - minYear + 1

    override fun onBindViewHolder(holder: YearAdapter.YearViewHolder, position: Int) {
        holder.bind(positionToYear(position))
    }

    inner class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Int) {
            // The item layout's root must be a TextView, or this cast throws ClassCastException.
            with(itemView as TextView) {
                isSelected = selectedYear == item
                text = item.toString()
                textSize = if (selectedYear == item) 25f else 20f
            }
            itemView.setOnClickListener {
                if (selectedYear != item) {
                    selectedYear = item
                    notifyDataSetChanged()
                    onYearSelectedListener?.invoke(selectedYear)
                }
            }
        }
    }
}
