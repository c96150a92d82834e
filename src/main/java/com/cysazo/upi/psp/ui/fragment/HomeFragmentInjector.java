package com.cysazo.upi.psp.ui.fragment;

/**
 * Injects dependencies into a {@link HomeFragment}.
 */
public interface HomeFragmentInjector {
    /**
     * The fragment passed in has its members filled in place, and nothing is returned.
     */
    void inject(HomeFragment arg);
}
