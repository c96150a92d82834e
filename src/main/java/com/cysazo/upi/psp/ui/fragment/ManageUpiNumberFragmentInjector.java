/*
 * HiltManageUpiNumberFragment casts its generated component to this type and passes itself in on
 * its first onAttach.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface ManageUpiNumberFragmentInjector {
  void injectManageUpiNumberFragment(ManageUpiNumberFragment fragment);
}
