package com.cysazo.upi.psp.ui.fragment;

public interface FragmentInjector {
  /**
   * Injects the UPI Lite terms dialog that HomeFragment opens.
   */
  void injectFragment(UpiLiteTermsDialog dialogFragmentTarget);
}
