/*
 * Single-method contract that hands a BeneficiaryFragment to whatever object implements it.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface BeneficiaryFragmentInjector {
  void injectBeneficiaryFragment(BeneficiaryFragment fragment);
}
