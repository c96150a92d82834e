/*
 * These tests check the helpers that turn scanned QR text into parameter maps, build a UPI pay
 * URL, and filter typed amounts, UPI IDs and IFSC codes. Bharat QR input is built with tlv, and a
 * nested template is simply a tlv inside another tlv's value. The input filters are driven
 * directly through InputFilter.filter, with the new text inserted at the end of the current text
 * as if typed. For the UPI ID filter, a null reply keeps the insertion and an empty string drops
 * it.
 */
package com.cysazo.upi.psp.utils

import android.text.SpannedString
import androidx.appcompat.widget.AppCompatEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The QR and input helpers the pay screens rest on. */
@RunWith(RobolectricTestRunner::class)
class PayHelpersTest {

    /**
     * Writes the tag, a zero-padded two-digit length, then the value. For example, tlv("59", "Tea
     * Shop") gives "5908Tea Shop". A value of 100 or more characters would write three length
     * digits.
     */
    private fun tlv(tag: String, value: String) = tag + "%02d".format(value.length) + value

    @Test
    fun upiPayUriGivesEveryKnownKey() {
        val map = extractQueryParametersFromScan("upi://pay?pa=shop@bank&pn=Tea%20Shop&am=10.50&cu=INR&tn=Chai")
        assertEquals("shop@bank", map["pa"])
        assertEquals("Tea Shop", map["pn"])
        assertEquals("10.50", map["am"])
        assertEquals("Chai", map["tn"])
        // The map has a mam key even though the URI lacks one, mapped to null, so both containsKey
        // and get are checked.
        assertTrue(map.containsKey("mam"))
        assertNull(map["mam"])
        // The helper adds scanned_qr_code as "1" on its own; it is not in the URI.
        assertEquals("1", map["scanned_qr_code"])
    }

    @Test
    fun mandateUriKeepsEveryParameterAndItsPlusSigns() {
        val map = extractQueryParametersFromScanMandate("upi://mandate?pa=a@b&mn=Rent+2&validitystart=01012025&recur=MONTHLY")
        // The plus sign stays as written and is not decoded to a space. The map is exactly these
        // four keys, with no added mam or scanned_qr_code.
        assertEquals(mapOf("pa" to "a@b", "mn" to "Rent+2", "validitystart" to "01012025", "recur" to "MONTHLY"), map)
    }

    @Test
    fun bharatQrTagsBecomeUpiParameters() {
        // Tag 26 nests sub-tags 01 and 02. Tag 08's value splits into its first eleven characters,
        // ABCD0123456, for ifsc and the rest, 987654, for accountNo. Tag 53's value 356 becomes
        // INR. Tag 62 nests 08, which becomes note.
        val text = tlv("00", "01") +
                tlv("26", tlv("01", "shop@bank") + tlv("02", "5000")) +
                tlv("08", "ABCD0123456987654") +
                tlv("52", "5411") + tlv("53", "356") + tlv("54", "10.00") +
                tlv("59", "Tea Shop") +
                tlv("62", tlv("08", "Chai"))
        val tags = BharatQrParser.parseTlv(text)
        assertEquals(listOf("01", "02"), tags.first { it.tagId == "26" }.subTags.map { it.tagId })

        val map = extractQueryParametersForBharatScan(tags)
        assertEquals("shop@bank", map["pa"])
        assertEquals("5000", map["mam"])
        assertEquals("ABCD0123456", map["ifsc"])
        assertEquals("987654", map["accountNo"])
        assertEquals("5411", map["mc"])
        assertEquals("INR", map["cu"])
        assertEquals("10.00", map["amt"])
        assertEquals("Tea Shop", map["pn"])
        assertEquals("Chai", map["note"])
    }

    @Test
    fun bharatQrWithABadHeaderReportsAnError() {
        var failed = false
        BharatQrParser.errorCallback = { failed = true }
        try {
            // After the valid tag 00, the header 5A is followed by XX where two length digits
            // belong. The parser calls errorCallback and returns only the tags it read before that
            // point.
            val tags = BharatQrParser.parseTlv(tlv("00", "01") + "5AXX")
            assertTrue(failed)
            assertEquals(listOf("00"), tags.map { it.tagId })
        } finally {
            // errorCallback is a shared field on BharatQrParser, so it is cleared in finally to
            // keep this test's flag from reaching other tests.
            BharatQrParser.errorCallback = null
        }
    }

    @Test
    fun qrUrlCarriesAmountAndNoteOnlyWhenGiven() {
        // The amount (am) follows pn, and the note (tn) comes last. The mc=0000, mode=02 and
        // purpose=00 parameters appear whether or not an amount and note are given.
        assertEquals(
            "upi://pay?pa=me@bank&pn=Me&am=25.00&mc=0000&mode=02&purpose=00&tn=Lunch",
            generateQRUrl("me@bank", "Me", "25.00", "Lunch")
        )
        assertEquals("upi://pay?pa=me@bank&pn=Me&mc=0000&mode=02&purpose=00", generateQRUrl("me@bank", "Me"))
    }

    private fun typeAmount(current: String, typed: String): Boolean {
        // The key goes at the end of current (dstart and dend are both current.length). It counts
        // as accepted only when the filter returns exactly the typed text, so a null reply reads
        // as refused.
        val result = AmountKeyListener().filter(typed, 0, typed.length, SpannedString(current), current.length, current.length)
        return result.toString() == typed
    }

    @Test
    fun amountKeepsSixDigitsTwoDecimalsAndNoLeadingZeroOrPoint() {
        // "99999" plus 9 gives six whole digits and is accepted, while "999999" plus 9 would give
        // seven and is refused. "999999.9" plus 9 is a second decimal and is accepted; "12.34"
        // plus 5 would be a third and is refused. An empty field refuses a leading 0 or point, and
        // "-" is refused.
        assertTrue(typeAmount("99999", "9"))
        assertTrue(typeAmount("999999.9", "9"))
        assertFalse(typeAmount("999999", "9"))
        assertFalse(typeAmount("12.34", "5"))
        assertFalse(typeAmount("", "0"))
        assertFalse(typeAmount("", "."))
        assertFalse(typeAmount("12", "-"))
    }

    /**
     * The filter writes its error to this field, so the field needs a real activity context.
     */
    private fun field() = AppCompatEditText(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())

    @Test
    fun vpaFilterTakesOneHandleAndCutsAtFiftyCharacters() {
        val edit = field()
        val filter = VpaInputFilter(edit)
        // Adding "@bank" to "name" gives one handle and is kept (null). A second @ after
        // "name@bank" is dropped (""), and so is a space.
        assertNull(filter.filter("@bank", 0, 5, SpannedString("name"), 4, 4))
        assertEquals("", filter.filter("@", 0, 1, SpannedString("name@bank"), 9, 9))
        assertEquals("", filter.filter(" ", 0, 1, SpannedString("name"), 4, 4))

        val long = "a".repeat(48)
        // 48 characters plus "bcdef" would make 53, so only "bc" is kept, reaching exactly 50, and
        // the limit error is set on the field.
        assertEquals("bc", filter.filter("bcdef", 0, 5, SpannedString(long), 48, 48).toString())
        assertEquals("UPI ID exceeds the 50-characters limit.", edit.error)
    }

    @Test
    fun ifscMustBeFourLettersZeroAndSixMore() {
        val context = RuntimeEnvironment.getApplication()
        // A valid code is four letters, a 0 in fifth place, then six more. "ABCD1123456" fails on
        // its fifth character and shows the format toast. Twelve characters shows the length toast
        // instead.
        assertTrue(context.isValidIFSCCode("ABCD0123456"))
        assertFalse(context.isValidIFSCCode("ABCD1123456"))
        assertEquals(context.getString(com.cysazo.upi.psp.StringIds.please_enter_valid_ifsc_code), ShadowToast.getTextOfLatestToast())
        assertFalse(context.isValidIFSCCode("ABCD01234567"))
        assertEquals(context.getString(com.cysazo.upi.psp.StringIds.please_enter_valid_ifsc_code_length), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun maskAccountShowsTheLastFourAndKeepsShortNumbers() {
        // Every digit but the last four becomes X, so ten digits give six X. A number shorter than
        // four digits comes back unchanged.
        assertEquals("XXXXXX7890", "1234567890".maskAccount())
        assertEquals("789", "789".maskAccount())
    }
}
