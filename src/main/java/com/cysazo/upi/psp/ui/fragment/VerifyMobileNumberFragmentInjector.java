/*
 * Injection contract; VerifyMobileNumberFragmentBase casts its component to it to inject the
 * fragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface VerifyMobileNumberFragmentInjector {
    /**
     * Injects dependencies into VerifyMobileNumberFragment.
     */
    void injectVerifyMobileNumberFragment(VerifyMobileNumberFragment fragment);
}
