/*
 * Declares one method, injectPayToContactFragment, which takes a PayToContactFragment and returns
 * nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface PayToContactFragmentInjector {
    void injectPayToContactFragment(PayToContactFragment payToContactFragment);
}
