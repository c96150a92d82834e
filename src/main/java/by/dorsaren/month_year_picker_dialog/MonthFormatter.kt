/*
 * Formats a month index by moving a calendar for today to day 1 of that month in the current year,
 * then formatting that moment.
 */
package by.dorsaren.month_year_picker_dialog

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Names a month index (0 = January) in the given format, e.g. "Jan" for "LLL".
 */
internal object MonthFormatter {
    fun format(month: Int, format: SimpleDateFormat): CharSequence {
        val calendar = Calendar.getInstance()
        // Day 1 is set first: setting only the month on, say, the 31st would roll February over
        // into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        return format.format(calendar.time)
    }
}
