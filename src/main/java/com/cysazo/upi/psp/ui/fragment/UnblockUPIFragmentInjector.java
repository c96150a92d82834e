/*
 * Single-method contract that hands an UnblockUPIFragment to whatever object implements it.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface UnblockUPIFragmentInjector {
  void injectUnblockUPIFragment(UnblockUPIFragment fragment);
}
