package com.cysazo.upi.psp.ui.fragment;

/**
 * Entry point for injecting a PayWithQRFragment's dependencies.
 */
public interface PayWithQRInjector {
  void injectPayWithQRFragment(PayWithQRFragment payWithQRFragment);
}
