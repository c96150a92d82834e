/*
 * Single-method contract that hands a PaymentOptionFragment to whatever object implements it.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface PaymentOptionFragmentInjector {
  void injectPaymentOptionFragment(PaymentOptionFragment fragment);
}
