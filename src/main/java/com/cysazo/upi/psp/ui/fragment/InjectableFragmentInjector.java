/*
 * HiltInjectableFragment casts its generated component to this type and passes itself, as a
 * UpiEnableStepsFragment, at most once per instance.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface InjectableFragmentInjector {
  void injectInjectableFragment(UpiEnableStepsFragment fragment);
}
