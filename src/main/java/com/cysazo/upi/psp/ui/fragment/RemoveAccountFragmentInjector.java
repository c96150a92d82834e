/*
 * Declares one method, injectRemoveAccountFragment, which takes a RemoveAccountFragment and
 * returns nothing.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface RemoveAccountFragmentInjector {
    void injectRemoveAccountFragment(RemoveAccountFragment removeAccountFragment);
}
