/*
 * A dialog with a month grid and a year list that keeps the current choice in two fields. Picking
 * a year updates selectedYear and tells the month adapter which year it shows, and picking a month
 * updates selectedMonth. The init block sets up both lists from these fields; OK reports them, and
 * Cancel does nothing.
 */
package by.dorsaren.month_year_picker_dialog

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a month and a year between minYear and maxYear. It opens on the current month, its year
 * brought within the bounds; OK hands the choice to onDateSetListener as (year, month 0..11).
 */
class MonthYearPickerDialog private constructor(
    context: Context,
    themeResId: Int,
    private val onDateSetListener: (year: Int, month: Int) -> Unit,
    minYear: Int,
    maxYear: Int
) : AlertDialog(context, themeResId) {

    /**
     * The adapter lambdas run only on taps, after init has finished, so they can use selectedMonth
     * and selectedYear even though those are declared below.
     */
    private val monthAdapter = MonthAdapter { selectedMonth = it }
    private val yearAdapter = YearAdapter {
        selectedYear = it
        monthAdapter.setDisplayedYear(it)
    }

    private var selectedMonth = Calendar.getInstance()[Calendar.MONTH]
    /**
     * Example: in 2025 with bounds 2018 to 2022 the dialog opens on 2022. minYear must not exceed
     * maxYear, or coerceIn throws.
     */
    private var selectedYear = Calendar.getInstance()[Calendar.YEAR].coerceIn(minYear, maxYear)

    init {
        // Inflated without a parent; setView below attaches the view to the dialog.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_month_year_picker, null)
        monthAdapter.monthFormat = SimpleDateFormat("LLL", Locale.getDefault())
        monthAdapter.minYear = minYear
        monthAdapter.maxYear = maxYear
        monthAdapter.selectedMonth = selectedMonth
        monthAdapter.setDisplayedYear(selectedYear)
        view.findViewById<RecyclerView>(R.id.rv_month).apply {
            // Four columns, so the twelve months fill three rows.
            layoutManager = GridLayoutManager(getContext(), 4)
            adapter = monthAdapter
            addItemDecoration(MonthAdapter.MonthDecoration(accentColor()))
        }
        yearAdapter.minYear = minYear
        yearAdapter.maxYear = maxYear
        yearAdapter.setSelectedYear(selectedYear)
        view.findViewById<RecyclerView>(R.id.rv_year).apply {
            layoutManager = LinearLayoutManager(getContext())
            adapter = yearAdapter
            // Scrolls the list so that the opening year is visible.
            scrollToPosition(yearAdapter.yearToPosition(selectedYear))
        }
        setView(view)
        // Reports the year and the 0-based month held at the moment OK is pressed, not those the
        // dialog opened with.
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok)) { _, _ ->
            onDateSetListener(selectedYear, selectedMonth)
        }
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel)) { _, _ -> }
    }

    /** The theme's accent marks the chosen month. */
    private fun accentColor(): Int {
        val value = TypedValue()
        // Passing true makes resolveAttribute follow references, so value.data holds the colour
        // itself.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)
        return value.data
    }

    class Builder(
        private val context: Context,
        private val themeResId: Int,
        private val onDateSetListener: (year: Int, month: Int) -> Unit
    ) {
        /**
         * Both bounds default to the current year, so unless the setters are called, only this
         * year can be picked.
         */
        private var minYear = Calendar.getInstance()[Calendar.YEAR]
        private var maxYear = minYear

        fun setMinYear(minYear: Int) = apply { this.minYear = minYear }

        fun setMaxYear(maxYear: Int) = apply { this.maxYear = maxYear }

        fun build() = MonthYearPickerDialog(context, themeResId, onDateSetListener, minYear, maxYear)
    }
}
