package com.cysazo.upi.psp.ui.fragment;

/**
 * Injects dependencies into a {@link ComplaintListFragment}.
 */
public interface ComplaintListFragmentInjector {
    /**
     * ComplaintListFragmentBase calls this at most once, on its first attach.
     */
    void inject(ComplaintListFragment arg);
}
