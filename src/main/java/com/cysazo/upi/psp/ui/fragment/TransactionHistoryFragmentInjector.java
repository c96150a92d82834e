/*
 * Declares one method, injectTransactionHistoryFragment, which takes a TransactionHistoryFragment
 * and returns nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface TransactionHistoryFragmentInjector {
    void injectTransactionHistoryFragment(TransactionHistoryFragment transactionHistoryFragment);
}
