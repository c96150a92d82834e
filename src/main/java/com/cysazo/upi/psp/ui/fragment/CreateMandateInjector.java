/*
 * Hook the generated component implements to inject a CreateMandateFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface CreateMandateInjector {
  void injectCreateMandate(CreateMandateFragment createMandateFragment);
}
