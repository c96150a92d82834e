package com.cysazo.upi.psp.ui.fragment;

/**
 * Injects dependencies into a {@link ComplaintStatusFragment}.
 */
public interface ComplaintStatusFragmentInjector {
    /**
     * The fragment passed in has its members filled in place, and nothing is returned.
     */
    void inject(ComplaintStatusFragment arg);
}
