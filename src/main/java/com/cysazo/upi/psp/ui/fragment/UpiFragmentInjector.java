/*
 * HiltSecondDialogFragment casts its generated component to this type and passes itself, as a
 * CreateUpiDialog, at most once per instance.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface UpiFragmentInjector {
  void injectUpiFragment(CreateUpiDialog fragment);
}
