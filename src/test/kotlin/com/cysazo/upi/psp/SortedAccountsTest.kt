/*
 * Checks the order getSortedAccounts gives to the accounts in LaunchUiSDKActivity's shared
 * accountsList. The list is filled before the activity is built, and the method reads only that
 * list.
 */
package com.cysazo.upi.psp

import com.cysazo.models.Accounts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order every account picker and the VPA list take from LaunchUiSDKActivity. */
@RunWith(RobolectricTestRunner::class)
class SortedAccountsTest {

    private fun account(va: String, defaultVa: String, debit: String?, credit: String?) = Accounts().apply {
        this.va = va
        this.defaultVa = defaultVa
        default_debit = debit
        default_credit = credit
    }

    @Test
    fun primaryVpaFirstThenTheDefaultAccountThenTheRestInOrder() {
        LaunchUiSDKActivity.accountsList = arrayListOf(
            account("a@bank", "N", "D", "D"),
            account("b@bank", "Y", null, null),
            account("c@bank", "N", null, null),
            account("d@bank", "N", null, "D"),
            account("b@bank", "N", "D", "D"),
        )
        val activity = LaunchUiSDKActivity()

        // Expected order: the primary VPA (defaultVa Y) comes first, then a and the second b@bank,
        // which both have debit D, then c and d. Because d's D is on credit only, d is not lifted.
        assertEquals(listOf("b@bank", "a@bank", "b@bank", "c@bank", "d@bank"), activity.getSortedAccounts("").map { it.va })
        // Filtering by b@bank keeps both of its accounts, with the primary one first.
        assertEquals(listOf("Y", "N"), activity.getSortedAccounts("b@bank").map { it.defaultVa })
    }
}
