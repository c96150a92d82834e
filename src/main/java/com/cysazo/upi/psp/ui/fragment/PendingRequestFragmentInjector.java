/*
 * Injection contract with one method supplying a PendingRequestFragment's dependencies.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface PendingRequestFragmentInjector {
    void injectPendingRequestFragment(PendingRequestFragment fragment);
}
