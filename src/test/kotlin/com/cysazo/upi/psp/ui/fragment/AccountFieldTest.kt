/*
 * Checks setMaskedAccountText on a real edit text, which needs a context, so it is built on a
 * set-up activity.
 */
package com.cysazo.upi.psp.ui.fragment

import androidx.appcompat.widget.AppCompatEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account field the add-account, collect and mandate screens fill from a picked account. */
@RunWith(RobolectricTestRunner::class)
class AccountFieldTest {

    @Test
    fun pickedAccountShowsOnlyItsLastFourDigitsAndNoAccountShowsNothing() {
        val field = AppCompatEditText(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        // Twelve digits give eight X followed by the last four, 7890, and null clears the field.
        field.setMaskedAccountText("001234567890")
        assertEquals("XXXXXXXX7890", field.text.toString())
        field.setMaskedAccountText(null)
        assertEquals("", field.text.toString())
    }
}
