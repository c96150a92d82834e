/*
 * Single-method contract through which a component injects a TermsConditionsFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface TermsConditionsFragmentInjector {
    void inject(TermsConditionsFragment termsConditionsFragment);
}
