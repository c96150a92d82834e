/*
 * Declares the one method through which the dependency component injects this fragment.
 */
package com.cysazo.upi.ui.fragment;

/**
 * generatedComponent() must return an implementation of this, or inject() fails on its cast.
 */
public interface PaymentModeDialogFragmentInjector {

    public abstract void injectPaymentModeDialogFragment(PaymentModeDialogFragment fragment);

}
