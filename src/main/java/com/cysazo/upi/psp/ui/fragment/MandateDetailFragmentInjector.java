/*
 * Single-method contract that hands a MandateDetailFragment to whatever object implements it.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface MandateDetailFragmentInjector {
  void injectMandateDetailFragment(MandateDetailFragment fragment);
}
