/*
 * Single-method contract through which a component injects a CreateUpiNumberFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface CreateUpiNumberFragmentInjector {
    void inject(CreateUpiNumberFragment fragment);
}
