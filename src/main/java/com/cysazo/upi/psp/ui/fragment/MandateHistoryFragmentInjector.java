/*
 * Single-method contract that hands a MandateHistoryFragment to whatever object implements it.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface MandateHistoryFragmentInjector {
  void injectMandateHistoryFragment(MandateHistoryFragment fragment);
}
