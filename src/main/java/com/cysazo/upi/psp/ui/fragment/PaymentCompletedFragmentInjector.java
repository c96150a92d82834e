/*
 * Single-method contract that hands a PaymentCompletedFragment to whatever object implements it.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface PaymentCompletedFragmentInjector {
  void injectPaymentCompletedFragment(PaymentCompletedFragment fragment);
}
