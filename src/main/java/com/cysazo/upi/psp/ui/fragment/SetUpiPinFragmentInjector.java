/*
 * Single-method contract through which a component injects a SetUpiPinFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface SetUpiPinFragmentInjector {
    void inject(SetUpiPinFragment fragment);
}
