/*
 * Injection contract with one method that supplies a ChangeUpiPinFragment's dependencies.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface ChangeUpiPinFragmentInjector {
    void injectChangeUpiPinFragment(ChangeUpiPinFragment fragment);
}
