/*
 * Declares one method, injectUPIGlobalFragment, which takes a UPIGlobalFragment and returns
 * nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface UPIGlobalFragmentInjector {
    void injectUPIGlobalFragment(UPIGlobalFragment upiGlobalFragment);
}
