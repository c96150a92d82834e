/*
 * Hook the generated component implements to inject an AddBeneficiaryFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface AddBeneficiaryInjector {
  void injectAddBeneficiary(AddBeneficiaryFragment addBeneficiaryFragment);
}
