package com.cysazo.upi.psp.ui.fragment;

public interface FragmentInjector {
  /**
   * Unlike its siblings, this takes a DialogFragmentTarget rather than a named fragment.
   */
  void injectFragment(DialogFragmentTarget dialogFragmentTarget);
}
