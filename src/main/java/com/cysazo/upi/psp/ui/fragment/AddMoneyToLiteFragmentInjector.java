/*
 * Single-method contract that hands an AddMoneyToLiteFragment to whatever object implements it.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface AddMoneyToLiteFragmentInjector {
  void injectAddMoneyToLiteFragment(AddMoneyToLiteFragment fragment);
}
