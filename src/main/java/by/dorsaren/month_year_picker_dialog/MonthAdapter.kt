/*
 * Shows the twelve month indices 0–11 in a RecyclerView, labels each through MonthFormatter with
 * the caller-set monthFormat, and marks each month enabled or selected from the min/max bounds and
 * the displayed year. Callers set the bounds and rangeMode, then call setDisplayedYear whenever
 * the year changes, which pulls selectedMonth back into range and reports any change through the
 * listener. Taps and clamps both rebind the items, and MonthDecoration paints a filled circle
 * behind whichever child is selected.
 */
package by.dorsaren.month_year_picker_dialog

import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat

internal class MonthAdapter(
    private val onMonthSelectedListener: ((month: Int) -> Unit)?
) : RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {

    /**
     * Must be assigned before the first bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var monthFormat: SimpleDateFormat

    private val months = (0..11).toList()
    private var currentYear = 0

    var maxMonth = 11
    var maxYear = 0

    var minMonth = 0
    var minYear = 0

    var rangeMode = false
    var selectedMonth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        return MonthViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_month, parent, false)
        )
    }

    override fun getItemCount() = months.size

    override fun onBindViewHolder(holder: MonthAdapter.MonthViewHolder, position: Int) {
        holder.bind(months[position])
    }

    /**
     * In rangeMode, or when minYear equals maxYear, both bounds apply. Otherwise only the bound of
     * the edge year matching currentYear applies, with maxYear checked first: minYear
     * 2020/minMonth 3 and maxYear 2022/maxMonth 8 enable months 3–11 in 2020, all of 2021, and 0–8
     * in 2022.
     */
    fun isMonthEnabled(month: Int): Boolean =
        if (rangeMode) {
            month <= maxMonth && minMonth <= month
        } else {
            if (minYear == maxYear) {
                month <= maxMonth && minMonth <= month
            } else {
                when (currentYear) {
                    maxYear -> month <= maxMonth
                    minYear -> month >= minMonth
                    else -> true
                }
            }
        }

    /**
     * Outside rangeMode, moves selectedMonth into the edge year's bound and tells the listener.
     * For example, selectedMonth 1 in minYear with minMonth 3 becomes 3 and reports 3. All twelve
     * items are then rebound. In rangeMode, only the year is stored.
     */
    fun setDisplayedYear(year: Int) {
        currentYear = year

        if (!rangeMode) {
            if (year == minYear) {
                if (selectedMonth < minMonth) {
                    selectedMonth = minMonth
                    onMonthSelectedListener?.invoke(minMonth)
                }
            }
            if (year == maxYear) {
                if (selectedMonth > maxMonth) {
                    selectedMonth = maxMonth
                    onMonthSelectedListener?.invoke(maxMonth)
                }
            }

            notifyItemRangeChanged(0, months.size)
        }
    }

    inner class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val monthText: MaterialTextView = itemView.findViewById(R.id.tv_name)

        fun bind(item: Int) {
            monthText.text = MonthFormatter.format(item, monthFormat)
            itemView.isEnabled = isMonthEnabled(item)
            monthText.isEnabled = itemView.isEnabled

            itemView.isSelected = item == selectedMonth

            // Rebinding every item clears the old selection's state before the listener hears the
            // new month.
            itemView.setOnClickListener {
                selectedMonth = item
                notifyDataSetChanged()
                onMonthSelectedListener?.invoke(selectedMonth)
            }
        }
    }

    class MonthDecoration(selectedMonthBackgroundColor: Int) : RecyclerView.ItemDecoration() {
        private val paint: Paint = Paint().apply { color = selectedMonthBackgroundColor }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            parent.children.forEach {
                if (it.isSelected) {
                    // The radius is half the child's height, so the circle touches the child's top
                    // and left edges: a height of 48 gives radius 24, centred 24 px in from each.
                    val radius = (it.height / 2).toFloat()
                    c.drawCircle(it.left + radius, it.top + radius, radius, paint)
                }
            }
        }
    }
}
