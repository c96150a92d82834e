package com.cysazo.upi.psp.ui.fragment;

/**
 * Injects dependencies into a {@link PayToUpiNumberFragment}.
 */
public interface PayToUpiNumberFragmentInjector {
    /**
     * The fragment passed in has its members filled in place, and nothing is returned.
     */
    void inject(PayToUpiNumberFragment arg);
}
