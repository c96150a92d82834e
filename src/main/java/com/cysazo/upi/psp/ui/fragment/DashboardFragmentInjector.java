/*
 * Single-method contract through which a component injects a DashboardFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface DashboardFragmentInjector {
    void inject(DashboardFragment fragment);
}
