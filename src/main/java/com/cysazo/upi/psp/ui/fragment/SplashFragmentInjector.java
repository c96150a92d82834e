/*
 * Single-method contract through which a component injects a SplashFragment.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface SplashFragmentInjector {
    void inject(SplashFragment fragment);
}
