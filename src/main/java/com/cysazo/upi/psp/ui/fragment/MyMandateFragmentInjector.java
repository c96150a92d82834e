/*
 * Contract the component is cast to in HiltMyMandateFragmentBase to inject MyMandateFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface MyMandateFragmentInjector {
    void inject(MyMandateFragment fragment);
}
