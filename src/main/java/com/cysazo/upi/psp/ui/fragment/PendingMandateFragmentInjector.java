/*
 * Single-method contract that hands a PendingMandateFragment to whatever object implements it.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface PendingMandateFragmentInjector {
  void injectPendingMandateFragment(PendingMandateFragment fragment);
}
