/*
 * Single-method contract through which a component injects a BeneficiaryPaymentFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface BeneficiaryPaymentFragmentInjector {
    void inject(BeneficiaryPaymentFragment fragment);
}
