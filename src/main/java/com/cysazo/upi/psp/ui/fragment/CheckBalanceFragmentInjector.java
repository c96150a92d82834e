/*
 * Declares one method, inject, which takes a CheckBalanceFragment and returns nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface CheckBalanceFragmentInjector {
    void inject(CheckBalanceFragment checkBalanceFragment);
}
