/*
 * Hook the generated component implements to inject a CreateUpiFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface CreateUpiInjector {
  void injectCreateUpi(CreateUpiFragment createUpiFragment);
}
