/*
 * Hook the generated component implements to inject an AddBankAccountFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface AddBankAccountInjector {
  void injectAddBankAccount(AddBankAccountFragment addBankAccountFragment);
}
