/*
 * Parses each mandate's createdDate with an ISO-style UTC pattern into epoch milliseconds and
 * compares those numbers, giving the sort order that MandateAdapter.submitMandates applies.
 */
package com.cysazo.upi.psp.ui.adapters

import com.cysazo.models.MandateDetails
import com.cysazo.upi.psp.utils.DateTimeHelper

// Orders mandates by creation time, newest first.
class CreatedDateComparator : Comparator<MandateDetails> {
    /**
     * The arguments are swapped (o2 before o1), so larger timestamps sort first. compareValues
     * ranks null below any value, so a mandate whose date toCalendar2 cannot turn into a calendar
     * sorts last.
     */
    override fun compare(o1: MandateDetails, o2: MandateDetails): Int =
        compareValues(
            DateTimeHelper.toCalendar2(
                o2.createdDate.toString(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )?.timeInMillis,
            DateTimeHelper.toCalendar2(
                o1.createdDate.toString(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )?.timeInMillis
        )
}
