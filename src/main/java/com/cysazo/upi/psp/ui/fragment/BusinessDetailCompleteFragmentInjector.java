/*
 * Injection entry point whose single method fills a BusinessDetailCompleteFragment with its
 * dependencies.
 */
package com.cysazo.upi.psp.ui.fragment;

public interface BusinessDetailCompleteFragmentInjector {
    /**
     * Injects dependencies into BusinessDetailCompleteFragment.
     */
    void injectBusinessDetailCompleteFragment(BusinessDetailCompleteFragment fragment);
}
