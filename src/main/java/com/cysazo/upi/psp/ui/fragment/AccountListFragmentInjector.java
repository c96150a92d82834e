/*
 * Declares one method, inject, which takes an AccountListFragment and returns nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface AccountListFragmentInjector {
    void inject(AccountListFragment accountListFragment);
}
