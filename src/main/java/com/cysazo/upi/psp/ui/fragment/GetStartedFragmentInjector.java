package com.cysazo.upi.psp.ui.fragment;

/**
 * Typed to the concrete fragment, so a base type cannot be passed.
 */
public interface GetStartedFragmentInjector {
    /**
     * Injects dependencies into GetStartedFragment.
     */
    void injectGetStartedFragment(GetStartedFragment fragment);
}
