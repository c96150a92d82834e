/*
 * Contract the component is cast to in HiltUpiConfirmFragmentBase to inject UpiConfirmFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface UpiConfirmFragmentInjector {
    void inject(UpiConfirmFragment fragment);
}
