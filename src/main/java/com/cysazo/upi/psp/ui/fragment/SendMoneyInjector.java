/*
 * Hook the generated component implements to inject a SendMoneyFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface SendMoneyInjector {
  void injectSendMoney(SendMoneyFragment sendMoneyFragment);
}
