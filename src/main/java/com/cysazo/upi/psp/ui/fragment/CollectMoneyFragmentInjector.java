/*
 * Declares one method, inject, which takes a CollectMoneyFragment and returns nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface CollectMoneyFragmentInjector {
    void inject(CollectMoneyFragment collectMoneyFragment);
}
