/*
 * Robolectric tests that open the picker on a bare activity, tap rows in its year and month lists,
 * and press OK. The chosen pair is read from picked, which the builder's callback fills. open sets
 * the year bounds and shows the dialog, list finds either RecyclerView by id, click taps the row
 * at an adapter position, and ok presses the positive button and idles so the answer is delivered.
 */
package by.dorsaren.month_year_picker_dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card-expiry month-year picker. */
@RunWith(RobolectricTestRunner::class)
class MonthYearPickerDialogTest {
    /**
     * Built per test instance, so each test opens its dialog on a fresh resumed activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Null until an OK callback runs; after that it holds the choice from whichever dialog
     * answered last.
     */
    private var picked: Pair<Int, Int>? = null

    /**
     * Idling the main looper after show lets both RecyclerViews bind their rows before any lookup
     * or click.
     */
    private fun open(minYear: Int, maxYear: Int) =
        MonthYearPickerDialog.Builder(activity, R.style.Style_MonthYearPickerDialog_Orange) { year, month ->
            picked = year to month
        }.setMinYear(minYear).setMaxYear(maxYear).build().apply {
            show()
            shadowOf(Looper.getMainLooper()).idle()
        }

    private fun MonthYearPickerDialog.list(id: Int) = findViewById<RecyclerView>(id)!!

    /** OK answers through the dialog's handler, on the main looper. */
    private fun MonthYearPickerDialog.ok() {
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * findViewHolderForAdapterPosition finds only rows that are laid out, so a row off screen
     * gives null and fails at !!.
     */
    private fun RecyclerView.click(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun choosesMonthAndYearWithinBounds() {
        // Year position 1 in the 2030 to 2032 range is 2031. Month position 4 comes back as 4, so
        // month numbers equal list positions, zero-based like Calendar.MONTH.
        val dialog = open(2030, 2032)
        dialog.list(R.id.rv_year).click(1)
        dialog.list(R.id.rv_month).click(4)
        dialog.ok()
        assertEquals(2031 to 4, picked)
    }

    @Test
    fun offersOnlyYearsWithinBoundsAndOpensInside() {
        // Read before opening, because a dialog where no month is tapped keeps the current month.
        val month = Calendar.getInstance()[Calendar.MONTH]
        val dialog = open(2000, 2002)
        val years = dialog.list(R.id.rv_year)
        // Three rows, 2000 through 2002, with both bounds included.
        assertEquals(3, years.adapter!!.itemCount)
        assertEquals(12, dialog.list(R.id.rv_month).adapter!!.itemCount)
        // OK without any tap keeps the preselected year, which the test expects to be the upper
        // bound, 2002.
        dialog.ok()
        assertEquals(2002 to month, picked)

        val later = open(2090, 2095)
        // For a range still ahead, the preselection is the lower bound, 2090.
        later.ok()
        assertEquals(2090 to month, picked)
    }
}
