/*
 * Contract the component is cast to in HiltUpiSafetyFragmentBase to inject UpiSafetyFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface UpiSafetyFragmentInjector {
    void inject(UpiSafetyFragment upiSafetyFragment);
}
